/*
 * Supplies a blog's videos to SharedMediaRepository, which pages through them and puts a
 * DateItemVideo row before each day's items. fetch asks the blog API for one page at the offset
 * the base keeps for the server. dateOf gives the day an item is grouped by, and dateItem makes
 * the row for that day's title.
 */
package news.letknow.blogs.feature.sharedmedia.repository;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemVideo;
import news.letknow.swagger.model.VideosResponse;
import news.letknow.swagger.model.VideoWithDateDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

/**
 * The videos of a blog's posts, grouped by date.
 */
public class VideosRepository extends SharedMediaRepository<VideoWithDateDto> {

    public VideosRepository(@Nullable Long blogId) {
        super(blogId);
    }

    @Override
    protected List<VideoWithDateDto> fetch(BlogApi api, String token, int offset, int limit) throws ApiException {
        VideosResponse response = ApiCallHelper.execute(api.getBlogVideos(token, blogId, offset, limit));
        // A null response gives null, and the base turns that into an empty page.
        return response == null ? null : response.getList();
    }

    @Override
    protected DateTime dateOf(VideoWithDateDto item) {
        return item.getDate();
    }

    @Override
    protected VideoWithDateDto dateItem(String title) {
        return new DateItemVideo(title);
    }

    /** Items by their id, date rows by their title. */
    @Override
    protected String keyOf(VideoWithDateDto item) {
        // The "date " prefix keeps a date row's key apart from the keys made from numeric ids.
        return item instanceof DateItemVideo ? "date " + ((DateItemVideo) item).getDateTitle() : String.valueOf(item.getId());
    }
}
