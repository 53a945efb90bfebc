/*
 * Builds a post's menu at run time from flags in its arguments and runs the action for the tapped
 * row. showStatus stores the post, whether it may be edited and whether it is pinned.
 * onCreateDialog fills two parallel lists, labels and runnables, so a tapped position indexes
 * straight into the runnables. Actions come from the parent fragment when it implements
 * FollowActionsProvider, otherwise from the activity.
 */
package news.letknow.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;

/**
 * The menu of the user's own post: edit (when allowed), pin or unpin, delete. The actions go to
 * the parent fragment (or activity) as a {@link FollowActionsProvider}.
 */
public class ScrollCallbacks extends DialogFragment {

    public static void showStatus(Context context, FragmentManager fragmentManager, ExtendedPostDto post,
                                  boolean editable, Boolean pinned) {
        ScrollCallbacks dialog = new ScrollCallbacks();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_POST", post);
        args.putBoolean("EXTRA_EDITABLE", editable);
        // A null pinned value counts as not pinned, so the menu then offers to pin.
        args.putBoolean("EXTRA_PINNED", Boolean.TRUE.equals(pinned));
        dialog.setArguments(args);
        dialog.show(fragmentManager, "post_status");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ExtendedPostDto post = (ExtendedPostDto) requireArguments().getSerializable("EXTRA_POST");
        boolean pinned = requireArguments().getBoolean("EXTRA_PINNED");
        ScrollPositionProvider actions = (getParentFragment() instanceof FollowActionsProvider
                ? (FollowActionsProvider) getParentFragment() : (FollowActionsProvider) requireActivity()).getFollowActions();
        // items and runs must grow together: each label added needs its runnable added alongside
        // it, or a tap would run another row's action.
        List<Runnable> runs = new ArrayList<>();
        List<CharSequence> items = new ArrayList<>();
        if (requireArguments().getBoolean("EXTRA_EDITABLE")) {
            items.add(getString(R.string.post_menu_edit));
            runs.add(() -> actions.onDismiss(post));
        }
        // With editable false the rows are pin and delete; with editable true they are edit, pin
        // and delete. The pin row passes the opposite of the current state, so pinned true sends
        // false to onLoadPost.
        items.add(getString(pinned ? R.string.unpin : R.string.post_menu_pin));
        runs.add(() -> actions.onLoadPost(post, !pinned));
        items.add(getString(R.string.PostView_delete_remove));
        runs.add(() -> actions.onFollow(post));
        return new AlertDialog.Builder(requireContext())
                .setItems(items.toArray(new CharSequence[0]), (dialog, which) -> runs.get(which).run())
                .create();
    }

    public interface FollowActionsProvider {
        ScrollPositionProvider getFollowActions();
    }

    /** The own post's actions: edit it, pin it (true) or unpin it (false), delete it. */
    public interface ScrollPositionProvider {
        void onDismiss(ExtendedPostDto post);

        void onLoadPost(ExtendedPostDto post, boolean pin);

        void onFollow(ExtendedPostDto post);
    }
}
