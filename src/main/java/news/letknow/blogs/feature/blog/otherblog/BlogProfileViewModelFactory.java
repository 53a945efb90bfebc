/*
 * Builds the BlogProfileViewModel from the host activity's EXTRA_BLOG_ID and the shared
 * BlogRepository singleton. It keeps the activity so the intent is read only when a new view model
 * is created.
 */
package news.letknow.blogs.feature.blog.otherblog;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.otherblog.viewmodel.BlogProfileViewModel;
import news.letknow.blogs.feature.blog.otherblog.repository.BlogRepository;

class BlogProfileViewModelFactory extends BaseViewModelFactory<BlogProfileViewModel>
{
	final BlogProfileActivity activity;

	BlogProfileViewModelFactory(BlogProfileActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected BlogProfileViewModel createViewModel()
	{
		// The cast yields null if the extra is absent.
		return new BlogProfileViewModel((Long) activity.getIntent().getSerializableExtra("EXTRA_BLOG_ID"),
				BlogRepository.getInstance());
	}
}
