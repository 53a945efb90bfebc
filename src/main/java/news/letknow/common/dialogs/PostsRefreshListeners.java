/*
 * Shows a two-item menu for a post. The first item's label comes from SubscriptionTextFormatter
 * for that post and toggles following; the second opens a further list of complaint reasons.
 * reportPost stores the post in the arguments under EXTRA_POST. onCreateDialog reads it back and
 * takes its actions from the parent fragment when that implements ShareActionsProvider, otherwise
 * from the activity.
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
import news.letknow.core.feature.blog.base.SubscriptionTextFormatter;

/**
 * The menu of another user's post: follow or unfollow its blog, or complain about the post with
 * a reason picked from a second list. The actions go to the parent fragment (or activity) as a
 * {@link ShareActionsProvider}.
 */
public class PostsRefreshListeners extends DialogFragment {

    public static void reportPost(Context context, FragmentManager fragmentManager, ExtendedPostDto post) {
        PostsRefreshListeners dialog = new PostsRefreshListeners();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_POST", post);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "post_report");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ExtendedPostDto post = (ExtendedPostDto) requireArguments().getSerializable("EXTRA_POST");
        SwipeRefreshActions actions = (getParentFragment() instanceof ShareActionsProvider
                ? (ShareActionsProvider) getParentFragment() : (ShareActionsProvider) requireActivity()).getShareActions();
        Context context = requireContext();
        // The follow item is always at position 0, so the click handler checks for which == 0 and
        // treats any other position as the complaint.
        CharSequence[] items = {SubscriptionTextFormatter.format(context, post), getString(R.string.complaint)};
        return new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        actions.onFollowToggle(post);
                    } else {
                        // The reasons are loaded only when the complaint item is tapped. The
                        // second list is built and shown directly with show() rather than through
                        // a DialogFragment. The tapped index picks the reason text; for example,
                        // index 1 sends reasons[1] to onComment.
                        String[] reasons = context.getResources().getStringArray(R.array.complaint_reasons);
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.complaint)
                                .setItems(reasons, (d, reason) -> actions.onComment(post, reasons[reason]))
                                .show();
                    }
                })
                .create();
    }

    public interface ShareActionsProvider {
        SwipeRefreshActions getShareActions();
    }

    /** Another user's post: follow or unfollow its blog, complain about it. */
    public interface SwipeRefreshActions {
        void onFollowToggle(ExtendedPostDto post);

        void onComment(ExtendedPostDto post, String reason);
    }
}
