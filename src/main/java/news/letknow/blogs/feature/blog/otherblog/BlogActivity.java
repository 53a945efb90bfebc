/*
 * Shows another user's blog, or sends the user to MyBlogActivity when the blog is their own. The
 * blog id and a search flag travel in the intent extras. BlogViewModelFactory reads the same id to
 * build the BlogViewModel. Each blog the view model emits decides whether the PostsFragment is
 * added, refreshed or removed, and whether the refresh layout is shown. It also sets menuReady so
 * that onPrepareOptionsMenu can put the subscribe title on the menu. Share and subscribe menu taps
 * go to the view model, which calls back through shareBlog.
 */
package news.letknow.blogs.feature.blog.otherblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.MyBlogActivity;
import news.letknow.blogs.feature.blog.otherblog.viewmodel.BlogViewModel;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.blogs.feature.posts.compose.PostsFragment;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.common.blog.base.activity.BaseBlogActivity;
import news.letknow.core.feature.blog.base.SubscriptionTextFormatter;
import news.letknow.core.analytics.BlogVisitTracker;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.swagger.model.BlogDto;
import news.letknow.util.Sharer;

public class BlogActivity extends BaseBlogActivity<BlogViewModel.BlogView, BlogItem, BlogViewModel>
		implements BlogViewModel.BlogView
{

	/**
	 * A true myBlog opens MyBlogActivity and ignores blogId and openFromSearch. Any other call
	 * opens this activity with both values as extras.
	 */
	public static void start(Context context, Long blogId, boolean myBlog, boolean openFromSearch)
	{
		if (myBlog)
		{
			MyBlogActivity.start(context);
		}
		else
		{
			context.startActivity(buildIntent(context, blogId, openFromSearch));
		}
	}

	@Override
	protected BlogViewModel createViewModel()
	{
		// The factory reads EXTRA_BLOG_ID from this activity's intent, so the extra must be
		// present before the first call. ViewModelProviders hands back the existing instance on
		// later calls for the same activity.
		return ViewModelProviders.of(this, new BlogViewModelFactory(this)).get(BlogViewModel.class);
	}

	@Override
	protected BlogViewModel.BlogView getView()
	{
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		observeBlog();
		handleSearchIntent();
		// The id was stored as a boxed Long, so it is read back as a Serializable and cast. It may
		// be null if start was given a null blogId.
		BlogVisitTracker.getInstance().track(this, (Long) getIntent().getSerializableExtra("EXTRA_BLOG_ID"));
	}

	private void observeBlog()
	{
		PagingUtils.observeNonNull(this, getViewModel().getBlog(), blog ->
		{
			PostsFragment fragment = (PostsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
			// The refresh layout is shown only while the posts are hidden, and is gone whenever
			// the blog is visible.
			getBinding().swipeRefresh.setVisibility(blog.isVisible() ? View.GONE : View.VISIBLE);
			// Posts are shown only when the blog content is accessible
			if (blog.isVisible())
			{
				// The first visible emission adds the fragment. Later ones refresh the existing
				// fragment instead of stacking a second one.
				if (fragment == null)
				{
					replaceFragment(PostsFragment.newInstance(blog.getId(), PostTypeHelper.PostStatus.BLOG), false);
				}
				else
				{
					fragment.refreshPosts();
				}
			}
			else
			{
				if (fragment != null)
				{
					// Removing the fragment when the blog turns hidden means a later visible
					// emission re-creates it through the null branch above.
					getSupportFragmentManager().beginTransaction().remove(fragment).commit();
				}
			}

			// The flag is set only after a blog has arrived, so the menu is not given a subscribe
			// title before there is data to format.
			menuReady = true;
			supportInvalidateOptionsMenu();
		});

		getViewModel().getLoading().observe(this, loading ->
		{
			// A null loading value is treated as not loading.
			if (loading != null && loading)
			{
				showLoading();
			}
			else
			{
				hideLoading();
			}
		});
	}

	public static Intent intentFor(Context context, long blogId)
	{
		return buildIntent(context, blogId, false);
	}

	/**
	 * Both extras are always written. intentFor passes false for the search flag.
	 */
	private static Intent buildIntent(Context context, Long blogId, boolean openFromSearch)
	{
		Intent intent = new Intent(context, BlogActivity.class);
		intent.putExtra("EXTRA_BLOG_ID", blogId);
		intent.putExtra("EXTRA_OPEN_FROM_SEARCH", openFromSearch);
		return intent;
	}

	private void handleSearchIntent()
	{
		// The default of false means intents built without the extra never trigger search
		// handling.
		if (getIntent().getBooleanExtra("EXTRA_OPEN_FROM_SEARCH", false))
		{
			getViewModel().onSearchIntent();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_other_blog, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// Share and subscribe are handled here and report true. Any other item falls through to
		// the superclass.
		if (id == R.id.action_share)
		{
			getViewModel().onShareClicked();
			return true;
		}
		else if (id == R.id.action_subscribe)
		{
			getViewModel().onToggleSubscription();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Until the first blog arrives, the subscribe item keeps its inflated title.
		if (menuReady)
		{
			MenuItem item = menu.findItem(R.id.action_subscribe);
			item.setTitle(SubscriptionTextFormatter.format(getViewModel().getBlog().getValue()));
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void shareBlog(BlogDto blog)
	{
		Sharer.share(this, blog);
	}
}
