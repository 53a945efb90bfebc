package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.H;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a_2;

import java.util.Collections;

import news.letknow.room.AppDatabase;
import news.letknow.room.entity.SyncRecord;
import news.letknow.ui.media.model.MediaList;

public class TimelineViewModel extends a_2 {

  private final LiveData<MediaList<SyncRecord>> timeline;

  public TimelineViewModel(Application application, long conversationId) {
    super(application);
    // The list from the DAO is sorted in place before wrapping, so that list object itself is
    // reordered for every emission.
    timeline = H.a(
        AppDatabase.getInstance(application)
            .syncRecordDao().getMessagesByThread(conversationId),
        input -> {
          // newest first
          Collections.sort(input, (left, right) ->
              d.g.b.d.a_2.a(right.getTimestamp(), left.getTimestamp()));
          return new MediaList<>(input);
        });
  }

  public LiveData<MediaList<SyncRecord>> getTimeline() {
    return timeline;
  }
}
