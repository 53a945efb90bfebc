/*
 * Shows a post as an alert with its title and text, plus three buttons that each hand the same
 * post to a different action. showPreview puts the post, as a Serializable, into the arguments
 * under EXTRA_POST. onCreateDialog reads it back and takes its actions from the parent fragment
 * when that implements LikeActionsProvider, otherwise from the activity.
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
import news.letknow.blogs.api.model.ExtendedPostDto;

/**
 * A post's preview: its title and text, with buttons to open it, its blog or share it. The actions go to
 * the parent fragment (or activity) as a {@link LikeActionsProvider}.
 */
public class ListStateHolder extends DialogFragment {

    public static void showPreview(Context context, FragmentManager fragmentManager, ExtendedPostDto post) {
        ListStateHolder dialog = new ListStateHolder();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_POST", post);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "post_preview");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The post is read from the arguments rather than kept in a field, so it is still
        // available when the dialog is rebuilt from saved state.
        ExtendedPostDto post = (ExtendedPostDto) requireArguments().getSerializable("EXTRA_POST");
        LikeActions actions = (getParentFragment() instanceof LikeActionsProvider
                ? (LikeActionsProvider) getParentFragment() : (LikeActionsProvider) requireActivity()).getLikeActions();
        // The positive (open) button calls onEditPost, the negative one onAuthor and the neutral
        // one onShare. Each button also closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(post.getTitle())
                .setMessage(post.getText())
                .setPositiveButton(R.string.post_open, (dialog, which) -> actions.onEditPost(post))
                .setNegativeButton(R.string.post_blog, (dialog, which) -> actions.onAuthor(post))
                .setNeutralButton(R.string.post_share, (dialog, which) -> actions.onShare(post))
                .create();
    }

    public interface LikeActionsProvider {
        LikeActions getLikeActions();
    }

    public interface LikeActions {
        void onEditPost(ExtendedPostDto post);

        void onAuthor(ExtendedPostDto post);

        void onShare(ExtendedPostDto post);
    }
}
