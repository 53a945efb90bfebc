/*
 * Shows a user's profile fetched from the server. launch puts the account number in the intent,
 * and onCreate inflates the layout and enqueues the profile request with the stored token. On
 * success showUser fills in the name, nickname and bio; on failure a toast shows the error's
 * message.
 */
package news.letknow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import news.letknow.R;
import news.letknow.api.UserProfileApi;
import news.letknow.swagger.model.UserDto;
import news.letknow.swagger.model.UserResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * A user's profile as the server gives it for the user's account number: names, nickname and bio.
 */
public class UserProfileActivity extends AppCompatActivity {

    private static final String EXTRA_NUMBER = "EXTRA_NUMBER";

    /** Opens the profile of the user with this id. */
    public static void launch(Context context, Long userId) {
        // The id is sent as its decimal text, so 42 opens the profile for number "42".
        launch(context, String.valueOf(userId));
    }

    /** Opens the profile of the account with this number. */
    public static void launch(Context context, String number) {
        context.startActivity(new Intent(context, UserProfileActivity.class).putExtra(EXTRA_NUMBER, number));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_profile);
        // The request is asynchronous, so the views stay empty until the callback runs.
        ApiCallHelper.getApiClient().createService(UserProfileApi.class)
                .getUserProfile(ApiCallHelper.getToken(this), getIntent().getStringExtra(EXTRA_NUMBER))
                .enqueue(new ApiCallback<UserResponse>() {
                    @Override
                    protected void onSuccess(UserResponse response) {
                        showUser(response.getData());
                    }

                    @Override
                    protected void onError(ApiError error) {
                        Toast.makeText(UserProfileActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void showUser(UserDto user) {
        // Missing name parts count as empty and trim drops the spare space: first name "Ann" with
        // no last name gives "Ann", and neither part gives an empty name.
        String name = ((user.getFirstName() != null ? user.getFirstName() : "") + " "
                + (user.getLastName() != null ? user.getLastName() : "")).trim();
        ((TextView) findViewById(R.id.name)).setText(name);
        ((TextView) findViewById(R.id.nickname)).setText(user.getNickname());
        ((TextView) findViewById(R.id.bio)).setText(user.getBio());
    }
}
