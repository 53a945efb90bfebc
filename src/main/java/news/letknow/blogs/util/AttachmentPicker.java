/*
 * Launches camera, image, audio and video pickers from a fragment, or from an activity when one is
 * set, asks for runtime permissions where needed, and routes each result to a MediaCallback. Each
 * launch has its own request code: 1101 for the camera or image chooser, 1102 for crop, 1103 for
 * audio and 1104 for video. onActivityResult dispatches on that code. A single non-GIF image goes
 * through CropImageActivity before delivery, while several images or a GIF are delivered at once.
 * The photo output uri lives in a static field shared by all instances, so result handling can
 * fall back to it when the result intent carries no data.
 */
package news.letknow.blogs.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import news.letknow.ApplicationContext;
import news.letknow.R;
import news.letknow.blogs.feature.posts.CropImageActivity;
import news.letknow.permissions.Permissions;
import news.letknow.swagger.model.AudioDto;

public class AttachmentPicker {

    private Fragment fragment;
    private Activity activity;

    /**
     * Set by launchCamera before the capture intent starts and cleared once a crop is started;
     * being static, it is shared by every picker until then.
     */
    private static Uri cameraUri;

    /**
     * Duration metadata is in ms and stored in seconds, so 90500 becomes 90.5. A null uri, or a
     * file with no duration, leaves the duration unset.
     */
    public static AudioDto buildAudioDto(String name, Uri uri) {
        AudioDto result = new AudioDto().name(name);
        if (uri != null) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(ApplicationContext.getInstance(), uri);
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) {
                    result.duration(Double.valueOf(duration) / 1000);
                }
            } finally {
                // Release failures are swallowed so they cannot replace the result or an exception
                // from the try block.
                try {
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /**
     * The audio file of a comment: its uploaded file, the name it had on the device and its
     * duration, read from the file as a post's audio has it read.
     */
    public static AudioDto createAttachment(String url, String fileName, Uri uri) {
        return buildAudioDto(fileName, uri).url(url);
    }

    /**
     * Only the fragment is set here, so launches and permission requests go through it.
     */
    public AttachmentPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * many is passed on to allow multi-selection in gallery entries. An IOException from file
     * creation, or a null provider uri, is only printed and nothing is launched.
     */
    private void launchCamera(boolean many) {
        try {
            cameraUri = MediaUtils.toProviderUri(getContext(), MediaUtils.createPictureFile(getContext()));
            if (cameraUri == null) {
                throw new IOException("Image uri is null.");
            }
            startForResult(MediaUtils.createImageIntent(getContext(), cameraUri, many), 1101);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the activity when set and the fragment otherwise, the same choice startForResult makes.
     */
    private Permissions.Request createPermissionHelper() {
        return activity != null ? Permissions.with(activity) : Permissions.with(fragment);
    }


    private void launchVideoChooser() {
        startForResult(MediaUtils.createVideoChooserIntent(getContext()), 1104);
    }

    /**
     * Asks for camera and storage read permissions; launchCamera runs only from the granted
     * callback, which is registered before check() is called.
     */
    public void requestImageCapture(boolean many) {
        Permissions.Request permissionHelper = createPermissionHelper();
        permissionHelper.prepare();
        permissionHelper.permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
        permissionHelper.onGranted(() -> launchCamera(many));
        permissionHelper.check();
    }

    /**
     * Only storage read permission is needed here; the chooser opens from the granted callback.
     */
    public void requestVideoPick() {
        Permissions.Request permissionHelper = createPermissionHelper();
        permissionHelper.prepare();
        permissionHelper.permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        permissionHelper.onGranted(this::launchVideoChooser);
        permissionHelper.check();
    }

    /**
     * The application context serves for files, intents and metadata, while activities are started
     * through the host.
     */
    private Context getContext() {
        return ApplicationContext.getInstance();
    }

    private void startForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * More than one uri, or a GIF as the first uri, goes straight to the callback; a single other
     * image is cropped first. For example, three picked photos give onImagesPicked with three
     * uris, and one JPEG opens the crop screen under request code 1102.
     */
    private void handleImageResult(Intent data, @NonNull MediaCallback mediaCallback) {
        List<Uri> uris = extractUris(data);
        if (uris.size() > 1) {
            deliverUris(uris, mediaCallback);
        } else if (isGifSelection(uris)) {
            deliverUris(uris, mediaCallback);
        } else {
            startCrop(uris);
        }
    }

    /**
     * Takes the cropped image uri from the result intent and falls back to cameraUri when the
     * intent is null.
     */
    private void handleCropResult(Intent data, @NonNull MediaCallback mediaCallback) {
        if (data != null) {
            mediaCallback.onImagesPicked(Collections.singletonList(data.getData()));
        } else {
            mediaCallback.onImagesPicked(Collections.singletonList(cameraUri));
        }
    }

    public void launchAudioPicker() {
        startForResult(MediaUtils.createAudioPickIntent(), 1103);
    }

    /**
     * Returns true once a result is handed to a handler and false otherwise. An unsupported
     * pending capture type shows a toast, a video returned under the image code shows an error
     * toast, and unknown codes fall through. The type check runs before the request code is read,
     * so it applies to every code.
     */
    public boolean onActivityResult(int requestCode, Intent data, @NonNull MediaCallback mediaCallback, Context context) {
        if (!isSupportedType(context)) {
            Toast.makeText(context, R.string.attach_files_type, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            switch (requestCode) {
                case 1101:
                    // A video picked through the image chooser is refused rather than treated as
                    // an image.
                    if (isVideoResult(data, context)) {
                        Toast.makeText(context, R.string.attach_video_error, Toast.LENGTH_SHORT).show();
                    } else {
                        handleImageResult(data, mediaCallback);
                        return true;
                    }
                    break;
                case 1102:
                {
                    handleCropResult(data, mediaCallback);
                    return true;
                }
                case 1103:
                    handleAudioResult(data, mediaCallback);
                    return true;
                case 1104:
                    deliverVideo(data, mediaCallback);
                    return true;

            }
        }
        return false;
    }



    /**
     * Only the first uri is cropped, and an empty list does nothing. The crop screen is told the
     * image came from the camera whenever a capture uri is pending, and that uri is cleared after
     * the launch.
     */
    private void startCrop(List<Uri> uris) {
        boolean isCameraResult = false;
        if (uris.isEmpty()) return;
        Uri fileUri = uris.get(0);
        if (cameraUri != null) {
            isCameraResult = true;
        }
        if (activity != null) {
            CropImageActivity.start(activity, 1102, fileUri, isCameraResult);
        } else {
            CropImageActivity.start(fragment, 1102, fileUri, isCameraResult);
        }
        cameraUri = null;
    }

    /**
     * Does nothing when the result has no intent or no data uri.
     */
    private static void handleAudioResult(Intent data, @NonNull MediaCallback mediaCallback) {
        if (data == null || data.getData() == null) {
            return;
        }
        mediaCallback.onAudioPicked(data.getData());
    }

    /**
     * As in handleAudioResult, a missing intent or uri delivers nothing.
     */
    private static void deliverVideo(Intent data, @NonNull MediaCallback mediaCallback) {
        if (data == null || data.getData() == null) {
            return;
        }

        Uri videoURI = data.getData();

        mediaCallback.onVideoPicked(videoURI);
    }

    /**
     * Prefers the uri in the result intent and falls back to the pending capture uri.
     */
    private Uri getResultUri(Intent data) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            uri = cameraUri;
        }
        return uri;
    }

    private void deliverUris(List<Uri> uris, @NonNull MediaCallback mediaCallback) {
        mediaCallback.onImagesPicked(uris);
    }

    /**
     * Only the first uri is tested. It counts as a GIF when its last path segment equals "gif",
     * ignoring case, or when its mime type maps to the gif extension.
     */
    private boolean isGifSelection(List<Uri> uris) {
        boolean isGIF = false;
        if (uris == null || uris.isEmpty()) {
            return false;
        }
        Uri file = uris.get(0);
        if ("gif".equalsIgnoreCase(file.getLastPathSegment()) ||
                "gif".equalsIgnoreCase(MediaUtils.getExtensionFromUri(getContext(), file))) {
            isGIF = true;
        }
        return isGIF;
    }

    /**
     * Multiple selections arrive as ClipData and are capped at the first 10, so 12 picked images
     * yield 10. Otherwise the single data uri is used, and with no data at all the pending capture
     * uri is returned, which is where a camera photo written to cameraUri is found.
     */
    private List<Uri> extractUris(Intent data) {
        if (data != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                List<Uri> uris = new ArrayList<>();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
                if (!uris.isEmpty()) {
                    // subList returns a view backed by the full list, not a copy.
                    return uris.size() > 10 ? uris.subList(0, 10) : uris;
                }
            }
        }
        Uri singleUri = data != null ? data.getData() : null;
        if (singleUri != null) {
            return Collections.singletonList(singleUri);
        }
        return Collections.singletonList(cameraUri);
    }

    /**
     * Reads the mime type through the content resolver; any type containing "video" counts.
     */
    private boolean isVideoResult(Intent data, Context context) {
        ContentResolver cR = context.getContentResolver();
        Uri uri = getResultUri(data);
        String type = cR.getType(uri);
        return type != null && type.contains("video");
    }

    /**
     * Only a pending capture uri is checked, and its mime type must contain audio, video or image.
     * With no pending uri every result passes.
     */
    private boolean isSupportedType(Context context) {
        ContentResolver cR = context.getContentResolver();
        boolean supported = true;
        if (cameraUri != null) {
            String type = cR.getType(cameraUri);
            supported = type.contains("audio") ||
                    type.contains("video") ||
                    type.contains("image");
        }
        return supported;
    }


    /**
     * Receives picked media. Images always arrive as a list, even a single one, while video and
     * audio arrive as one uri each.
     */
    public interface MediaCallback {
        void onImagesPicked(@NonNull List<Uri> imageUris);

        void onVideoPicked(@NonNull Uri videoUri);

        void onAudioPicked(@NonNull Uri audioUri);
    }
}
