/*
 * Shows a conversation's audio attachments as a list, using the deletable shared-media base for
 * the forward, delete and save actions. Items come from MediaDao.queryAudio for the current
 * conversation id, and the adapter is told to stop playback before the base class tears the view
 * down.
 */
package news.letknow.fragment.sharedmedia;

import androidx.fragment.app.Fragment;

import com.annimon.stream.function.BiFunction;

import news.letknow.R;
import news.letknow.adapter.selection.media.AudioAdapter;
import news.letknow.database.MediaDao;
import news.letknow.database.MediaDao.MediaItem;
import news.letknow.lists.model.items.MediaList;
import news.letknow.recipients.Recipient;

public class AudioMediaFragment extends DeletableSharedMediaFragment<AudioAdapter> {
  public static Fragment newInstance(Recipient info) {
    AudioMediaFragment fragment = new AudioMediaFragment();
    withArguments(fragment, info);
    return fragment;
  }

  @Override
  protected void onItemOpened(MediaItem item) {

  }

  @Override
  protected DecorationMode getDecorationMode() {
    // Unlike the file tab, a divider is also requested above the first item.
    return DecorationMode.MIDDLE_AND_BEFORE_FIRST;
  }

  @Override
  protected int getBackgroundColor() {
    return R.color.screen_background;
  }

  @Override
  protected EmptyState getEmptyState() {
    return new EmptyState(R.drawable.ic_audio, R.string.conversationSharedMedia_noItems_audio);
  }

  @Override
  protected BiFunction<MediaDao, Long, MediaList<MediaItem>> getMediaQuery() {
    return MediaDao::queryAudio;
  }

  @Override
  public void onDestroyView() {
    // The list is gone, so its recording stops playing.
    getAdapter().stopPlayback();
    super.onDestroyView();
  }

  @Override
  protected AudioAdapter createAdapter() {
    // The first items are read on the calling thread by running the query from getMediaQuery
    // against this conversation.
    return new AudioAdapter(loadMediaItems());
  }
}
