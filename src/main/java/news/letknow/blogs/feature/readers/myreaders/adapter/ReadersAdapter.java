/*
 * Rows for a list of readers. The item type and key function go to BaseAdapter, which keys each
 * user by getId and receives the retry listener. createPostView builds a full-width ReaderView
 * with the button type and listener given to the constructor. bindPost fills it with the user at
 * that position.
 */
package news.letknow.blogs.feature.readers.myreaders.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.ReaderView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.swagger.model.SimpleUserDto;

/**
 * A list of readers, each row a ReaderView whose button does the tab's action on its user.
 */
public class ReadersAdapter extends BaseAdapter<ReadersAdapter.ReaderHolder, SimpleUserDto> {

    private final ReaderView.ReaderListener listener;
    private final ReaderView.ReaderButtonType buttonType;

    public ReadersAdapter(LoadingStateView.RetryListener retryListener, ReaderView.ReaderListener listener,
            ReaderView.ReaderButtonType buttonType) {
        // Users are told apart by their id.
        super(SimpleUserDto::getId, retryListener);
        this.listener = listener;
        this.buttonType = buttonType;
    }

    @Override
    protected ReaderHolder createPostView(ViewGroup parent) {
        ReaderView view = new ReaderView(parent.getContext(), buttonType);
        // The view is built in code and not inflated from a layout, so it needs RecyclerView
        // layout params of its own.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This may be null: ReadersFragment passes no listener.
        view.setReaderListener(listener);
        return new ReaderHolder(view);
    }

    @Override
    protected void bindPost(ReaderHolder holder, int position) {
        ((ReaderView) holder.itemView).bind(getItem(position));
    }

    static class ReaderHolder extends RecyclerView.ViewHolder {
        ReaderHolder(ReaderView view) {
            super(view);
        }
    }
}
