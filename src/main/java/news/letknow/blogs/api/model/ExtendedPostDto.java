package news.letknow.blogs.api.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import news.letknow.api.client.GsonProvider;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.SimpleBlogDto;

/**
 * A post of the social API as the app's blog screens and caches hold it.
 */
public class ExtendedPostDto extends PostDto {

    private static final Gson GSON = new GsonProvider().getGson();

    /** The same post as an ExtendedPostDto (null for null). */
    public static ExtendedPostDto fromPostDto(PostDto post) {
        if (post == null || post instanceof ExtendedPostDto) {
            return (ExtendedPostDto) post;
        }
        return GSON.fromJson(GSON.toJsonTree(post), ExtendedPostDto.class);
    }

    public static List<ExtendedPostDto> fromList(List<PostDto> posts) {
        List<ExtendedPostDto> result = new ArrayList<>();
        if (posts != null) {
            for (PostDto post : posts) {
                result.add(fromPostDto(post));
            }
        }
        return result;
    }

    public Long getBlogId() {
        return getBlog() != null ? getBlog().getId() : null;
    }

    /** True when the viewer reads the post's blog. */
    public boolean getIsSubscribed() {
        return getBlog() != null && getBlog().getStatus() == SimpleBlogDto.Status.APPROVED;
    }

    /** The viewer's own post: its status (edit, pin, delete) is theirs to change. */
    public boolean isAvailable() {
        return isOwn();
    }

    /** A post hidden by a moderator opens no details. */
    public boolean isReadOnly() {
        return isModeratorHidden();
    }

    /** A post shown as a chat message carries no blog, nor the counts of one. */
    public boolean isMessage() {
        return getBlog() == null;
    }

    public ExtendedPostDto getRepostedPost() {
        return fromPostDto(getRepost());
    }

    public SimpleBlogDto getRepostedBlog() {
        return getRepost() != null ? getRepost().getBlog() : null;
    }
}
