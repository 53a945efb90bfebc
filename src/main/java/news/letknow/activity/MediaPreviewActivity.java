/*
 * Opens one media attachment full screen. start passes the recipient's address and the
 * attachment's file path as extras. onCreate titles the window with the recipient's name and loads
 * the file into an ImageView created in code, with no layout.
 */
package news.letknow.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import news.letknow.database.Address;
import news.letknow.database.MediaDao;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.recipients.Recipient;

/**
 * Shows one image or video of a conversation's shared media full screen, titled with the
 * conversation's name.
 */
public class MediaPreviewActivity extends AppCompatActivity {
    private static final String EXTRA_ADDRESS = "address";
    private static final String EXTRA_PATH = "path";

    /**
     * Only the file path is passed, so the screen shows whatever file is at that path when the
     * activity opens.
     */
    public static void start(Context context, Recipient recipient, MediaDao.MediaItem item) {
        context.startActivity(new Intent(context, MediaPreviewActivity.class)
                .putExtra(EXTRA_ADDRESS, recipient.getAddress())
                .putExtra(EXTRA_PATH, item.getAttachment().getFile().getPath()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Address address = getIntent().getParcelableExtra(EXTRA_ADDRESS);
        setTitle(Recipient.from(this, address, true).getDisplayName(this));
        ImageView image = new ImageView(this);
        setContentView(image);
        // fitCenter scales the whole picture to fit inside the view, keeping its aspect ratio,
        // instead of cropping it.
        ImageLoaderProvider.with(this).load(Uri.fromFile(new File(getIntent().getStringExtra(EXTRA_PATH)))).fitCenter().into(image);
    }
}
