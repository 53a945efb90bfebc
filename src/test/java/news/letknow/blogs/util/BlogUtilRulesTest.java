/*
 * Checks three groups of blog helpers with Robolectric. The first is the follow-status rules of
 * BlogStatusUtils, on posts parsed from JSON by the app's Gson. The second is the wording of
 * TimeFormatUtils under a fixed Joda clock, and the third is the PagedList set-up and null
 * filtering of PagingUtils under a synchronous arch task executor. The clock and the executor are
 * global, so tearDown puts both back after every test.
 */
package news.letknow.blogs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.List;

import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.SimpleBlogDto;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The rules of blogs/util that the post and blog screens rest on: the follow state of a blog, the
 * times shown on posts, and the set-up of the paged lists.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogUtilRulesTest {

    @After
    public void tearDown() {
        // Returns the Joda clock to system time after the fixed instants set in the time test.
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        // Removing the delegate restores the default executors that the paging test replaced.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static PostDto post(String blogStatus, boolean approvalRequired, DateTime time) {
        // Builds the post as JSON and parses it with the app's own Gson. This way the time goes
        // through the same ISO formatter, and the status string maps onto SimpleBlogDto.Status as
        // it does for real responses.
        String json = "{\"time\":\"" + DateTimeUtils.getIsoFormatter().print(time) + "\","
                + "\"author\":{\"blog\":{\"id\":7,\"status\":\"" + blogStatus + "\","
                + "\"approvalRequired\":" + approvalRequired + "}}}";
        return GsonProvider.createGson().fromJson(json, PostDto.class);
    }

    @Test
    public void followStateMovesAndDispatchesByTheBlogsStatus() {
        DateTime now = DateTime.now();
        // The next status from NONE depends on approvalRequired: a blog that needs approval goes
        // to REQUESTED, an open one straight to APPROVED. APPROVED goes back to NONE, and
        // REQUESTED stays REQUESTED.
        assertEquals(SimpleBlogDto.Status.REQUESTED,
                BlogStatusUtils.getNextStatus(BlogStatusUtils.getBlogOf(post("NONE", true, now))));
        assertEquals(SimpleBlogDto.Status.APPROVED,
                BlogStatusUtils.getNextStatus(BlogStatusUtils.getBlogOf(post("NONE", false, now))));
        assertEquals(SimpleBlogDto.Status.NONE,
                BlogStatusUtils.getNextStatus(BlogStatusUtils.getBlogOf(post("APPROVED", false, now))));
        assertEquals(SimpleBlogDto.Status.REQUESTED,
                BlogStatusUtils.getNextStatus(BlogStatusUtils.getBlogOf(post("REQUESTED", true, now))));

        // Records which callback dispatchStatus picks for each status, in call order.
        List<String> calls = new ArrayList<>();
        for (String status : new String[]{"APPROVED", "REQUESTED", "NONE"}) {
            BlogStatusUtils.dispatchStatus(post(status, false, now),
                    s -> calls.add("other:" + s), s -> calls.add("approved:" + s));
        }
        // APPROVED reaches the second callback, NONE reaches the first, and REQUESTED calls
        // neither, so exactly two entries appear.
        assertEquals("[approved:APPROVED, other:NONE]", calls.toString());
    }

    @Test
    public void postTimesAreRelativeThenYesterdayThenTheFullDate() {
        Context context = RuntimeEnvironment.getApplication();
        DateTime now = new DateTime(2024, 3, 10, 12, 0);
        // Fixes Joda's current time at noon so every relative label is measured from that instant.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(now.getMillis());

        // Under a minute reads as just now, and minutes and hours count back from the clock. A
        // post three days back falls to the full day.month.year hours:minutes form.
        assertEquals("just now", TimeFormatUtils.formatRelativeTime(context, now.minusSeconds(30)));
        assertEquals("5 minutes ago", TimeFormatUtils.formatRelativeTime(context, now.minusMinutes(5)));
        assertEquals("3 hours ago", TimeFormatUtils.formatRelativeTime(context, now.minusHours(3)));
        assertEquals("07.03.2024 09:15", TimeFormatUtils.formatRelativeTime(context, new DateTime(2024, 3, 7, 9, 15)));

        // Shortly after midnight, a post from the evening before is "yesterday", not hours ago.
        DateTime justAfterMidnight = new DateTime(2024, 3, 10, 1, 0);
        // At 01:00 a post from 23:00 the night before is only two hours old, yet it is labelled by
        // its calendar day.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(justAfterMidnight.getMillis());
        assertEquals("yesterday at 23:00",
                TimeFormatUtils.formatRelativeTime(context, new DateTime(2024, 3, 9, 23, 0)));

        // Puts the clock back at noon, because the midnight case moved it.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(now.getMillis());
        // Scheduled times name today or tomorrow by calendar day. A time four days ahead shows
        // day.month without the year.
        assertEquals("today at 15:30",
                TimeFormatUtils.formatScheduledTime(post("NONE", false, new DateTime(2024, 3, 10, 15, 30))));
        assertEquals("tomorrow at 08:05",
                TimeFormatUtils.formatScheduledTime(post("NONE", false, new DateTime(2024, 3, 11, 8, 5))));
        assertEquals("14.03 at 09:00",
                TimeFormatUtils.formatScheduledTime(post("NONE", false, new DateTime(2024, 3, 14, 9, 0))));
    }

    /** Positions 0..count-1, served a range at a time. */
    private static class NumbersSource extends PositionalDataSource<Integer> {
        /**
         * Every load size asked for, in order, so the test can see what the first load requested.
         */
        final List<Integer> requested = new ArrayList<>();

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<Integer> callback) {
            requested.add(params.requestedLoadSize);
            // Starts at position 0 and uses the onResult form that gives no total count.
            callback.onResult(range(0, params.requestedLoadSize), 0);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Integer> callback) {
            requested.add(params.loadSize);
            callback.onResult(range(params.startPosition, params.loadSize));
        }

        private static List<Integer> range(int start, int size) {
            List<Integer> list = new ArrayList<>();
            // Caps at 25 items, so a range past the end is cut short or comes back empty; for
            // example, range(20, 10) gives 20 to 24.
            for (int i = start; i < Math.min(start + size, 25); i++) {
                list.add(i);
            }
            return list;
        }
    }

    @Test
    public void pagedListsLoadOnePageFirstWithoutPlaceholdersAndObserveOnlyValues() {
        // Runs disk and main-thread work inline and reports the caller as the main thread, so
        // building and observing the LiveData finish before the next line.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // A resumed activity serves as the lifecycle owner, so observers get values at once.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NumbersSource source = new NumbersSource();
        // Page size 5 and prefetch distance 10.
        LiveData<PagedList<Integer>> pages = PagingUtils.createPagedList(() -> source, 5, 10);

        List<PagedList<Integer>> seen = new ArrayList<>();
        PagingUtils.observeNonNull(controller.get(), pages, seen::add);
        // The first list arrives as soon as the observer is added.
        assertEquals(1, seen.size());
        PagedList<Integer> list = seen.get(0);
        // The first load asked for 5, which is one page. With placeholders off, the list holds
        // just those 5 loaded items.
        assertEquals(5, (int) source.requested.get(0));
        assertEquals(5, list.getConfig().pageSize);
        assertEquals(10, list.getConfig().prefetchDistance);
        assertFalse(list.getConfig().enablePlaceholders);
        assertEquals(5, list.size());

        MutableLiveData<String> values = new MutableLiveData<>();
        List<String> got = new ArrayList<>();
        PagingUtils.observeNonNull(controller.get(), values, got::add);
        // The null value is skipped, and only the later non-null value reaches the callback.
        values.setValue(null);
        values.setValue("a");
        assertEquals("[a]", got.toString());
    }
}
