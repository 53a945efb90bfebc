package news.letknow.blogs.feature.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.compose.PostCreateFragment;

/**
 * Hosts PostCreateFragment: a new post of the user's blog (with the saved draft), an edit of one
 * of the user's posts, or a repost of someone's post. Its layout holds the post button the
 * fragment drives.
 */
public class NewPostActivity extends AppCompatActivity {
    private static final String EXTRA_POST = "EXTRA_POST";
    private static final String EXTRA_REPOST = "EXTRA_REPOST";
    private static final String EXTRA_USER_BLOCKED = "EXTRA_USER_BLOCKED";
    private static final String EXTRA_CAN_POSTPONE = "EXTRA_CAN_POSTPONE";
    private static final String EXTRA_SHOULD_LOAD_DRAFT = "EXTRA_SHOULD_LOAD_DRAFT";

    private PostCreateFragment fragment;

    /** A new post; the draft left last time comes back. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewPostActivity.class)
                .putExtra(EXTRA_SHOULD_LOAD_DRAFT, true));
    }

    /** Edits the post. */
    public static void start(Context context, ExtendedPostDto post) {
        context.startActivity(new Intent(context, NewPostActivity.class).putExtra(EXTRA_POST, (Parcelable) post));
    }

    /** Reposts the post to the user's blog. */
    public static void start(Context context, ExtendedPostDto post, Long blogId, boolean blocked, boolean canPostpone, boolean loadDraft) {
        context.startActivity(new Intent(context, NewPostActivity.class)
                .putExtra(EXTRA_REPOST, (Parcelable) post)
                .putExtra(EXTRA_USER_BLOCKED, blocked)
                .putExtra(EXTRA_CAN_POSTPONE, canPostpone)
                .putExtra(EXTRA_SHOULD_LOAD_DRAFT, loadDraft));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            fragment = PostCreateFragment.newInstance(intent.getParcelableExtra(EXTRA_POST),
                    intent.getParcelableExtra(EXTRA_REPOST),
                    intent.getBooleanExtra(EXTRA_CAN_POSTPONE, true),
                    intent.getBooleanExtra(EXTRA_USER_BLOCKED, false),
                    intent.getBooleanExtra(EXTRA_SHOULD_LOAD_DRAFT, false));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        } else {
            fragment = (PostCreateFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
