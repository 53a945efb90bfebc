/*
 * Shows the places found by a search as text rows built by HashTagSearchAdapter.textRow. The place
 * name is both the row's text and its key in the base adapter, so two places with the same name
 * share one key.
 */
package news.letknow.blogs.feature.search.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;

import news.letknow.blogs.view.LoadingStateView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.swagger.model.LocationDto;

/**
 * The places found by a search, one text row each (the name); a tapped row goes to the click
 * consumer.
 */
public class LocationSearchAdapter extends BaseAdapter<LocationSearchAdapter.LocationHolder, LocationDto> {

    private final Consumer<LocationDto> onClick;

    public LocationSearchAdapter(LoadingStateView.RetryListener retryListener, Consumer<LocationDto> onClick) {
        super(LocationDto::getName, retryListener);
        this.onClick = onClick;
    }

    @Override
    protected LocationHolder createPostView(ViewGroup parent) {
        // Reuses the hashtag rows' builder, so both lists have the same padding and width.
        return new LocationHolder(HashTagSearchAdapter.textRow(parent));
    }

    @Override
    protected void bindPost(LocationHolder holder, int position) {
        LocationDto location = getItem(position);
        ((TextView) holder.itemView).setText(location.getName());
        // Set again on each bind so that a recycled row hands on the LocationDto it now shows, not
        // only its name.
        holder.itemView.setOnClickListener(view -> onClick.accept(location));
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        LocationHolder(TextView view) {
            super(view);
        }
    }
}
