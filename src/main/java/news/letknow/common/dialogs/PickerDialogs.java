package news.letknow.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import news.letknow.R;
import news.letknow.blogs.feature.posts.actions.PostCallback;

/**
 * Lets the user choose what to attach to a comment: an image, a video or an audio file. The choice
 * goes to the parent fragment (or activity) as a {@link PickerListener}.
 */
public class PickerDialogs extends DialogFragment {

    public static void show(Activity activity, FragmentManager fragmentManager) {
        new PickerDialogs().show(fragmentManager, "picker");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PostCallback callback = (getParentFragment() instanceof PickerListener
                ? (PickerListener) getParentFragment() : (PickerListener) requireActivity()).getCommentState();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.attach_title)
                .setItems(R.array.comment_attach_types, (dialog, which) -> {
                    if (which == 0) {
                        callback.onImageClick();
                    } else if (which == 1) {
                        callback.onVideoClick();
                    } else {
                        callback.onFileClick();
                    }
                })
                .create();
    }

    public interface PickerListener {
        PostCallback getCommentState();
    }
}
