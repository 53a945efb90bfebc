package news.letknow.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import news.letknow.R;

/**
 * Asks whether to search the posts of a clicked hashtag; the search goes to the parent fragment
 * (or activity) as a {@link MenuActionsProvider}.
 */
public class HashtagNavigator extends DialogFragment {

    public static void open(Context context, FragmentManager fragmentManager, String tag) {
        HashtagNavigator dialog = new HashtagNavigator();
        Bundle args = new Bundle();
        args.putString("EXTRA_TAG", tag);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "hashtag");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String tag = requireArguments().getString("EXTRA_TAG");
        MenuActions actions = (getParentFragment() instanceof MenuActionsProvider
                ? (MenuActionsProvider) getParentFragment() : (MenuActionsProvider) requireActivity()).getMenuActions();
        return new AlertDialog.Builder(requireContext())
                .setTitle("#" + tag)
                .setPositiveButton(R.string.hashtag_search, (dialog, which) -> actions.onCommentClick(tag))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface MenuActionsProvider {
        MenuActions getMenuActions();
    }

    /** Searches what was clicked (a hashtag or a mention). */
    public interface MenuActions {
        void onCommentClick(String query);
    }
}
