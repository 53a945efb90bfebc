/*
 * Has no screen of its own. onCreate reads the image uri from the launching intent, crops it to a
 * centred square, writes it as a JPEG to a new temp file in the cache directory, sets the result
 * and finishes. Either start method launches it for a result through intentFor, which puts the uri
 * in the intent data.
 */
package news.letknow.blogs.feature.posts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picked or shot image to the centred square and answers the cropped image's file uri
 * (in the app's cache) as the result's data; an image that can't be read cancels.
 */
public class CropImageActivity extends AppCompatActivity {

    public static void start(Activity activity, int requestCode, Uri uri, boolean isCameraResult) {
        activity.startActivityForResult(intentFor(activity, uri, isCameraResult), requestCode);
    }

    public static void start(Fragment fragment, int requestCode, Uri uri, boolean isCameraResult) {
        fragment.startActivityForResult(intentFor(fragment.requireContext(), uri, isCameraResult), requestCode);
    }

    private static Intent intentFor(android.content.Context context, Uri uri, boolean isCameraResult) {
        return new Intent(context, CropImageActivity.class).setData(uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any IOException, including a uri that can't be opened or an undecodable stream, ends in
        // RESULT_CANCELED; finish runs either way.
        try {
            File cropped = crop(getIntent().getData());
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File crop(Uri uri) throws IOException {
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        }
        // decodeStream answers null for data it cannot decode.
        if (source == null) {
            throw new IOException("Not an image: " + uri);
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square: a 1200×800 image gives side 800, x offset 200 and y
        // offset 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File file = File.createTempFile("crop_", ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            // Always written as JPEG at quality 90, whatever the source format.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
