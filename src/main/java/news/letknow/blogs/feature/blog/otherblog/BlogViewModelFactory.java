/*
 * Builds the BlogViewModel from the host activity's EXTRA_BLOG_ID and the BlogRepository
 * singleton. It keeps the activity so the intent is read only when a view model is created.
 */
package news.letknow.blogs.feature.blog.otherblog;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.otherblog.viewmodel.BlogViewModel;
import news.letknow.blogs.feature.blog.otherblog.repository.BlogRepository;

class BlogViewModelFactory extends BaseViewModelFactory<BlogViewModel>
{
	final BlogActivity activity;

	BlogViewModelFactory(BlogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected BlogViewModel createViewModel()
	{
		// The cast yields null if the extra is absent.
		return new BlogViewModel((Long) activity.getIntent().getSerializableExtra("EXTRA_BLOG_ID"),
				BlogRepository.getInstance());
	}
}
