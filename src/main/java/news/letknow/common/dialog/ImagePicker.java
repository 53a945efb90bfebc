package news.letknow.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;

/**
 * Asks where a new image comes from, the camera or the gallery, and offers to remove the current
 * one when there is one. The choice goes to the host's {@link ImagePickListener}.
 */
public class ImagePicker extends DialogFragment {
    private static final String KEY_HAS_IMAGE = "KEY_HAS_IMAGE";

    public static void show(Host host, FragmentManager fragmentManager, boolean hasImage) {
        ImagePicker picker = new ImagePicker();
        Bundle args = new Bundle();
        args.putBoolean(KEY_HAS_IMAGE, hasImage);
        picker.setArguments(args);
        picker.show(fragmentManager, ImagePicker.class.getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<CharSequence> items = new ArrayList<>();
        items.add(getString(R.string.image_picker_camera));
        items.add(getString(R.string.image_picker_gallery));
        if (requireArguments().getBoolean(KEY_HAS_IMAGE)) {
            items.add(getString(R.string.image_picker_remove));
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(items.toArray(new CharSequence[0]), (dialog, which) -> {
                    ImagePickListener listener = ((Host) requireActivity()).getPickListener();
                    switch (which) {
                        case 0: listener.onUploadStarted(); break;
                        case 1: listener.onUploadFinished(); break;
                        default: listener.clearImage(); break;
                    }
                })
                .create();
    }

    /** The screen that shows the picker and takes the choice. */
    public interface Host {
        ImagePickListener getPickListener();
    }

    /** onUploadStarted: the camera was chosen; onUploadFinished: the gallery was chosen. */
    public interface ImagePickListener {
        void clearImage();

        void onUploadStarted();

        void onUploadFinished();
    }
}
