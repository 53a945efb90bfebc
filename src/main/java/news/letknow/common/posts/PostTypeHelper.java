package news.letknow.common.posts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import news.letknow.api.BlogApi;
import news.letknow.api.BookmarkApi;
import news.letknow.api.PostApi;
import news.letknow.api.UserBlogApi;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.core.base.data.PagedDataSource;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.PostsResponse;
import news.letknow.swagger.model.VotesSumResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiException;
import news.letknow.util.api.BlogCallback;

/**
 * The kinds of post lists and what each allows; an instance is the list of one kind (of one blog)
 * and runs the actions on its posts, loading the list again after each change.
 */
public class PostTypeHelper extends PagedDataSource<ExtendedPostDto> {

    /** The lists made and still in use, so that a post changed in one reaches the others. */
    private static final Set<PostTypeHelper> LISTS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static PostTypeHelper store;

    private Long blogId;
    private final PostStatus type;
    private final MutableLiveData<Boolean> pinned = new MutableLiveData<>(false);
    private String query;

    public PostTypeHelper(Long blogId, PostStatus type) {
        this.blogId = blogId;
        this.type = type;
        LISTS.add(this);
    }

    /** The store that tells every list of a post changed in one of them. */
    public static synchronized PostTypeHelper getInstance() {
        if (store == null) {
            store = new PostTypeHelper(null, PostStatus.FEED);
        }
        return store;
    }

    /**
     * The post was pinned or unpinned (pinned true), or bookmarked or not, in one list: every list
     * loads anew from the server, so those that hold it, or that it joins or leaves, show it as it is.
     * A list not on screen loads when it is shown again.
     */
    public void notifyStore(ExtendedPostDto post, boolean pinned) {
        List<PostTypeHelper> lists;
        synchronized (LISTS) {
            lists = new ArrayList<>(LISTS);
        }
        for (PostTypeHelper list : lists) {
            list.reload();
        }
    }

    /** The post's bookmark was changed on its details screen: the lists hear of it. */
    public void updateBookmark(ExtendedPostDto post, boolean bookmarked) {
        notifyStore(post, false);
    }

    public static PostTypeHelper forFeed() {
        return new PostTypeHelper(null, PostStatus.FEED);
    }

    /** What a search list looks for: a text, or a #hashtag; the list is loaded anew for it. */
    public void setQuery(String query) {
        this.query = query;
        reload();
    }

    /** True while the list holds a pinned post. */
    public LiveData<Boolean> getPinned() {
        return pinned;
    }

    @Override
    protected List<ExtendedPostDto> loadPage(int offset, int limit) throws ApiException {
        String token = currentQuery();
        PostsResponse response;
        if (type == PostStatus.BOOKMARKS) {
            response = ApiCallHelper.execute(createApi(BookmarkApi.class).getBookmarks(token, offset, limit));
        } else {
            response = ApiCallHelper.execute(createApi(PostApi.class).getPosts(token, offset, limit, listBlogId(token),
                    type == PostStatus.PINNED_OWN ? Boolean.TRUE : null, type == PostStatus.DRAFTS ? Boolean.TRUE : null,
                    type == PostStatus.SCHEDULED ? Boolean.TRUE : null, null, null, null, searched(true), searched(false), null));
        }
        List<ExtendedPostDto> page = ExtendedPostDto.fromList(response.getList());
        if (offset == 0) {
            boolean anyPinned = false;
            for (ExtendedPostDto post : page) {
                anyPinned |= post.isPinned();
            }
            pinned.postValue(anyPinned);
        }
        return page;
    }

    /** The feed and searches have no blog; the own lists without an id are those of the user's blog. */
    private Long listBlogId(String token) throws ApiException {
        boolean allBlogs = type == PostStatus.FEED || type == PostStatus.SEARCH;
        if (blogId == null && !allBlogs && type != PostStatus.BLOG) {
            blogId = ApiCallHelper.execute(createApi(UserBlogApi.class).getUserBlog(token)).getId();
        }
        return allBlogs ? null : blogId;
    }

    /** The query as hashtags (a query starting with #) or as text; null when it is the other kind. */
    private String searched(boolean hashtags) {
        if (type != PostStatus.SEARCH || query == null || query.startsWith("#") != hashtags) {
            return null;
        }
        return hashtags ? query.substring(1) : query;
    }

    @Override
    protected String keyOf(ExtendedPostDto item) {
        return String.valueOf(item.getId());
    }

