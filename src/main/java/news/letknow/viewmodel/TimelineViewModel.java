/*
 * Exposes one conversation's sync records as a MediaList, re-sorted by timestamp each time the
 * database query emits.
 */
package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.Collections;

import news.letknow.room.AppDatabase;
import news.letknow.room.entity.SyncRecord;
import news.letknow.lists.model.items.MediaList;

public class TimelineViewModel extends AndroidViewModel {

  private final LiveData<MediaList<SyncRecord>> timeline;

  public TimelineViewModel(Application application, long conversationId) {
    super(application);
    // The sort works in place, so the list the DAO delivered is itself reordered; records with
    // equal timestamps keep their relative order because Collections.sort is stable.
    timeline = Transformations.map(
        AppDatabase.getInstance(application)
            .syncRecordDao().getMessagesByThread(conversationId),
        input -> {
          // newest first
          Collections.sort(input, (left, right) ->
              Long.compare(right.getTimestamp(), left.getTimestamp()));
          return new MediaList<>(input);
        });
  }

  public LiveData<MediaList<SyncRecord>> getTimeline() {
    return timeline;
  }
}
