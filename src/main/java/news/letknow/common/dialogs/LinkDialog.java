/*
 * Shows a text field pre-filled with a given link and, on Done, passes the trimmed text to a query
 * listener. The outer class only offers show. show stores the URL in the nested fragment's
 * arguments under EXTRA_URL, and the fragment reads it back when it builds the dialog, so the
 * value is still there if the fragment is re-created.
 */
package news.letknow.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import news.letknow.R;
import news.letknow.blogs.feature.posts.actions.QueryListener;

/**
 * Asks for the link of an audio track. The link entered goes to the parent fragment (or activity)
 * as a {@link Callback}.
 */
public class LinkDialog {

    public static void show(FragmentManager fragmentManager, String url) {
        LinkDialogFragment dialog = new LinkDialogFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "link");
    }

    /** The dialog itself; a static show(FragmentManager, String) can't stand on a DialogFragment. */
    public static class LinkDialogFragment extends DialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The parent fragment is used when it implements Callback. Otherwise the activity must
            // implement it, or the cast throws.
            QueryListener listener = (getParentFragment() instanceof Callback
                    ? (Callback) getParentFragment() : (Callback) requireActivity()).getQueryListener();
            EditText input = new EditText(requireContext());
            // The URI variation asks the keyboard for a layout suited to typing addresses.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            input.setHint(R.string.link_hint);
            input.setText(requireArguments().getString("EXTRA_URL"));
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.link_title)
                    .setView(input)
                    .setPositiveButton(R.string.done, (dialog, which) -> {
                        // Trimming comes before the empty check, so input of only spaces, such as
                        // "  ", becomes empty and reaches no listener. Empty input and Cancel both
                        // just close the dialog.
                        String url = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(url)) {
                            listener.onAudioUrlEntered(url);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }

    public interface Callback {
        QueryListener getQueryListener();
    }
}
