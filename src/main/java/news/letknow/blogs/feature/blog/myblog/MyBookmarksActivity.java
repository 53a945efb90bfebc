/*
 * Lists the posts bookmarked for one blog in a PostsFragment with BOOKMARKS status. It uses a
 * plain BaseViewModel since the screen has no logic of its own, and MyBlogActivity opens it
 * through start.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import news.letknow.R;
import news.letknow.binding.PlainBinding;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.posts.compose.PostsFragment;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.common.posts.PostTypeHelper;

public class MyBookmarksActivity extends BaseActivity<BaseView, BaseViewModel<BaseView>, PlainBinding> {

    private long blogId;

    public static void start(Context context, long blogId) {
        Intent intent = new Intent(context, MyBookmarksActivity.class);
        intent.putExtra("BLOG_ID", blogId);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel<BaseView> createViewModel() {
        return new BaseViewModel<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setTitle(R.string.bookmarks);

        // The id travels as the BLOG_ID extra, and a missing extra reads as 0. The fragment is
        // replaced on every onCreate, including recreation.
        blogId = getIntent().getLongExtra("BLOG_ID", 0);
        replaceFragment(PostsFragment.newInstance(blogId, PostTypeHelper.PostStatus.BOOKMARKS), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bookmarks;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
