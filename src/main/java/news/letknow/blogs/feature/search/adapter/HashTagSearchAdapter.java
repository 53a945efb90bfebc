/*
 * Shows the hashtag strings found by a search as plain text rows. Each string is its own key in
 * the base adapter, so two equal tags share one key. Rows come from textRow, which
 * LocationSearchAdapter reuses as well.
 */
package news.letknow.blogs.feature.search.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;

import news.letknow.R;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.core.base.adapter.BaseAdapter;

/**
 * The hashtags found by a search, one text row each; a tapped row goes to the click consumer.
 */
public class HashTagSearchAdapter extends BaseAdapter<HashTagSearchAdapter.HashTagHolder, String> {

    private final Consumer<String> onClick;

    public HashTagSearchAdapter(LoadingStateView.RetryListener retryListener, Consumer<String> onClick) {
        // The identity function: the tag text itself is the key.
        super(tag -> tag, retryListener);
        this.onClick = onClick;
    }

    @Override
    protected HashTagHolder createPostView(ViewGroup parent) {
        return new HashTagHolder(textRow(parent));
    }

    /** A padded full-width text row, also the row of the places found. */
    static TextView textRow(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // margin_small converted to pixels, then used as the padding on all four sides.
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.margin_small);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void bindPost(HashTagHolder holder, int position) {
        String tag = getItem(position);
        ((TextView) holder.itemView).setText(tag);
        // Set on each bind rather than at creation, because the tag the lambda captures has to
        // match the item the recycled row now shows.
        holder.itemView.setOnClickListener(view -> onClick.accept(tag));
    }

    static class HashTagHolder extends RecyclerView.ViewHolder {
        HashTagHolder(TextView view) {
            super(view);
        }
    }
}
