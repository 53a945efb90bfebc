/*
 * Fills the shared media grid. MediaAdapter asks this class for header and item holders; this
 * class binds the header text, loads each attachment's file into its thumbnail through the given
 * image loader, and marks selection with the check box.
 */
package news.letknow.adapter.selection.media;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;
import news.letknow.binding.SharedMediaHeaderBinding;
import news.letknow.binding.SharedMediaItemBinding;
import news.letknow.database.MediaDao.MediaItem;
import com.bumptech.glide.RequestManager;
import news.letknow.lists.model.items.MediaList;

/**
 * The gallery grid: a full-row month header, then a square thumbnail per image or video.
 */
public class GalleryAdapter extends MediaAdapter<MediaItem> {
    /**
     * Comes from the caller, so image loads follow the lifecycle that the RequestManager was
     * created for.
     */
    private final RequestManager imageLoader;

    public GalleryAdapter(MediaList<MediaItem> items, RequestManager imageLoader) {
        super(items);
        this.imageLoader = imageLoader;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new BindingHolder<SharedMediaHeaderBinding>(parent, R.layout.conversation_shared_media_header);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindHeader(RecyclerView.ViewHolder holder, String header) {
        SharedMediaHeaderBinding binding = ((BindingHolder<SharedMediaHeaderBinding>) holder).binding;
        binding.setHeaderText(header);
        // Applies the header text now instead of on the next frame, so a recycled header never
        // briefly shows its old text.
        binding.executePendingBindings();
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new BindingHolder<SharedMediaItemBinding>(parent, R.layout.conversation_shared_media_item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindItem(RecyclerView.ViewHolder holder, MediaItem item, boolean selected) {
        SharedMediaItemBinding binding = ((BindingHolder<SharedMediaItemBinding>) holder).binding;
        // centerCrop fills the square thumbnail and cuts off the overflow, and loading into a
        // reused view replaces that view's earlier request.
        imageLoader.load(Uri.fromFile(item.getAttachment().getFile())).centerCrop().into(binding.thumbnail);
        bindCheckBox(binding.checkBox, selected);
    }
}
