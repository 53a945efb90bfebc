/*
 * Tracks which list positions in a conversation's messages match the current filter (conversation
 * id, unread-only flag and query) and lets the UI step through them. Each setter, and each
 * ConversationUpdatedEvent for the same conversation, recomputes the positions on one shared
 * background thread and posts the first match. selectPosition and seekToTime post other
 * selections. While inactive, postSelection posts null instead of a selection. The instance
 * registers with the default EventBus in its constructor and unregisters in onCleared.
 */
package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageQuery;
import news.letknow.database.MessageRepository;
import news.letknow.event.ConversationUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class MessageListViewModel extends AndroidViewModel {

  /**
   * Static single thread, so reloads from all instances run in submit order and a later reload
   * replaces the positions of an earlier one.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  private final MutableLiveData<SelectionState> resultLiveData = new MutableLiveData<>();
  private final MessageQuery messageQuery;
  private final MessageRepository messageRepository;
  /**
   * A synchronized list written by the background reload and read by selectPosition on the
   * caller's thread; the clear-then-add and the check-then-get both lock on it.
   */
  private final List<Integer> positions;
  private boolean unreadOnly;
  private String query;
  /**
   * Stays -1 until setConversationId runs; events are matched against this value too.
   */
  private long conversationId = -1;
  private boolean active;

  public MessageListViewModel(Application application) {
    super(application);
    positions = Collections.synchronizedList(new ArrayList<>());
    messageQuery = DatabaseProvider.getMessageQuery(application);
    messageRepository = DatabaseProvider.getMessageRepository(application);
    EventBus.getDefault().register(this);
  }

  /**
   * The task reads the filter fields when it runs, not when it is queued, so it uses whatever
   * values are current then.
   */
  private void reloadPositions() {
    runInBackground(() -> {
      List<Integer> found = new ArrayList<>();
      // Positions outside 0 to messageCount minus one are dropped below. Example: matches at 3,
      // 10, 3 and 7 with 20 messages become 10, 7, 3.
      int messageCount = messageRepository.getMessageCount(conversationId);
      // matching message ids mapped to list positions, newest position first
      Stream.of(messageQuery.getMessageIds(conversationId, unreadOnly, query))
          .map((Function<Long, Integer>) messageId -> messageRepository.getPosition(
              conversationId,
              messageId,
              unreadOnly))
          .filter(position -> position >= 0
              && position < messageCount
          )
          .distinct().sorted(ComparatorCompat.reverseOrder())
          .forEach((Consumer<Integer>) found::add);
      synchronized (positions) {
        positions.clear();
        positions.addAll(found);
      }
      if (found.isEmpty()) {
        postEmpty();
      } else {
        // Selects the largest matching position as index 0 of found.size() matches.
        postSelection(found.get(0), 0, found.size());
      }
    });
  }

  private void postEmpty() {
    resultLiveData.postValue((SelectionState) null);
  }

  public void setConversationId(long conversationId) {
    this.conversationId = conversationId;
    reloadPositions();
  }

  public void setUnreadOnly(boolean unreadOnly) {
    this.unreadOnly = unreadOnly;
    reloadPositions();
  }

  public void setQuery(String query) {
    this.query = query;
    reloadPositions();
  }

  @Override
  protected void onCleared() {
    EventBus.getDefault().unregister(this);
  }

  public LiveData<SelectionState> getResultLiveData() {
    return resultLiveData;
  }

  public boolean isActive() {
    return active;
  }

  @Subscribe
  public void onConversationUpdatedEvent(ConversationUpdatedEvent event) {
    // Events for other conversations are ignored.
    if (event.getConversationId() == conversationId) {
      reloadPositions();
    }
  }

  public void setActive(boolean active) {
    this.active = active;
    reloadPositions();
  }

  public void seekToTime(DateTime time) {
    // Returns without posting anything, not even null, when inactive.
    if (!active) {
      return;
    }
    runInBackground(() -> {
      int messageCount = messageRepository.getMessageCount(conversationId);
      int position = messageRepository.getPositionAt(conversationId, unreadOnly, time);
      if (position >= 0
          && position < messageCount) {
        // A direct seek is not one of the stored matches, so it is posted with index 0 and count
        // 0; an out-of-range position posts -1 with index -1 instead.
        postSelection(position, 0, 0);
      } else {
        postSelection(-1, -1, 0);
      }
    });
  }

  public void selectPosition(int index) {
    // The bounds check and the get happen under one lock, so a concurrent reload cannot shrink the
    // list in between.
    synchronized (positions) {
      if (!active ||
          index < 0 ||
          index >= positions.size()) {
        return;
      }

      postSelection(positions.get(index), index, positions.size());
    }
  }

  /**
   * Every caller passes a list position, or -1, as the first value.
   */
  private void postSelection(int messageId, int index, int count) {
    // The active flag is checked at post time, so a reload that finishes after setActive(false)
    // posts null instead of a selection.
    if (active) {
      resultLiveData.postValue(new SelectionState(messageId, index, count));
    } else {
      postEmpty();
    }
  }

  private void runInBackground(Runnable runnable) {
    executor.submit(runnable);
  }

  public static class SelectionState {

    private final int messageId;
    private final int index;
    private final int count;

    public int getCount() {
      return count;
    }

    public int getMessageId() {
      return messageId;
    }

    public int getIndex() {
      return index;
    }

    private SelectionState(int messageId, int index, int count) {
      this.messageId = messageId;
      this.index = index;
      this.count = count;
    }
  }
}
