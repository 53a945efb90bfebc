/*
 * Shows a dialog for editing a post's tags, built in code with a horizontal row of the chosen tags
 * above an auto-complete input. The initial tags travel in the fragment arguments. Typing one word
 * fetches matching server tags into the dropdown; picking one, or pressing Done, splits the text
 * into tags and adds them to the row. Done then hands a copy of the row's tags to the listener
 * that the parent fragment or activity supplies, and Cancel just closes.
 */
package news.letknow.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.api.PostApi;
import news.letknow.blogs.feature.posts.actions.TextWatcherAdapter;
import news.letknow.blogs.feature.posts.adapters.HashtagAdapter;
import news.letknow.swagger.model.HashTagsWithCountResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * Edits the tags of a post: the tags chosen stand in a row (each can be removed); new ones are
 * typed as words separated by spaces or commas (a leading # is dropped), with the server's tags
 * that contain the text typed offered to pick. The tags chosen go to the parent fragment (or
 * activity) as a {@link Callback}.
 */
public class TagsDialog extends DialogFragment {

    /**
     * Copies the tags so the caller's list is not kept, and stores an empty list for null so
     * onCreateDialog always finds a list under the key.
     */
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
        // The parent fragment wins when it implements Callback; otherwise the activity must
        // implement it, or the cast throws.
        TagsListener listener = (getParentFragment() instanceof Callback
                ? (Callback) getParentFragment() : (Callback) requireActivity()).getTagsListener();
        // Works on a copy, so adding or removing tags in the row leaves the arguments bundle as it
        // was.
        HashtagAdapter chosen = new HashtagAdapter(new ArrayList<>(requireArguments().getStringArrayList("EXTRA_TAGS")),
                HashtagAdapter.HashtagMode.CREATE_TAGS, null);
        RecyclerView chosenList = new RecyclerView(requireContext());
        chosenList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        chosenList.setAdapter(chosen);

        AutoCompleteTextView input = new AutoCompleteTextView(requireContext());
        input.setHint(R.string.tags_hint);
        // The dropdown may open after a single character.
        input.setThreshold(1);
        ArrayAdapter<String> suggestions = new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        input.setAdapter(suggestions);
        input.setOnItemClickListener((parent, view, position, id) -> {
            addTags(chosen, suggestions.getItem(position));
            // Clearing the input fires afterTextChanged with an empty text, which suggest ignores,
            // so no request follows the pick.
            input.setText(null);
        });
        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                suggest(s.toString(), input, suggestions);
            }
        });

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(chosenList);
        content.addView(input);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tags_title)
                .setView(content)
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    // Text still typed but not yet added is taken in too, so pressing Done does
                    // not lose it.
                    addTags(chosen, input.getText().toString());
                    listener.onTagsSelected(new ArrayList<>(chosen.getHashtags()));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Splits on runs of spaces and commas and strips one leading #; for example "#news, sport
     * tech" gives news, sport and tech.
     */
    private static void addTags(HashtagAdapter chosen, String text) {
        for (String word : text.split("[\\s,]+")) {
            chosen.addHashtag(word.startsWith("#") ? word.substring(1) : word);
        }
    }

    /** Asks the server for the tags that contain the word being typed and offers them. */
    private void suggest(String text, AutoCompleteTextView input, ArrayAdapter<String> suggestions) {
        // A typed "#" alone leaves an empty word, so nothing is asked.
        String word = text.startsWith("#") ? text.substring(1) : text;
        // Suggestions fit a single word being typed.
        if (word.isEmpty() || word.matches(".*[\\s,].*")) {
            return;
        }
        ApiCallHelper.getApiClient().createService(PostApi.class)
                .getPostHashtags(ApiCallHelper.getToken(requireContext()), word, 0, 10)
                .enqueue(new ApiCallback<HashTagsWithCountResponse>() {
                    @Override
                    protected void onSuccess(HashTagsWithCountResponse result) {
                        // A reply can arrive after the dialog is gone, or after the text has
                        // changed; either way it is dropped so stale tags never replace the
                        // current ones.
                        if (!isAdded() || result.getList() == null
                                || !text.equals(input.getText().toString())) {
                            return;
                        }
                        suggestions.clear();
                        suggestions.addAll(result.getList());
                        // Filters the new tags by the word, with the input as listener so the
                        // dropdown is shown once filtering ends.
                        suggestions.getFilter().filter(word, input);
                    }

                    @Override
                    protected void onError(ApiError error) {
                        // none to offer: the tag can still be typed in full
                        if (text.equals(input.getText().toString())) {
                            suggestions.clear();
                        }
                    }
                });
    }

    /**
     * Implemented by the parent fragment or activity to give the dialog its listener.
     */
    public interface Callback {
        TagsListener getTagsListener();
    }

    /**
     * Receives the full list of tags chosen when Done is pressed.
     */
    public interface TagsListener {
        void onTagsSelected(List<String> tags);
    }
}
