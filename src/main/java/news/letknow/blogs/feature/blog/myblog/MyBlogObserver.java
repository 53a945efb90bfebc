/*
 * Keeps MyBlogActivity in step with its blog LiveData.
 */
package news.letknow.blogs.feature.blog.myblog;

import androidx.lifecycle.LiveData;

import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.feature.posts.compose.PostsFragment;
import news.letknow.blogs.util.livedata.BaseObserver;
import news.letknow.common.posts.PostTypeHelper;

class MyBlogObserver extends BaseObserver<UserBlogItem> {

    final MyBlogActivity activity;

    MyBlogObserver(MyBlogActivity activity, LiveData liveData) {
        super(liveData);
        this.activity = activity;
    }

    @Override
    protected void onValueChanged(UserBlogItem blogItem) {
        activity.blogLoaded = true;
        activity.supportInvalidateOptionsMenu();
        activity.replaceFragment(PostsFragment.newInstance(blogItem.getId(), PostTypeHelper.PostStatus.MY_BLOG), false);
    }
}
