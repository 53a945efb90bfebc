/*
 * Shows a conversation's visual media from MediaDao.queryVisualMedia as a four-column grid, with
 * the deletable base actions. The span lookup asks the adapter for the view type at each position,
 * so which rows span the full width follows the adapter's item order. Outside selection mode,
 * tapping an item opens MediaPreviewActivity for this recipient and item.
 */
package news.letknow.fragment.sharedmedia;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.BiFunction;

import news.letknow.R;
import news.letknow.activity.MediaPreviewActivity;
import news.letknow.adapter.selection.media.GalleryAdapter;
import news.letknow.database.MediaDao;
import news.letknow.database.MediaDao.MediaItem;
import news.letknow.lists.model.items.MediaList;
import news.letknow.recipients.Recipient;

public class GalleryMediaFragment extends DeletableSharedMediaFragment<GalleryAdapter> {
  public static Fragment newInstance(Recipient info) {
    GalleryMediaFragment fragment = new GalleryMediaFragment();
    withArguments(fragment, info);
    return fragment;
  }

  @Override
  protected void onItemOpened(MediaItem item) {
    MediaPreviewActivity.start(requireContext(), getInfo(), item);
  }

  @Override
  protected EmptyState getEmptyState() {
    return new EmptyState(R.drawable.ic_gallery, R.string.conversationSharedMedia_noItems_media);
  }

  @Override
  protected BiFunction<MediaDao, Long, MediaList<MediaItem>> getMediaQuery() {
    return MediaDao::queryVisualMedia;
  }

  @Override
  protected RecyclerView.LayoutManager createLayoutManager() {
    // The span count of 4 must match the 4 that GallerySpanLookup returns for full-row items.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
    gridLayoutManager.setSpanSizeLookup(new GallerySpanLookup());
    return gridLayoutManager;
  }

  @Override
  protected GalleryAdapter createAdapter() {
    return new GalleryAdapter(loadMediaItems(), getMediaLoader());
  }

  // View type 0 spans the whole row, view type 1 a single cell
  private class GallerySpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
      // Reads the adapter through getAdapter, so it relies on the adapter set in setupRecyclerView
      // before layout.
      int viewType = getAdapter().getItemViewType(position);
      switch (viewType) {
        case 0:
          return 4;
        case 1:
          return 1;
        default:
          // Layout stops with an exception for any other view type instead of guessing a width.
          throw new IllegalStateException(String.format("Unknown item view type %s", viewType));
      }
    }
  }
}
