/*
 * Supplies a blog's audios to SharedMediaRepository, which pages through them and puts a
 * DateItemAudio row before each day's items. fetch asks the blog API for one page at the offset
 * the base keeps for the server. dateOf gives the day an item is grouped by, and dateItem makes
 * the row for that day's title.
 */
package news.letknow.blogs.feature.sharedmedia.repository;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;

import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.sharedmedia.pojos.DateItemAudio;
import news.letknow.swagger.model.AudiosResponse;
import news.letknow.swagger.model.AudioWithDateDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

/**
 * The audios of a blog's posts, grouped by date.
 */
public class AudioRepository extends SharedMediaRepository<AudioWithDateDto> {

    public AudioRepository(@Nullable Long blogId) {
        super(blogId);
    }

    @Override
    protected List<AudioWithDateDto> fetch(BlogApi api, String token, int offset, int limit) throws ApiException {
        AudiosResponse response = ApiCallHelper.execute(api.getBlogAudios(token, blogId, offset, limit));
        // A null response gives null, and the base turns that into an empty page.
        return response == null ? null : response.getList();
    }

    @Override
    protected DateTime dateOf(AudioWithDateDto item) {
        return item.getDate();
    }

    @Override
    protected AudioWithDateDto dateItem(String title) {
        return new DateItemAudio(title);
    }

    /** Items by their id, date rows by their title. */
    @Override
    protected String keyOf(AudioWithDateDto item) {
        // The "date " prefix keeps a date row's key apart from the keys made from numeric ids.
        return item instanceof DateItemAudio ? "date " + ((DateItemAudio) item).getDateTitle() : String.valueOf(item.getId());
    }
}
