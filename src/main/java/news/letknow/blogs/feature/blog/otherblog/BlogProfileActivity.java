/*
 * Shows the profile of another user's blog. BlogProfileViewModelFactory builds the view model from
 * the EXTRA_BLOG_ID extra. Each blog emission shows or hides the content and divider by approval
 * status, sets the switch from the notifying flag and rebuilds the menu. Taps on the switch go to
 * onJoinClicked, and join state changes go to joinObserver. The share and subscribe menu items are
 * routed the same way as in BlogActivity.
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
import news.letknow.blogs.feature.blog.otherblog.viewmodel.BlogProfileViewModel;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.common.blog.base.activity.BaseProfileActivity;
import news.letknow.core.feature.blog.base.SubscriptionTextFormatter;
import news.letknow.swagger.model.BlogDto;
import news.letknow.util.Sharer;

public class BlogProfileActivity
		extends BaseProfileActivity<BlogProfileViewModel.BlogProfileView, BlogItem, BlogProfileViewModel>
		implements BlogProfileViewModel.BlogProfileView
{

	@Override
	protected BlogProfileViewModel createViewModel()
	{
		return ViewModelProviders.of(this, new BlogProfileViewModelFactory(this)).get(BlogProfileViewModel.class);
	}

	@Override
	protected BlogProfileViewModel.BlogProfileView getView()
	{
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setupClickListeners();
		observeProfile();
	}

	private void setupClickListeners()
	{
		// The tap only asks the view model to act. The switch's checked state is set again from
		// the blog on the next emission in bindProfile.
		getBinding().switchEnabled.setOnClickListener(v -> getViewModel().onJoinClicked());
	}

	private void observeProfile()
	{
		PagingUtils.observeNonNull(this, getViewModel().getBlog(), blog ->
		{
			bindProfile(blog);
			// Invalidating makes onPrepareOptionsMenu re-read the current blog for the subscribe
			// title.
			supportInvalidateOptionsMenu();
		});

		getViewModel().getJoinState().observe(this, joinObserver);
	}

	public static void start(Context context, Long blogId)
	{
		Intent intent = new Intent(context, BlogProfileActivity.class);
		// The id is boxed, so the factory reads it with getSerializableExtra.
		intent.putExtra("EXTRA_BLOG_ID", blogId);
		context.startActivity(intent);
	}

	private void bindProfile(BlogItem blog)
	{
		// Only APPROVED shows the content. For example, REQUESTED or NONE hides both the content
		// and the divider.
		int visibility = blog.isApproved() ? View.VISIBLE : View.GONE;
		getBinding().contentLayout.setVisibility(visibility);
		getBinding().divider.setVisibility(visibility);
		// getNotifying returns a Boolean that is unboxed here.
		getBinding().switchEnabled.setChecked(blog.getNotifying());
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
		// There is no readiness flag as in BlogActivity. The title is formatted from whatever blog
		// value is current when the menu is prepared.
		MenuItem item = menu.findItem(R.id.action_subscribe);
		item.setTitle(SubscriptionTextFormatter.format(getViewModel().getBlog().getValue()));
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void shareBlog(BlogDto blog)
	{
		Sharer.share(this, blog);
	}
}
