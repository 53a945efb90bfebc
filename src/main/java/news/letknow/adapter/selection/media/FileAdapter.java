package news.letknow.adapter.selection.media;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;
import news.letknow.binding.SharedFileItemBinding;
import news.letknow.database.MediaDao.Attachment;
import news.letknow.database.MediaDao.MediaItem;
import news.letknow.lists.model.items.MediaList;

/**
 * The files list: a card per document with its name and size and a button that saves it.
 */
public class FileAdapter extends MediaAdapter<MediaItem> {
    private final FileItemListener fileItemListener;

    public FileAdapter(MediaList<MediaItem> items, FileItemListener fileItemListener) {
        super(items);
        this.fileItemListener = fileItemListener;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new BindingHolder<SharedFileItemBinding>(parent, R.layout.conversation_shared_file_item);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindItem(RecyclerView.ViewHolder holder, MediaItem item, boolean selected) {
        SharedFileItemBinding binding = ((BindingHolder<SharedFileItemBinding>) holder).binding;
        Attachment attachment = item.getAttachment();
        binding.file.setDocument(attachment.getFileName(), attachment.getSize());
        bindCheckBox(binding.checkbox, selected);
        // The content row takes every touch itself; it stands for the whole card.
        binding.contentContainer.setOnClickListener(v -> holder.itemView.performClick());
        binding.contentContainer.setOnLongClickListener(v -> holder.itemView.performLongClick());
        binding.downloadFile.setOnClickListener(v -> fileItemListener.onFileAction(item));
    }

    /**
     * Told when the save button of a file is pressed.
     */
    public interface FileItemListener {
        void onFileAction(MediaItem item);
    }
}
