/*
 * Lists link items with date header rows, relying on SharedMediaAdapter for view types, the footer
 * and diffing. Unlike the base version, its header rows are DateViews with the default background
 * applied. Each item row is a LinkView given the shared link listener, and binding hands it the
 * LinkWithDateDto. Header rows cast their item to DateItemLink to read the title.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.blogs.feature.sharedmedia.HeaderHolder;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemLink;
import news.letknow.blogs.view.DateView;
import news.letknow.blogs.view.LinkView;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.swagger.model.LinkWithDateDto;

public class LinkAdapter extends SharedMediaAdapter<LinkAdapter.LinkHolder,HeaderHolder,LinkWithDateDto> {

    private final LinkView.LinkListener linkListener;

    public LinkAdapter (LoadingStateView.RetryListener listener, LinkView.LinkListener linkListener) {
        // The getId values feed DiffCallback's areItemsTheSame.
        super (LinkWithDateDto::getId, listener);
        this.linkListener = linkListener;
    }

    @Override
    protected HeaderHolder createHeaderHolder (ViewGroup viewGroup) {
        // This override of the base header factory adds setDefaultBackground, and its sizing
        // matches the base.
        DateView dateView = new DateView (viewGroup.getContext ());
        dateView.setDefaultBackground ();
        dateView.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HeaderHolder (dateView);
    }

    @Override
    protected void bindItem (final LinkHolder holder, int position) {
        holder.bind (getItem (position));
    }

    @Override
    protected void bindHeader (final HeaderHolder holder, int position) {
        // Positions of view type 2 hold DateItem instances, and the cast expects a DateItemLink
        // here.
        DateItemLink dateItem = (DateItemLink) getItem (position);
        holder.bindTitle (dateItem.getDateTitle ());
    }

    @Override
    protected LinkHolder createItemHolder (final ViewGroup parent) {
        // A fresh LinkView is created for each holder, and the listener is attached once here so
        // recycled rows keep it.
        LinkView linkView = new LinkView(parent.getContext ());
        linkView.setLinkListener (linkListener);
        // Full width and content height, because the view is built in code.
        linkView.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LinkHolder (linkView);
    }

    class LinkHolder extends RecyclerView.ViewHolder {

        public LinkHolder (View itemView) {
            super (itemView);
        }

        public void bind (LinkWithDateDto item) {
            ((LinkView) itemView).bindLink (item);
        }
    }
}
