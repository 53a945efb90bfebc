/*
 * Shows a titled list of attachment kinds and passes the tapped one to a post callback. show adds
 * a new dialog under the tag "attach". When the dialog is built, it looks up its callback source:
 * the parent fragment if that implements Callback, otherwise the host activity. The list's click
 * handler maps the item position to one of four callback methods.
 */
package news.letknow.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import news.letknow.R;
import news.letknow.blogs.feature.posts.actions.ExtendedPostCallback;

/**
 * Lets the user choose what to attach to a post: images, a video, an audio file or an audio link.
 * The choice goes to the parent fragment (or activity) as a {@link Callback}.
 */
public class AttachDialog extends DialogFragment {

    public static void show(Context context, FragmentManager fragmentManager) {
        new AttachDialog().show(fragmentManager, "attach");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The lookup happens each time the dialog is built, not once. If neither the parent
        // fragment nor the activity implements Callback, the cast throws ClassCastException.
        ExtendedPostCallback callback = (getParentFragment() instanceof Callback
                ? (Callback) getParentFragment() : (Callback) requireActivity()).getPostCallback();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.attach_title)
                .setItems(R.array.attach_types, (dialog, which) -> {
                    // Position 0 calls onImageClick, 1 calls onVideoClick and 2 calls onFileClick.
                    // Any other position, such as 3, falls through to onAudioUrlClick, so the
                    // order of attach_types must match.
                    switch (which) {
                        case 0:
                            callback.onImageClick();
                            break;
                        case 1:
                            callback.onVideoClick();
                            break;
                        case 2:
                            callback.onFileClick();
                            break;
                        default:
                            callback.onAudioUrlClick();
                    }
                })
                .create();
    }

    public interface Callback {
        ExtendedPostCallback getPostCallback();
    }
}
