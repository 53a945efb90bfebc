package news.letknow.blogs.feature.sharedmedia.repository;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.blogs.util.DateTimeUtils;
import news.letknow.core.base.data.PagedDataSource;
import news.letknow.util.api.ApiException;

/**
 * One kind of a blog's shared media, page by page from the server, with a date row before the
 * items of each day.
 */
abstract class SharedMediaRepository<T> extends PagedDataSource<T> {

    private static final String DATE_PATTERN = "d MMMM yyyy";

    @Nullable
    protected final Long blogId;
    /** How many items the server has given: the date rows are not counted. */
    private int serverOffset;
    private String lastDate;

    SharedMediaRepository(@Nullable Long blogId) {
        this.blogId = blogId;
    }

    /** One page of the items from the server. */
    protected abstract List<T> fetch(BlogApi api, String token, int offset, int limit) throws ApiException;

    @Nullable
    protected abstract DateTime dateOf(T item);

    protected abstract T dateItem(String title);

    @Override
    protected List<T> loadPage(int offset, int limit) throws ApiException {
        if (offset == 0) {
            serverOffset = 0;
            lastDate = null;
        }
        List<T> items = fetch(createApi(BlogApi.class), currentQuery(), serverOffset, limit);
        List<T> page = new ArrayList<>();
        if (items == null) {
            return page;
        }
        serverOffset += items.size();
        for (T item : items) {
            DateTime date = dateOf(item);
            String title = date == null ? "" : DateTimeUtils.formatDateTime(DATE_PATTERN, date);
            if (!title.equals(lastDate)) {
                lastDate = title;
                page.add(dateItem(title));
            }
            page.add(item);
        }
        return page;
    }
}
