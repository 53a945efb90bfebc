package news.letknow.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import news.letknow.R;
import news.letknow.blogs.feature.readers.myreaders.ReadersTabListener;

/**
 * Asks what to do with a read request: approve it, block its user or decline it. The answer goes
 * to the fragment that showed the dialog.
 */
public class ConfirmDialog extends DialogFragment {

    private static final String TAG = "ConfirmDialog";

    public static void show(Context context, FragmentManager fragmentManager) {
        new ConfirmDialog().show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ReadersTabListener listener = (ReadersTabListener) getParentFragment();
        return new AlertDialog.Builder(requireContext())
                .setItems(R.array.read_request_actions, (dialog, which) -> {
                    switch (which) {
                        case 0: listener.onClearRequests(); break;
                        case 1: listener.block(); break;
                        default: listener.clearRequests(); break;
                    }
                })
                .create();
    }
}
