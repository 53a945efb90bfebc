/*
 * Lists a conversation's link records and lets the user forward or share them. The adapter starts
 * with an empty MediaList and the link metadata DAO; setupRecyclerView then obtains the view model
 * through MediaViewModelFactory and feeds each timeline update into the adapter. Metadata update
 * events tell the adapter which key changed. Selected links are joined into one newline-separated
 * text before being forwarded or shared.
 */
package news.letknow.fragment.sharedmedia;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import java.util.Collection;

import news.letknow.R;
import news.letknow.activity.ShareActivity;
import news.letknow.adapter.selection.media.LinkAdapter;
import news.letknow.event.LinkMetaDataUpdatedEvent;
import news.letknow.lists.model.items.MediaList;
import news.letknow.misc.sharedcontent.SharedConversationContent;
import news.letknow.recipients.Recipient;
import news.letknow.room.AppDatabase;
import news.letknow.room.dao.LinkMetaDataDao;
import news.letknow.room.entity.SyncRecord;
import news.letknow.util.Sharer;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.viewmodel.TimelineViewModel;
import news.letknow.widget.SpacingDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Links tab. Items come from a TimelineViewModel observed on this fragment's view lifecycle
 * rather than from MediaDao.
 */
public class LinkMediaFragment extends SharedMediaFragment<SyncRecord, LinkAdapter> {
  public static Fragment newInstance(Recipient info) {
    LinkMediaFragment fragment = new LinkMediaFragment();
    withArguments(fragment, info);
    return fragment;
  }

  // forward and share
  @Override
  protected int getDataType() {
    // 9 is forward 1 + share 8 in the flags that ActionModeCallback checks.
    return 9;
  }

  @Override
  protected void onForwardSelected(Collection<SyncRecord> items) {
    shareItems(items, this::shareLink);
  }
  
  private void shareLink(final String uri) {
    ShareActivity.start(requireContext(), SharedConversationContent.fromText(uri));
  }

  @Override
  protected void setupRecyclerView() {
    // The base setup creates the adapter first, and the observer below needs getAdapter to return
    // it.
    super.setupRecyclerView();
    getBinding().recyclerView.addItemDecoration(new SpacingDecoration(requireContext()));
    // Scoped to this fragment, so the factory runs only when no TimelineViewModel exists yet for
    // it.
    TimelineViewModel timelineViewModel = ViewModelProviders.of(this, new MediaViewModelFactory(this)).get(TimelineViewModel.class);
    // Tied to the view lifecycle owner rather than the fragment, matching the view that the
    // adapter belongs to.
    PagingUtils.observeNonNull(getViewLifecycleOwner(), timelineViewModel.getTimeline(), getAdapter()::setItems);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLinkMetaDataUpdatedEvent(LinkMetaDataUpdatedEvent event) {
    // Delivered on the main thread because it touches the adapter; it arrives only between onStart
    // and onStop, while the base class is registered on the EventBus.
    getAdapter().onLinkMetaDataUpdated(event.getMetaData().getKey());
  }

  @Override
  protected EmptyState getEmptyState() {
    return new EmptyState(R.drawable.ic_conversation_shared_media_link, R.string.conversationSharedMedia_noItems_links);
  }

  @Override
  protected void onItemOpened(SyncRecord item) {
    Sharer.openUrl(requireContext(), item.getUrl());
  }

  @Override
  protected void onShareSelected(Collection<SyncRecord> items) {
    shareItems(items, this::shareToChat);
  }

  @Override
  protected LinkAdapter createAdapter() {
    LinkMetaDataDao linkMetaDataDao = AppDatabase.getInstance(requireContext()).linkMetaDataDao();
    // Starts empty; items arrive later from the timeline observer set up in setupRecyclerView.
    return new LinkAdapter(new MediaList<>(), getMediaLoader(), linkMetaDataDao);
  }

  // Joins the URLs of the items line by line
  private void shareItems(Iterable<SyncRecord> items, Consumer<String> listener) {
    // For two selected records with URLs a and b, the message is a, a line break, then b; an empty
    // selection gives an empty string.
    Stream<String> content = Stream.of(items).map((Function<SyncRecord, String>) SyncRecord::getUrl);
    String message = content.collect(Collectors.joining("\n"));
    listener.accept(message);
  }

  private void shareToChat(final String message) {
    Sharer.shareText(requireContext(), R.string.conversationSharedMedia_shareTo, message);
  }

  @Override
  protected int getBackgroundColor() {
    return R.color.screen_background;
  }
}
