/*
 * Opens the settings of a post being written. start puts the settings and whether postponing is
 * allowed into the intent. onCreate passes that whole extras bundle as the fragment's arguments.
 * The fragment is added only on first creation, because after a recreation the fragment manager
 * restores it.
 */
package news.letknow.blogs.feature.posts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import news.letknow.R;
import news.letknow.blogs.feature.posts.compose.PostSettingsFragment;
import news.letknow.blogs.model.PostSettings;

/**
 * Hosts PostSettingsFragment, which returns the settings of a post being written to the fragment
 * that started it (request 1110, extra EXTRA_POST_SETTINGS).
 */
public class PostSettingsActivity extends AppCompatActivity {

    public static void start(Fragment fragment, PostSettings settings, boolean canPostpone) {
        Intent intent = new Intent(fragment.requireContext(), PostSettingsActivity.class);
        intent.putExtra("EXTRA_POST_SETTINGS", settings);
        intent.putExtra("EXTRA_CAN_POSTPONE", canPostpone);
        // The calling fragment's onActivityResult has to match this request code.
        fragment.startActivityForResult(intent, 1110);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_settings);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Adding the fragment again after a recreation would stack a second copy over the restored
        // one.
        if (savedInstanceState == null) {
            PostSettingsFragment fragment = new PostSettingsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
    }
}
