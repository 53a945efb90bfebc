package news.letknow.blogs.feature.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import news.letknow.R;
import news.letknow.api.PostApi;
import news.letknow.swagger.model.PostRequest;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * Writes a new post of the user's blog: a title and a text, published with the save item.
 */
public class NewPostActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewPostActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        setSupportActionBar(findViewById(R.id.toolbar));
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
        ApiCallHelper.getApiClient().createService(PostApi.class)
                .createPost(ApiCallHelper.getToken(this), request)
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
