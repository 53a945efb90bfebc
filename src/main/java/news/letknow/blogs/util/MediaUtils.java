/*
 * Creates temporary files for captured or copied media, builds chooser intents for picking or
 * capturing images, video and audio, and reads metadata such as mime type, extension, size and a
 * mid-point video thumbnail. Most calls use the application context singleton rather than a
 * context from the caller. Cache-directory files hold copied content, while files in the external
 * pictures directory hold camera output and thumbnails; toProviderUri turns such a file into a
 * content uri other apps can write to.
 */
package news.letknow.blogs.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import news.letknow.ApplicationContext;

public final class MediaUtils {
    @NonNull
    public static File createAudioFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp;
        File image = File.createTempFile(imageFileName, ".mp3", context.getCacheDir());
        return image;
    }

    @NonNull
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp;
        File image = File.createTempFile(imageFileName, ".jpg", context.getCacheDir());
        return image;
    }

    @NonNull
    public static File createVideoFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp;
        return File.createTempFile(imageFileName, ".mp4", context.getCacheDir());
    }


    public static Intent createVideoChooserIntent(Context context) {
        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(intent, 0);

        for (final ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent cameraIntent = new Intent(intent);
            cameraIntent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            cameraIntent.setPackage(packageName);
            cameraIntents.add(cameraIntent);
        }

        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        final List<ResolveInfo> listVideos = packageManager.queryIntentActivities(videoIntent, 0);

        for (final ResolveInfo res : listVideos) {
            final String packageName = res.activityInfo.packageName;
            final Intent video = new Intent(videoIntent);
            video.setComponent(new ComponentName(packageName, res.activityInfo.name));
            video.setPackage(packageName);
            cameraIntents.add(video);
        }




        Intent galleryIntent = new Intent();
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        galleryIntent.setType("video/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // The chooser gets an empty title.
        Intent chooserIntent = Intent.createChooser(galleryIntent, "");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        return chooserIntent;
    }
    public static Intent createImageIntent(Context context, Uri uri, boolean multiple) {
        return createImageIntentFor(context, uri, PickSource.ALL, multiple);
    }

    public static Intent createImageIntentFor(Context context, Uri uri, PickSource source, boolean multiple) {
        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = context.getPackageManager();
        if (source == PickSource.CAMERA || source == PickSource.ALL) {
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

            for (final ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                // EXTRA_OUTPUT makes the camera app write the full-size photo to uri rather than
                // return it in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                cameraIntents.add(intent);
            }
        }
        if (source == PickSource.GALLERY || source == PickSource.ALL) {
            final Intent galleryIntent = new Intent(Intent.ACTION_PICK);
            galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            final List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
            for (final ResolveInfo res : listGallery) {
                final String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(galleryIntent);
                intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                if (multiple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                cameraIntents.add(intent);
            }
        }

        Intent gpaIntent = null;

        if (source == PickSource.CAMERA) {
            gpaIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            gpaIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        gpaIntent.setType("image/*");
        if (multiple && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            gpaIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Intent chooserIntent = Intent.createChooser(gpaIntent, "");

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        return chooserIntent;
    }

    /**
     * Returns true and shows messageStringRes as a toast when the size exceeds 100 MB. 150,000,000
     * bytes is about 143 MB and fails, while exactly 104,857,600 bytes is 100 MB and passes. A
     * size that cannot be read counts as 0 and passes.
     */
    public static boolean checkSizeLimit(Uri uri, int messageStringRes) {
        if (bytesToMb(getFileSize(ApplicationContext.getInstance(), uri)) > 100) {
            Toast.makeText(ApplicationContext.getInstance(), messageStringRes, Toast.LENGTH_SHORT)
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Returns null when no frame can be taken or the JPEG cannot be written. A missing duration
     * makes Long.valueOf throw.
     */
    public static File extractVideoThumbnail(Uri uri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap thumb;
        try {
            mediaMetadataRetriever.setDataSource(ApplicationContext.getInstance(), uri);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // For a 10000 ms video the frame below is taken at 5,000,000 microseconds, five
            // seconds in.
            long timeInMilliseconds = Long.valueOf(time);
            // getFrameAtTime() expects microseconds; take the frame from the middle of the video
            thumb = mediaMetadataRetriever.getFrameAtTime(timeInMilliseconds * 1000 / 2);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (thumb == null) {
            return null;
        }
        File file;
        try {
            // The JPEG goes to a new file in the external pictures directory at quality 50,
            // compressed into memory first and then written out.
            file = createPictureFile(ApplicationContext.getInstance());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 50, bs);
                fos.write(bs.toByteArray());
                fos.flush();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Divides by 1024 twice, so 5,242,880 bytes gives 5.0.
     */
    private static float bytesToMb(float bytes) {
        return bytes / 1024 / 1024;
    }

    /**
     * Returns whatever the content resolver reports, which is null for an unknown type.
     */
    public static String getMimeType(Uri uri) {
        ContentResolver contentResolver = ApplicationContext.getInstance().getContentResolver();
        return contentResolver.getType(uri);
    }

    /**
     * Prefers the extension mapped from the resolver's mime type and otherwise guesses from the
     * uri text, so a uri ending in clip.mp4 with no known type gives mp4. When the mapping
     * succeeds, the resolver is queried twice.
     */
    public static String getFileExtension(Context context, Uri uri) {
        return getExtensionFromUri(context, uri) != null ?
                getExtensionFromUri(context, uri) : MimeTypeMap.getFileExtensionFromUrl((uri.toString()));
    }


    /**
     * Maps the resolver's mime type to an extension, for example image/png to png.
     */
    public static String getExtensionFromUri(Context context, Uri uri) {
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Reads the SIZE column of the first row. Any exception, such as one from a null cursor, is
     * caught and gives 0.
     */
    private static float getFileSize(Context context, Uri fileUri) {
        try(Cursor returnCursor = context.getContentResolver().query(fileUri, null, null, null, null)) {
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            return returnCursor.getLong(sizeIndex);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens any app that offers audio content through ACTION_GET_CONTENT.
     */
    public static Intent createAudioPickIntent() {
        Intent result = new Intent();
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        result.setType("audio/*");
        result.setAction(Intent.ACTION_GET_CONTENT);
        return result;
    }

    @NonNull
    public static Uri toUri(@NonNull File file) {
        return Uri.fromFile(file);
    }

    @NonNull
    public static Uri toProviderUri(@NonNull Context context, @NonNull File file) {
        return FileProvider.getUriForFile(context, "news.letknow.fileprovider", file);
    }


    @NonNull
    public static File createPictureFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        return image;
    }

    @NonNull
    public static File createMediaFile(@NonNull Context context, String extension) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = extension.toUpperCase() + "_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,
                '.' + extension,
                storageDir
        );
    }

    /**
     * Treats the uri path as a file path, so it acts on file uris; returns false when nothing was
     * deleted.
     */
    public static boolean deleteFile(Uri uriToDelete) {
        return new File(uriToDelete.getPath()).delete();
    }

    /**
     * type 0 copies into a cache .jpg, 1 into a .mp3 and 2 into a .mp4. Any other type, a failure
     * to create the file or an IOException while copying returns null.
     */
    public static File copyUriToFile(Uri uri, int type) {
        Context context = ApplicationContext.getInstance();
        File targetFile = null;
        switch (type) {
            case 0:
                try {
                    targetFile = createImageFile(context);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                break;
            case 1:
                try {
                    targetFile = createAudioFile(context);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                break;
            case 2:
                try {
                    targetFile = createVideoFile(context);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                break;
            default:
                return null;
        }

        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // A null stream skips the loop and the empty target file is still returned; otherwise
            // 1 KB chunks are copied until read reports no more bytes.
            while (is != null) {
                if ((length = is.read(buffer)) <= 0) break;
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return targetFile;
    }

    /**
     * many selects the plural form for 10 and otherwise the form for 1, and that count is also
     * formatted into the string.
     */
    public static String getCountString(Context context, @PluralsRes int id, boolean many) {
        return getPluralString(context, id, many ? 10 : 1);
    }

    public static String getPluralString(Context context, @PluralsRes int id, int count) {
        // count is both the quantity that selects the plural form and the format argument, so 3
        // with a "%d items" plural gives "3 items".
        return context.getResources().getQuantityString(id, count, count);
    }

    /**
     * Selects which entries createImageIntentFor offers.
     */
    public enum PickSource {
        CAMERA, GALLERY, ALL
    }

}
