package news.letknow.blogs.feature.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import news.letknow.R;
import news.letknow.api.PostApi;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.swagger.model.PostRequest;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * Writes a post of the user's blog, a title and a text sent with the save item: a new one, an edit
 * of one of the user's posts, or a repost of someone's post.
 */
public class NewPostActivity extends AppCompatActivity {
    private static final String EXTRA_POST = "EXTRA_POST";
    private static final String EXTRA_REPOST = "EXTRA_REPOST";

    private ExtendedPostDto post;
    private boolean repost;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewPostActivity.class));
    }

    /** Edits the post. */
    public static void start(Context context, ExtendedPostDto post) {
        context.startActivity(new Intent(context, NewPostActivity.class).putExtra(EXTRA_POST, (Parcelable) post));
    }

    /** Reposts the post to the user's blog. */
    public static void start(Context context, ExtendedPostDto post, Long blogId, boolean blocked, boolean canPostpone, boolean loadDraft) {
        context.startActivity(new Intent(context, NewPostActivity.class).putExtra(EXTRA_POST, (Parcelable) post)
                .putExtra(EXTRA_REPOST, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        setSupportActionBar(findViewById(R.id.toolbar));
        post = getIntent().getParcelableExtra(EXTRA_POST);
        repost = getIntent().getBooleanExtra(EXTRA_REPOST, false);
        if (post != null && !repost) {
            ((EditText) findViewById(R.id.post_title)).setText(post.getTitle());
            ((EditText) findViewById(R.id.post_text)).setText(post.getText());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(item);
        }
        PostRequest request = new PostRequest();
        request.setTitle(((EditText) findViewById(R.id.post_title)).getText().toString());
        request.setText(((EditText) findViewById(R.id.post_text)).getText().toString());
        PostApi api = ApiCallHelper.getApiClient().createService(PostApi.class);
        if (repost) {
            request.setRepostId(post.getId());
        }
        (post != null && !repost ? api.updatePost(ApiCallHelper.getToken(this), post.getId(), request)
                : api.createPost(ApiCallHelper.getToken(this), request))
                .enqueue(new ApiCallback<PostResponse>() {
                    @Override
                    protected void onSuccess(PostResponse result) {
                        finish();
                    }

                    @Override
                    protected void onError(ApiError error) {
                        Toast.makeText(NewPostActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
        return true;
    }
}
