/*
 * Supplies a blog's photos to SharedMediaRepository, which pages through them and puts a
 * DateItemPhoto row before each day's items. fetch asks the blog API for one page at the offset
 * the base keeps for the server. dateOf gives the day an item is grouped by, and dateItem makes
 * the row for that day's title.
 */
package news.letknow.blogs.feature.sharedmedia.repository;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemPhoto;
import news.letknow.swagger.model.PhotosResponse;
import news.letknow.swagger.model.PhotoWithDateDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

/**
 * The photos of a blog's posts, grouped by date.
 */
public class PhotosRepository extends SharedMediaRepository<PhotoWithDateDto> {

    public PhotosRepository(@Nullable Long blogId) {
        super(blogId);
    }

    @Override
    protected List<PhotoWithDateDto> fetch(BlogApi api, String token, int offset, int limit) throws ApiException {
        PhotosResponse response = ApiCallHelper.execute(api.getBlogPhotos(token, blogId, offset, limit));
        // A null response gives null, and the base turns that into an empty page.
        return response == null ? null : response.getList();
    }

    @Override
    protected DateTime dateOf(PhotoWithDateDto item) {
        return item.getDate();
    }

    @Override
    protected PhotoWithDateDto dateItem(String title) {
        return new DateItemPhoto(title);
    }

    /** Items by their id, date rows by their title. */
    @Override
    protected String keyOf(PhotoWithDateDto item) {
        // The "date " prefix keeps a date row's key apart from the keys made from numeric ids.
        return item instanceof DateItemPhoto ? "date " + ((DateItemPhoto) item).getDateTitle() : String.valueOf(item.getId());
    }
}
