/*
 * Lists a conversation's file attachments from MediaDao.queryFiles, with dividers only between
 * items and the deletable base actions. Outside selection mode, tapping an item opens it through
 * Sharer. The fragment passes itself to FileAdapter as the file-action listener, so the adapter's
 * per-item action calls onFileAction, which saves that one item.
 */
package news.letknow.fragment.sharedmedia;

import androidx.fragment.app.Fragment;

import com.annimon.stream.function.BiFunction;

import news.letknow.R;
import news.letknow.adapter.selection.media.FileAdapter;
import news.letknow.database.MediaDao;
import news.letknow.database.MediaDao.MediaItem;
import news.letknow.lists.model.items.MediaList;
import news.letknow.recipients.Recipient;
import news.letknow.util.MediaFileUtils;
import news.letknow.util.Sharer;

public class FileMediaFragment extends DeletableSharedMediaFragment<FileAdapter> implements FileAdapter.FileItemListener {

  public static Fragment newInstance(Recipient info) {
    FileMediaFragment fragment = new FileMediaFragment();
    withArguments(fragment, info);
    return fragment;
  }

  @Override
  protected void onItemOpened(MediaItem item) {
    Sharer.openAttachment(requireContext(), item);
  }

  @Override
  protected DecorationMode getDecorationMode() {
    return DecorationMode.MIDDLE_ONLY;
  }

  @Override
  protected EmptyState getEmptyState() {
    return new EmptyState(R.drawable.ic_conversation_shared_media_file, R.string.conversationSharedMedia_noItems_files);
  }

  @Override
  protected BiFunction<MediaDao, Long, MediaList<MediaItem>> getMediaQuery() {
    return MediaDao::queryFiles;
  }

  @Override
  public void onFileAction(MediaItem item) {
    // Saves only this item, apart from the multi-item save offered in action mode.
    MediaFileUtils.save(requireContext(), item);
  }

  @Override
  protected FileAdapter createAdapter() {
    return new FileAdapter(loadMediaItems(), this);
  }

  @Override
  protected int getBackgroundColor() {
    return R.color.screen_background;
  }
}
