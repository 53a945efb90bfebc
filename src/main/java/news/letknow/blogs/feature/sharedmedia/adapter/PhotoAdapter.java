/*
 * Lists photo items with date header rows, relying on SharedMediaAdapter for view types, the
 * footer and diffing. Each item row is a PhotoView2 given the shared photo listener. Header rows
 * read their date from DateItemPhoto. getImageUrls gathers the URLs of the currently loaded photos
 * in list order.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import news.letknow.blogs.feature.sharedmedia.HeaderHolder;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemPhoto;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.PhotoView2;
import news.letknow.swagger.model.PhotoWithDateDto;

public class PhotoAdapter extends SharedMediaAdapter<PhotoAdapter.PhotoHolder, HeaderHolder, PhotoWithDateDto> {

    private final PhotoView2.PhotoListener photoListener;

    public PhotoAdapter (LoadingStateView.RetryListener listener, PhotoView2.PhotoListener photoListener) {
        super (PhotoWithDateDto::getId, listener);
        this.photoListener = photoListener;
    }

    @Override
    protected PhotoHolder createItemHolder (final ViewGroup parent) {
        // Each holder owns one PhotoView2, so the listener is set once per view.
        PhotoView2 photoView = new PhotoView2(parent.getContext ());
        photoView.setPhotoListener (photoListener);
        photoView.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PhotoHolder (photoView);
    }

    @Override
    protected void bindHeader (final HeaderHolder holder, int position) {
        // Header positions hold DateItem instances, and the cast expects a DateItemPhoto here.
        DateItemPhoto dateItem = (DateItemPhoto) getItem (position);
        holder.bindTitle (dateItem.getDateTitle ());
    }

    @Override
    protected void bindItem (final PhotoHolder holder, int position) {
        holder.bind (getItem (position));
    }

    /**
     * Walks the current paged list in order and keeps a URL only when both the id and the URL are
     * set. For example, A(id 1, url a), B(no id, url b) and C(id 3, no url) give [a].
     * getCurrentList is null before any list is submitted.
     */
    public ArrayList<String> getImageUrls () {
        ArrayList<String> images = new ArrayList ();
        for (PhotoWithDateDto photoWithDateDto : getCurrentList ()) {
            if (photoWithDateDto.getId () != null && photoWithDateDto.getUrl () != null) images.add (photoWithDateDto.getUrl ());
        }
        return images;
    }

    class PhotoHolder extends RecyclerView.ViewHolder {

        public PhotoHolder (View itemView) {
            super (itemView);
        }

        public void bind (PhotoWithDateDto item) {
            ((PhotoView2) itemView).bindPhoto (item);
        }
    }
}
