package news.letknow.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;

/**
 * Edits the tags of a post as words separated by spaces or commas (a leading # is dropped). The
 * tags chosen go to the parent fragment (or activity) as a {@link Callback}.
 */
public class TagsDialog extends DialogFragment {

    public static void show(FragmentManager fragmentManager, List<String> tags) {
        TagsDialog dialog = new TagsDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("EXTRA_TAGS", tags != null ? new ArrayList<>(tags) : new ArrayList<>());
        dialog.setArguments(args);
        dialog.show(fragmentManager, "tags");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TagsListener listener = (getParentFragment() instanceof Callback
                ? (Callback) getParentFragment() : (Callback) requireActivity()).getTagsListener();
        EditText input = new EditText(requireContext());
        input.setText(TextUtils.join(" ", requireArguments().getStringArrayList("EXTRA_TAGS")));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tags_title)
                .setView(input)
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    List<String> tags = new ArrayList<>();
                    for (String word : input.getText().toString().split("[\\s,]+")) {
                        String tag = word.startsWith("#") ? word.substring(1) : word;
                        if (!tag.isEmpty() && !tags.contains(tag)) {
                            tags.add(tag);
                        }
                    }
                    listener.onTagsSelected(tags);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface Callback {
        TagsListener getTagsListener();
    }

    public interface TagsListener {
        void onTagsSelected(List<String> tags);
    }
}
