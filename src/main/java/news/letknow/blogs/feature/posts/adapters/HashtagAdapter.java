/*
 * Shows a list of hashtag strings in one of two modes. In ATTACHED_TAGS an "add" button row sits
 * at position 0 and the tags follow it; in CREATE_TAGS only tags are shown, and their rows carry
 * the created-tag layout. Adding, deleting and replacing all work on the same list reference, and
 * each change sends the matching RecyclerView notification. A delete also reports the updated list
 * to the TagListener. Because of the extra row, adapter positions and list indexes differ by one
 * in ATTACHED_TAGS mode, and toDataIndex converts between them.
 */
package news.letknow.blogs.feature.posts.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import news.letknow.R;
import news.letknow.blogs.feature.posts.actions.TagListener;

public class HashtagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final HashtagMode mode;
    private final TagListener  listener;

    /**
     * Indexed by view type: 0 is the add button, 1 an attached tag, 2 a created tag.
     */
    private static final int[] layoutIds = {R.layout.item_add_hashtag, R.layout.item_attached_hashtag, R.layout.item_created_hashtag};
    private List<String> hashtags;

    public HashtagAdapter(HashtagMode mode, TagListener l) {
        this(Collections.emptyList(), mode, l);
    }

    /**
     * pos is an adapter position, so it is converted before removal. The listener then receives
     * the same list object, already shortened.
     */
    private void removeAt(int pos) {
        hashtags.remove(toDataIndex(pos));
        notifyItemRemoved(pos);
        if (listener != null) listener.onTagsChanged(hashtags);
    }

    private String getHashtag(int position) {
        return hashtags.get(toDataIndex(position));
    }

    /**
     * In ATTACHED_TAGS mode row 0 is the add button. Adapter position 3 therefore maps to list
     * index 2.
     */
    private int toDataIndex(int position) {
        if (mode == HashtagMode.CREATE_TAGS) return position;
        else return position - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutIds[viewType], parent, false);
        // Type 0 is only returned for row 0 in ATTACHED_TAGS mode.
        if (viewType == 0) return new AddButtonViewHolder(view, listener);
        else return new HashtagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        // The add-button row (type 0) has no text to bind.
        if (type == 1 || type == 2) ((HashtagViewHolder) holder).setText(getHashtag(position));
    }

    @Override
    public int getItemViewType(int position) {
        // In this mode row 0 is the add button and every later row is an attached tag. In
        // CREATE_TAGS mode every row is a created tag.
        if (mode == HashtagMode.ATTACHED_TAGS) {
            if (position == 0) return 0;
            else return 1;
        } else {
            return 2;
        }
    }

    public List<String> getHashtags() {
        return hashtags;
    }

    public HashtagAdapter(List<String> hashtags, HashtagMode mode, TagListener l) {
        this.hashtags = hashtags;
        this.mode = mode;
        listener = l;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add button in ATTACHED_TAGS mode, so 3 tags give 4 rows there and
        // 3 rows in CREATE_TAGS.
        return hashtags.size() + (mode == HashtagMode.ATTACHED_TAGS ? 1 : 0);
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void setHashtags(List<String> hashtags) {
        this.hashtags = hashtags;
        notifyDataSetChanged();
    }

    /**
     * Empty strings and tags already in the list are ignored, so the list holds no duplicates
     * added through this method.
     */
    public void addHashtag(String hashtag) {
        // Prevents adding empty hashtags
        if (hashtag.isEmpty()) return;
        // Prevents adding duplicates
        if (hashtags.contains(hashtag)) return;
        // The new tag's adapter position is its list index, plus one in ATTACHED_TAGS mode. With 2
        // tags that gives position 2 in CREATE_TAGS and position 3 in ATTACHED_TAGS.
        int index = hashtags.size();
        if (mode == HashtagMode.ATTACHED_TAGS) ++index;
        hashtags.add(hashtag);// add at the end
        notifyItemInserted(index);
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        private final TextView hashtagText;

        public HashtagViewHolder(View v) {
            super(v);
            hashtagText = v.findViewById(R.id.hashtag_text);
            ImageView delete = v.findViewById(R.id.hashtag_delete);
            // Only layouts that contain a delete icon get a click handler.
            if (delete != null) delete.setOnClickListener(view -> {
                // NO_POSITION means the holder is not currently bound to a row, so the click is
                // ignored.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) removeAt(pos);
            });
        }

        public void setText(CharSequence text) {
            hashtagText.setText(text);
        }
    }

    private static class AddButtonViewHolder extends RecyclerView.ViewHolder {
        private AddButtonViewHolder(View v, TagListener l) {
            super(v);
            // Without a listener the add button is left without a click handler.
            if (l != null) {
                Button addButton = v.findViewById(R.id.hashtag_add_button);
                addButton.setOnClickListener(view -> l.onTagsClick());
            }
        }
    }

    public enum HashtagMode {
        ATTACHED_TAGS,
        CREATE_TAGS
    }
}
