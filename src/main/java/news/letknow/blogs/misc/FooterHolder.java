package news.letknow.blogs.misc;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.view.LoadingStateView;

/**
 * The last row of a paged list: how the loading of the next page stands.
 */
public class FooterHolder extends RecyclerView.ViewHolder {

    public FooterHolder(LoadingStateView itemView) {
        super(itemView);
    }

    public void bind(LoadingState state) {
        ((LoadingStateView) itemView).bindState(state);
    }
}
