/*
 * Supplies a blog's links to SharedMediaRepository, which pages through them and puts a
 * DateItemLink row before each day's items. fetch asks the blog API for one page at the offset the
 * base keeps for the server. dateOf gives the day an item is grouped by, and dateItem makes the
 * row for that day's title.
 */
package news.letknow.blogs.feature.sharedmedia.repository;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemLink;
import news.letknow.swagger.model.LinksResponse;
import news.letknow.swagger.model.LinkWithDateDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

/**
 * The links of a blog's posts, grouped by date.
 */
public class LinksRepository extends SharedMediaRepository<LinkWithDateDto> {

    public LinksRepository(@Nullable Long blogId) {
        super(blogId);
    }

    @Override
    protected List<LinkWithDateDto> fetch(BlogApi api, String token, int offset, int limit) throws ApiException {
        LinksResponse response = ApiCallHelper.execute(api.getBlogLinks(token, blogId, offset, limit));
        // A null response gives null, and the base turns that into an empty page.
        return response == null ? null : response.getList();
    }

    @Override
    protected DateTime dateOf(LinkWithDateDto item) {
        return item.getDate();
    }

    @Override
    protected LinkWithDateDto dateItem(String title) {
        return new DateItemLink(title);
    }

    /** Items by their id, date rows by their title. */
    @Override
    protected String keyOf(LinkWithDateDto item) {
        // The "date " prefix keeps a date row's key apart from the keys made from numeric ids.
        return item instanceof DateItemLink ? "date " + ((DateItemLink) item).getDateTitle() : String.valueOf(item.getId());
    }
}