    public void vote(ExtendedPostDto post, PostDto.VoteType vote, BlogCallback callback) {
        createApi(PostApi.class).votePost(currentQuery(), post.getId(), vote.getValue()).enqueue(new ApiCallback<VotesSumResponse>() {
            @Override
            protected void onSuccess(VotesSumResponse result) {
                post.setVote(vote);
                post.setRating(result.getVotesSum());
                reload();
                callback.onSuccess();
            }

            @Override
            protected void onError(news.letknow.util.api.ApiError error) {
                callback.onError(error);
            }
        });
    }

    public void addBookmark(ExtendedPostDto post, BlogCallback callback) {
        createApi(PostApi.class).putPostBookmark(currentQuery(), post.getId()).enqueue(reloading(callback, () -> setBookmarked(post, true)));
    }

    public void removeBookmark(ExtendedPostDto post, BlogCallback callback) {
        createApi(PostApi.class).deletePostBookmark(currentQuery(), post.getId()).enqueue(reloading(callback, () -> setBookmarked(post, false)));
    }

    /** Pins the post (replacing the pinned one when unpinOld) or, with pin false, unpins it. */
    public void load(ExtendedPostDto post, boolean pin, boolean unpinOld, BlogCallback callback) {
        PostApi api = createApi(PostApi.class);
        (pin ? api.pinPost(currentQuery(), post.getId(), unpinOld) : api.unpinPost(currentQuery())).enqueue(reloading(callback, () -> setPinned(post, pin)));
    }

    /** Unpins every post of the user's blog. */
    public void loadAll(BlogCallback callback) {
        createApi(UserBlogApi.class).deletePinnedPost(currentQuery()).enqueue(reloading(callback));
    }

    /** Deletes the user's own post. */
    public void reload(ExtendedPostDto post, BlogCallback callback) {
        createApi(UserBlogApi.class).deleteUserBlogPost(currentQuery(), post.getId()).enqueue(reloading(callback));
    }

    public void follow(ExtendedPostDto post) {
        createApi(BlogApi.class).putBlogReading(currentQuery(), post.getBlogId()).enqueue(reloading(null));
    }

    public void unfollow(ExtendedPostDto post) {
        createApi(BlogApi.class).deleteBlogReading(currentQuery(), post.getBlogId()).enqueue(reloading(null));
    }

    public void reportPost(ExtendedPostDto post, String reason, BlogCallback callback) {
        createApi(PostApi.class).complainPost(currentQuery(), post.getId(), reason).enqueue(ApiCallback.wrap(callback));
    }

    /** Takes back a post changed (or, when removed, deleted) on its details screen. */
    public void pin(ExtendedPostDto post, boolean removed) {
        reload();
    }

    /** The post is now pinned or not (or was changed on its details screen): the list loads anew. */
    public void setPinned(ExtendedPostDto item, boolean pinned) {
        reload();
    }

    /** The post is now bookmarked or not (or was changed on its details screen): the list loads anew. */
    public void setBookmarked(ExtendedPostDto item, boolean bookmarked) {
        reload();
    }

    private <T> ApiCallback<T> reloading(BlogCallback callback) {
        return reloading(callback, this::reload);
    }

    /** Runs changed (by default, reloads the list) once the request succeeds, then reports to the callback (if any). */
    private <T> ApiCallback<T> reloading(BlogCallback callback, Runnable changed) {
        return new ApiCallback<T>() {
            @Override
            protected void onSuccess(T result) {
                changed.run();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            protected void onError(news.letknow.util.api.ApiError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        };
    }

    /**
     * Which posts a list shows: a feed, one blog (own or other), bookmarks, pinned ones, the own
     * published, draft and scheduled posts, search results, or posts shared into a chat.
     */
    public enum PostStatus {
        FEED,
        MY_BLOG,
        BLOG,
        BOOKMARKS,
        PINNED_OWN,
        PUBLISHED,
        DRAFTS,
        SCHEDULED,
        SEARCH,
        MESSENGER;

        /** Posts shown in a chat are read-only: they cannot be edited or voted on. */
        public static boolean isBlocked(PostStatus status) {
            return status == MESSENGER;
        }

        /** Drafts and scheduled posts are not published yet. */
        public static boolean isUnpublished(PostStatus status) {
            return status == DRAFTS || status == SCHEDULED;
        }
    }
}
