/*
 * Adds the delete, forward and save actions shared by the tabs whose items come from MediaDao.
 * Each subclass supplies a query through getMediaQuery, and loadMediaItems runs it against the
 * current conversation id, both when the adapter is built and on each reload. Deleting asks for
 * confirmation first, then hands the selected items to a DeleteMediaTask; when that task completes
 * it calls reloadMedia, which refreshes the list and the action-mode title.
 */
package news.letknow.fragment.sharedmedia;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.annimon.stream.function.BiFunction;

import java.util.Collection;

import news.letknow.R;
import news.letknow.activity.ShareActivity;
import news.letknow.adapter.selection.media.MediaAdapter;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MediaDao;
import news.letknow.database.MediaDao.MediaItem;
import news.letknow.lists.model.items.MediaList;
import news.letknow.misc.sharedcontent.SharedConversationContent;
import news.letknow.util.MediaFileUtils;

public abstract class DeletableSharedMediaFragment<T extends MediaAdapter<MediaItem>> extends SharedMediaFragment<MediaItem, T> {
  /**
   * Shared zero-length array for toArray, which then allocates a new array sized to the selection.
   */
  private static final MediaItem[] EMPTY_ITEMS = new MediaItem[0];

  @SuppressLint("StaticFieldLeak")
  private void confirmDelete(Collection<MediaItem> items) {
    int numberOfItems = items.size();
    Resources resources = getResources();
    // The count both picks the plural form and fills the number in the text.
    String title = resources.getQuantityString(R.plurals.MediaOverviewActivity_Media_delete_confirm_title, numberOfItems, numberOfItems);
    String message = resources.getQuantityString(R.plurals.MediaOverviewActivity_Media_delete_confirm_message, numberOfItems, numberOfItems);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setIconAttribute(R.attr.dialog_alert_icon);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setCancelable(true);
    // The delete task starts only when Delete is tapped; Cancel just closes the dialog and leaves
    // the items untouched.
    builder.setPositiveButton(R.string.delete, (dialogInterface, i) -> new DeleteMediaTask(
      this,
      getContext(),
      R.string.MediaOverviewActivity_Media_delete_progress_title,
      R.string.MediaOverviewActivity_Media_delete_progress_message
    ).execute(items.toArray(EMPTY_ITEMS)));
    builder.setNegativeButton(android.R.string.cancel, null);
    builder.show();
  }

  @Override
  protected void onDeleteSelected(Collection<MediaItem> items) {
    confirmDelete(items);
  }

  @Override
  protected void onForwardSelected(Collection<MediaItem> items) {
    ShareActivity.start(requireContext(), SharedConversationContent.fromAttachments(requireContext(), items));
  }

  @Override
  protected void onSaveSelected(Collection<MediaItem> items) {
    MediaFileUtils.saveAll(requireContext(), items);
  }

  @Override
  protected void reloadMedia() {
    super.reloadMedia();
    // After the base refresh and action-mode update, the query runs again and its results replace
    // the adapter's items.
    getAdapter().setItems(loadMediaItems());
  }

  protected MediaList<MediaItem> loadMediaItems() {
    MediaDao mediaDao = DatabaseProvider.getMediaDao(requireContext());
    return getMediaQuery().apply(mediaDao, getConversationId());
  }

  protected abstract BiFunction<MediaDao, Long, MediaList<MediaItem>> getMediaQuery();

  // forward, delete and save
  @Override
  protected int getDataType() {
    // 7 is forward 1 + delete 2 + save 4 in the flags that ActionModeCallback checks.
    return 7;
  }
}
