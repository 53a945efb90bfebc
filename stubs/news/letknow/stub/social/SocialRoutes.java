/*
 * Stand-in for the social REST server (the endpoints): maps each path of news.letknow.api.* to
 * SocialStore and writes the answers as the app's own models (news.letknow.swagger.model.*) through
 * the app's Gson, so field names agree with what the app reads.
 */
package news.letknow.stub.social;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import news.letknow.api.client.GsonProvider;
import news.letknow.stub.social.SocialServer.HttpError;
import news.letknow.stub.social.SocialServer.Request;
import news.letknow.stub.social.SocialServer.Response;
import news.letknow.stub.social.SocialStore.Blog;
import news.letknow.stub.social.SocialStore.Comment;
import news.letknow.stub.social.SocialStore.Location;
import news.letknow.stub.social.SocialStore.Media;
import news.letknow.stub.social.SocialStore.MediaKind;
import news.letknow.stub.social.SocialStore.Post;
import news.letknow.stub.social.SocialStore.User;
import news.letknow.swagger.model.AudioDto;
import news.letknow.swagger.model.AudioWithDateDto;
import news.letknow.swagger.model.BlogDto;
import news.letknow.swagger.model.BlogResponse;
import news.letknow.swagger.model.BlogsResponse;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentRequest;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.swagger.model.CommentsResponse;
import news.letknow.swagger.model.HashTagsResponse;
import news.letknow.swagger.model.HashTagsWithCountResponse;
import news.letknow.swagger.model.LinkDto;
import news.letknow.swagger.model.LinkWithDateDto;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.LocationsResponse;
import news.letknow.swagger.model.LocationsWithCountResponse;
import news.letknow.swagger.model.PhotoWithDateDto;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.PostRequest;
import news.letknow.swagger.model.PostResponse;
import news.letknow.swagger.model.PostsResponse;
import news.letknow.swagger.model.SimpleBlogDto;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.swagger.model.SuggestedBlogsResponse;
import news.letknow.swagger.model.TempFileResponse;
import news.letknow.swagger.model.UserBlogRequest;
import news.letknow.swagger.model.UserBlogResponse;
import news.letknow.swagger.model.UserDto;
import news.letknow.swagger.model.UserResponse;
import news.letknow.swagger.model.UsersResponse;
import news.letknow.swagger.model.UsersResponseWithoutPagination;
import news.letknow.swagger.model.VideoDto;
import news.letknow.swagger.model.VideoWithDateDto;
import news.letknow.swagger.model.VotesSumResponse;

import org.joda.time.DateTime;

/**
 * The endpoint table of the social stand-in. String calls get "OK" as plain text, Object calls
 * get "{}", the rest the model the interface names.
 */
final class SocialRoutes {

    /** The app's own Gson setup, so dates and names read back as the app writes them. */
    private static final Gson GSON = new GsonProvider().getGson();

    private final SocialStore store;

    private SocialRoutes(SocialStore store) {
        this.store = store;
    }

    static void register(SocialServer server, SocialStore store) {
        new SocialRoutes(store).register(server);
    }

    private void register(SocialServer s) {
        // BlogApi
        s.route("GET", "blogs", r -> blogs(r, store.searchBlogs(me(r), r.query("searchText"), r.queryInt("offset"), r.queryInt("limit")), BlogsResponse.class));
        s.route("GET", "blogs/suggested", r -> blogs(r, store.suggestedBlogs(me(r), r.query("searchText"), r.queryInt("offset"), r.queryInt("limit")), SuggestedBlogsResponse.class));
        s.route("DELETE", "blogs/suggested/{id}", r -> {
            store.dismissSuggestion(me(r), r.pathLong("id"));
            return empty();
        });
        s.route("GET", "blogs/{id}", r -> {
            User me = me(r);
            return json(make(BlogResponse.class, "blog", blogDto(me, store.viewBlog(me, r.pathLong("id")))));
        });
        s.route("PUT", "blogs/{id}/reading", r -> ok(store.follow(me(r), r.pathLong("id")).name()));
        s.route("DELETE", "blogs/{id}/reading", r -> {
            store.unfollow(me(r), r.pathLong("id"));
            return ok("OK");
        });
        s.route("PUT", "blogs/{id}/notifications", r -> {
            store.setNotifying(me(r), r.pathLong("id"), true);
            return ok("OK");
        });
        s.route("DELETE", "blogs/{id}/notifications", r -> {
            store.setNotifying(me(r), r.pathLong("id"), false);
            return ok("OK");
        });
        s.route("GET", "blogs/{id}/readers", r -> {
            User me = me(r);
            List<User> all = store.blogReaders(me, r.pathLong("id"), r.query("searchText"), null, null);
            return users(all, r);
        });
        s.route("GET", "blogs/{id}/photos", r -> mediaList(media(r, MediaKind.PHOTOS), m -> withExtras(
                make(PhotoWithDateDto.class, "id", m.id, "postId", m.post.id, "url", m.url), "date", m.post.publishedAt())));
        s.route("GET", "blogs/{id}/videos", r -> mediaList(media(r, MediaKind.VIDEOS), m -> withExtras(
                make(VideoWithDateDto.class, "id", m.id, "videoUrl", m.url, "previewUrl", m.preview),
                "postId", m.post.id, "date", m.post.publishedAt())));
        s.route("GET", "blogs/{id}/links", r -> mediaList(media(r, MediaKind.LINKS), m -> withExtras(
                make(LinkWithDateDto.class, "id", m.id, "url", m.url, "title", m.title, "image", m.preview),
                "postId", m.post.id, "date", m.post.publishedAt())));
        s.route("GET", "blogs/{id}/audios", r -> mediaList(media(r, MediaKind.AUDIOS), m -> withExtras(
                make(AudioWithDateDto.class, "id", m.id), "postId", m.post.id, "url", m.url, "name", m.title,
                "duration", m.duration, "date", m.post.publishedAt())));

        // BookmarkApi
        s.route("GET", "bookmarks", r -> {
            User me = me(r);
            return posts(me, store.bookmarks(me, r.queryInt("offset"), r.queryInt("limit")));
        });

        // FileApi
        s.route("POST", "file/temp", r -> {
            User me = me(r);
            SocialServer.Part part = r.filePart();
            SocialStore.TempFile file = store.upload(me, part.fileName, part.contentType, part.content);
            return json(make(TempFileResponse.class, "url", file.url, "fileName", file.name));
        });
        s.route("GET", "files/{name}", r -> {
            SocialStore.TempFile file = store.file(r.path("name"));
            return new Response(200, file.contentType, file.content);
        });

        // LogsApi (no Authorization)
        s.route("POST", "logs/push/{pushId}", r -> {
            store.log("push " + r.path("pushId"));
            return ok("OK");
        });
        s.route("POST", "logs", r -> {
            if (r.body.length == 0) {
                throw new HttpError(400, "Empty logs");
            }
            store.log(r.bodyText());
            return ok("OK");
        });

        // PostApi
        s.route("GET", "posts", r -> {
            User me = me(r);
            SocialStore.PostQuery q = new SocialStore.PostQuery();
            q.offset = r.queryInt("offset");
            q.limit = r.queryInt("limit");
            q.blogId = r.queryLong("blogId");
            q.pinned = r.queryBool("pinned");
            q.draft = r.queryBool("draft");
            q.scheduled = r.queryBool("scheduled");
            q.latitude = r.queryDouble("latitude");
            q.longitude = r.queryDouble("longitude");
            q.locationName = r.query("locationName");
            q.hashTags = r.query("hashTags");
            q.searchText = r.query("searchText");
            q.withReposted = r.queryBool("withReposted");
            return posts(me, store.posts(me, q));
        });
        s.route("POST", "posts", r -> {
            User me = me(r);
            return json(make(PostResponse.class, "post", postDto(me, store.createPost(me, postEdit(r)))));
        });
        s.route("GET", "posts/{postId}", r -> {
            User me = me(r);
            return json(make(PostResponse.class, "post", postDto(me, store.openPost(me, r.pathLong("postId")))));
        });
        s.route("POST", "posts/{postId}", r -> {
            User me = me(r);
            return json(make(PostResponse.class, "post", postDto(me, store.updatePost(me, r.pathLong("postId"), postEdit(r)))));
        });
        s.route("POST", "posts/unpin", r -> {
            store.unpin(me(r));
            return empty();
        });
        s.route("PUT", "posts/{postId}/pin", r -> {
            store.pin(me(r), r.pathLong("postId"), r.queryBool("unPingOldPost"));
            return empty();
        });
        s.route("PUT", "posts/{postId}/bookmark", r -> {
            store.bookmark(me(r), r.pathLong("postId"), true);
            return ok("OK");
        });
        s.route("DELETE", "posts/{postId}/bookmark", r -> {
            store.bookmark(me(r), r.pathLong("postId"), false);
            return ok("OK");
        });
        s.route("PUT", "posts/{postId}/vote", r -> votes(store.votePost(me(r), r.pathLong("postId"), vote(r))));
        s.route("PUT", "posts/{postId}/complain", r -> {
            store.complainPost(me(r), r.pathLong("postId"), r.query("reason"));
            return ok("OK");
        });
        s.route("GET", "posts/locations", r -> {
            User me = me(r);
            return json(make(LocationsWithCountResponse.class, "list",
                    map(store.locations(me, r.query("searchText"), r.queryInt("offset"), r.queryInt("limit")), e -> locationDto(e.getKey()))));
        });
        s.route("GET", "posts/hashtags", r -> json(make(HashTagsWithCountResponse.class, "list",
                map(store.hashtags(me(r), r.query("searchText"), r.queryInt("offset"), r.queryInt("limit")), Map.Entry::getKey))));
        s.route("GET", "posts/{postId}/comments", r -> {
            User me = me(r);
            return comments(me, store.comments(me, r.pathLong("postId"), null, r.queryInt("offset"), r.queryInt("limit")));
        });
        s.route("POST", "posts/{postId}/comments", r -> {
            User me = me(r);
            return json(make(CommentResponse.class, "comment", commentDto(me, store.addComment(me, r.pathLong("postId"), commentEdit(r)))));
        });
        s.route("GET", "posts/{postId}/comments/{commentId}", r -> {
            User me = me(r);
            return comments(me, store.comments(me, r.pathLong("postId"), r.pathLong("commentId"), r.queryInt("offset"), r.queryInt("limit")));
        });
        s.route("DELETE", "posts/{postId}/comments/{commentId}", r -> {
            store.deleteComment(me(r), r.pathLong("postId"), r.pathLong("commentId"));
            return ok("OK");
        });
        s.route("PUT", "posts/{postId}/comments/{commentId}/vote", r ->
                votes(store.voteComment(me(r), r.pathLong("postId"), r.pathLong("commentId"), vote(r))));
        s.route("PUT", "posts/{postId}/comments/{commentId}/complain", r -> {
            store.complainComment(me(r), r.pathLong("postId"), r.pathLong("commentId"), r.query("reason"));
            return ok("OK");
        });

        // UserApi
        s.route("PUT", "user", r -> {
            User me = me(r);
            JsonObject body = jsonBody(r);
            store.updateProfile(me, string(body, "firstName"), string(body, "lastName"), string(body, "bio"),
                    string(body, "avatar"));
            return json(make(UserResponse.class, "data", userDto(me, me)));
        });
        s.route("GET", "user/username", r -> {
            if (!store.isUsernameFree(me(r), r.query("username"))) {
                throw new HttpError(409, "Username taken: " + r.query("username"));
            }
            return ok("OK");
        });
        s.route("PUT", "user/username", r -> {
            User me = me(r);
            store.updateUsername(me, string(jsonBody(r), "username"));
            return ok("OK");
        });
        s.route("PUT", "user/barong-id", r -> {
            store.updateBarongId(me(r), r.query("barongUserId"));
            return ok("OK");
        });
        s.route("POST", "user/contacts", r -> {
            User me = me(r);
            List<String> numbers = GSON.fromJson(r.bodyText(), new TypeToken<List<String>>() { }.getType());
            return json(make(UsersResponseWithoutPagination.class, "list", map(store.contacts(me, numbers), u -> simpleUser(me, u))));
        });
        s.route("PUT", "user/block", r -> {
            User me = me(r);
            JsonObject body = jsonBody(r);
            String id = string(body, "userId");
            store.blockUser(me, string(body, "number"), id == null ? null : Long.valueOf(id));
            return empty();
        });
        s.route("DELETE", "user/{number}/block", r -> {
            store.unblockUser(me(r), r.path("number"));
            return empty();
        });
        s.route("GET", "user/notifications", r -> notifications(me(r)));
        s.route("PUT", "user/notifications", r -> {
            User me = me(r);
            jsonBody(r).entrySet().forEach(e -> me.notificationSettings.add(e.getKey(), e.getValue()));
            return notifications(me);
        });
        s.route("GET", "user/counter/unread", r -> {
            JsonObject number = new JsonObject();
            number.addProperty("value", store.unreadCount(me(r)));
            return Response.json(number.toString());
        });
        s.route("POST", "user/onboarding", r -> {
            store.completeOnboarding(me(r));
            return ok("OK");
        });
        s.route("GET", "user/reading", r -> blogs(r, store.readingBlogs(me(r), r.query("searchText"), r.queryInt("offset"), r.queryInt("limit")), BlogsResponse.class));
        s.route("GET", "user/search/blogs", r -> blogs(r, store.searchBlogHistory(me(r)), BlogsResponse.class));
        s.route("DELETE", "user/search/blogs", r -> {
            store.clearSearchBlogs(me(r));
            return ok("OK");
        });
        s.route("POST", "user/search/blogs/{id}", r -> {
            store.addSearchBlog(me(r), r.pathLong("id"));
            return ok("OK");
        });
        s.route("GET", "user/search/hashtags", r -> json(make(HashTagsResponse.class, "list", store.searchHashtagHistory(me(r)))));
        s.route("GET", "user/search/locations", r -> json(make(LocationsResponse.class, "list",
                map(store.searchLocationHistory(me(r)), this::locationDto))));

        // UserBlogApi
        s.route("GET", "user/blog", r -> {
            User me = me(r);
            return json(userBlog(me, store.ownBlog(me)));
        });
        s.route("PUT", "user/blog", r -> {
            User me = me(r);
            return json(userBlog(me, store.updateOwnBlog(me, blogEdit(r))));
        });
        s.route("GET", "user/blog/readers", r -> users(store.ownReaders(me(r), r.query("type"), r.query("searchText")), r));
        s.route("PUT", "user/blog/readers/requests", r -> ok(String.valueOf(store.approveAllRequests(me(r)))));
        s.route("PUT", "user/blog/readers/requests/{id}", r -> {
            store.approveRequest(me(r), r.pathLong("id"));
            return ok("OK");
        });
        s.route("DELETE", "user/blog/readers/requests/{id}", r -> {
            store.rejectRequest(me(r), r.pathLong("id"));
            return ok("OK");
        });
        s.route("PUT", "user/blog/readers/blocks/{id}", r -> {
            store.blockReader(me(r), r.pathLong("id"));
            return ok("OK");
        });
        s.route("DELETE", "user/blog/readers/blocks/{id}", r -> {
            store.unblockReader(me(r), r.pathLong("id"));
            return ok("OK");
        });
        s.route("DELETE", "user/blog/readers/blocks", r -> {
            store.unblockAllReaders(me(r));
            return ok("OK");
        });
        s.route("DELETE", "user/blog/posts/pin", r -> {
            store.unpin(me(r));
            return ok("OK");
        });
        s.route("DELETE", "user/blog/posts/{id}", r -> {
            store.deletePost(me(r), r.pathLong("id"));
            return ok("OK");
        });

        // UserProfileApi
        s.route("GET", "users/{number}/profile", r -> {
            User me = me(r);
            return json(make(UserResponse.class, "data", userDto(me, store.profile(r.path("number")))));
        });
    }

    // ---------------------------------------------------------------- requests

    private User me(Request r) {
        return store.user(r.identity(), r.password());
    }

    private static <T> T body(Request r, Class<T> type) {
        try {
            T body = GSON.fromJson(r.bodyText(), type);
            if (body == null) {
                throw new HttpError(400, "A " + type.getSimpleName() + " body is required");
            }
            return body;
        } catch (com.google.gson.JsonParseException e) {
            throw new HttpError(400, "Bad " + type.getSimpleName() + ": " + e.getMessage());
        }
    }

    /** The body as a JSON object (the models of these bodies name no fields yet). */
    private static JsonObject jsonBody(Request r) {
        try {
            JsonElement body = JsonParser.parseString(r.bodyText());
            if (!body.isJsonObject()) {
                throw new HttpError(400, "A JSON object body is required");
            }
            return body.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new HttpError(400, "Bad JSON: " + e.getMessage());
        }
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The vote of ?state=: UP +1, DOWN -1, NONE 0. */
    private static int vote(Request r) {
        String state = r.query("state");
        if (state == null) {
            throw new HttpError(400, "state is required");
        }
        switch (state.toUpperCase(Locale.ROOT)) {
            case "UP":
                return 1;
            case "DOWN":
                return -1;
            case "NONE":
                return 0;
            default:
                throw new HttpError(400, "Unknown state " + state);
        }
    }

    private SocialStore.PostEdit postEdit(Request r) {
        PostRequest body = body(r, PostRequest.class);
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = (String) read(body, "title");
        edit.text = (String) read(body, "text");
        edit.tags = list(read(body, "tags"));
        edit.images = list(read(body, "images"));
        edit.location = location(read(body, "location"));
        Object video = read(body, "video");
        if (video != null) {
            edit.videoUrl = (String) read(video, "url");
            edit.videoThumbnail = (String) read(video, "preview");
        }
        Object audio = read(body, "audio");
        if (audio != null) {
            // The app puts the uploaded file's URL in the audio's name when it has no url.
            String url = (String) read(audio, "url");
            String name = (String) read(audio, "name");
            edit.audioFileUrl = url != null ? url : name;
            edit.audioName = url != null ? name : null;
            Object duration = read(audio, "duration");
            edit.audioDuration = duration == null ? null : ((Number) duration).doubleValue();
        }
        edit.audioLink = (String) read(body, "audioUrl");
        edit.draft = (Boolean) read(body, "draft");
        edit.scheduled = (Boolean) read(body, "scheduled");
        edit.publishDate = millis(read(body, "publishDate"));
        edit.repostId = (Long) read(body, "repostId");
        return edit;
    }

    private SocialStore.CommentEdit commentEdit(Request r) {
        CommentRequest body = body(r, CommentRequest.class);
        SocialStore.CommentEdit edit = new SocialStore.CommentEdit();
        edit.text = (String) read(body, "text");
        edit.parentId = (Long) read(body, "parentId");
        edit.replyToId = (Long) read(body, "replyToId");
        for (String name : new String[]{"images", "videos", "files"}) {
            List<Object> sent = list(read(body, name));
            if (sent != null) {
                (name.equals("images") ? edit.images : name.equals("videos") ? edit.videos : edit.files).addAll(sent);
            }
        }
        return edit;
    }

    private SocialStore.BlogEdit blogEdit(Request r) {
        UserBlogRequest body = body(r, UserBlogRequest.class);
        SocialStore.BlogEdit edit = new SocialStore.BlogEdit();
        edit.name = (String) read(body, "name");
        edit.description = (String) read(body, "description");
        edit.image = (String) read(body, "image");
        edit.tags = list(read(body, "tags"));
        Object location = read(body, "location");
        edit.location = location instanceof String ? new Location((String) location, null, null, null) : location(location);
        edit.published = (Boolean) read(body, "published");
        edit.isPrivate = (Boolean) read(body, "isPrivate");
        edit.allowComments = (Boolean) read(body, "allowComments");
        edit.allowSharing = (Boolean) read(body, "allowSharing");
        edit.likesEnabled = (Boolean) read(body, "likesEnabled");
        return edit;
    }

    private static Location location(Object dto) {
        if (dto == null) {
            return null;
        }
        return new Location((String) read(dto, "name"), (Double) read(dto, "latitude"),
                (Double) read(dto, "longitude"), (String) read(dto, "address"));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object value) {
        return value == null ? null : new ArrayList<>((Collection<T>) value);
    }

    private static Long millis(Object date) {
        if (date instanceof DateTime) {
            return ((DateTime) date).getMillis();
        }
        if (date instanceof Date) {
            return ((Date) date).getTime();
        }
        return date == null ? null : ((Number) date).longValue();
    }

    // ---------------------------------------------------------------- answers

    private static Response ok(String text) {
        return Response.text(text);
    }

    private static Response empty() {
        return Response.json("{}");
    }

    private static Response json(Object model) {
        return Response.json(GSON.toJson(model));
    }

    static String quote(String text) {
        return new Gson().toJson(text);
    }

    private static <A, B> List<B> map(List<A> list, Function<A, B> f) {
        List<B> result = new ArrayList<>();
        for (A a : list) {
            result.add(f.apply(a));
        }
        return result;
    }

    private List<Media> media(Request r, MediaKind kind) {
        return store.media(me(r), r.pathLong("id"), kind, r.queryInt("offset"), r.queryInt("limit"));
    }

    private static Response mediaList(List<Media> list, Function<Media, JsonObject> item) {
        JsonObject result = new JsonObject();
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (Media m : list) {
            array.add(item.apply(m));
        }
        result.add("list", array);
        return Response.json(result.toString());
    }

    /** A model's JSON with keys the model does not name (yet) added. */
    private static JsonObject withExtras(Object model, Object... namesAndValues) {
        JsonObject json = GSON.toJsonTree(model).getAsJsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (!json.has((String) namesAndValues[i]) && value != null) {
                json.add((String) namesAndValues[i], GSON.toJsonTree(value instanceof Long && ((String) namesAndValues[i]).equals("date")
                        ? new DateTime((long) (Long) value) : value));
            }
        }
        return json;
    }

    private Response blogs(Request r, List<Blog> list, Class<?> type) {
        User me = me(r);
        return json(make(type, "list", map(list, b -> simpleBlog(me, b))));
    }

    /** Users paged by offset and limit, with the total before paging. */
    private Response users(List<User> all, Request r) {
        User me = me(r);
        List<User> page = SocialStore.page(all, r.queryInt("offset"), r.queryInt("limit"));
        return json(make(UsersResponse.class, "list", map(page, u -> simpleUser(me, u)), "total", all.size()));
    }

    private Response posts(User me, List<Post> list) {
        return json(make(PostsResponse.class, "list", map(list, p -> postDto(me, p))));
    }

    private Response comments(User me, List<Comment> list) {
        return json(make(CommentsResponse.class, "comments", map(list, c -> commentDto(me, c))));
    }

    private static Response votes(int sum) {
        return json(make(VotesSumResponse.class, "votesSum", sum));
    }

    private Response notifications(User me) {
        return Response.json(GSON.toJson(me.notificationSettings));
    }

    /** A user with their blog as the viewer sees it (posts' authors carry the blog's reading state). */
    private SimpleUserDto simpleUser(User viewer, User u) {
        return make(SimpleUserDto.class, "id", u.id, "firstName", u.firstName, "lastName", u.lastName,
                "username", u.username, "avatar", u.avatar,
                "blog", u.blogId == null ? null : simpleBlog(viewer, store.blog(u.blogId)));
    }

    private UserDto userDto(User viewer, User u) {
        return make(UserDto.class, "phoneNumber", u.number, "nickname", u.username, "firstName", u.firstName,
                "lastName", u.lastName, "bio", u.bio, "avatar", u.avatar,
                "blockedYou", store.hasBlocked(u, viewer), "barongUserId", u.barongUserId);
    }

    private String blogUrl(Blog b) {
        return store.getBaseUrl() + "blogs/" + b.id;
    }

    private SimpleBlogDto simpleBlog(User viewer, Blog b) {
        return make(SimpleBlogDto.class, "id", b.id, "name", b.name, "avatarUrl", b.imageUrl, "link", blogUrl(b),
                "status", store.readState(viewer, b).name(), "approvalRequired", b.isPrivate,
                "commentsAllowed", b.allowComments);
    }

    private BlogDto blogDto(User viewer, Blog b) {
        return make(BlogDto.class, "id", b.id, "name", b.name, "description", b.description, "imageUrl", b.imageUrl,
                "url", blogUrl(b), "author", simpleUser(viewer, b.owner), "featured", b.featured,
                "subscribersCount", b.readerCount(), "isPrivate", b.isPrivate, "postsCount", store.publishedCount(b),
                "viewsCount", (int) b.views, "pinnedCount", store.pinnedCount(b), "status", store.readState(viewer, b).name(),
                "pinned", store.pinnedPost(b) != null, "notifying", b.isNotifying(viewer));
    }

    private UserBlogResponse userBlog(User me, Blog b) {
        return make(UserBlogResponse.class, "id", b.id, "name", b.name, "description", b.description,
                "imageUrl", b.imageUrl, "url", blogUrl(b), "author", simpleUser(me, me), "allowComments", b.allowComments,
                "allowSharing", b.allowSharing, "likesEnabled", b.likesEnabled, "followerCount", b.readerCount(), "postCount", store.publishedCount(b),
                "readerCount", b.readerCount(), "pinnedCount", store.pinnedCount(b), "isPrivate", b.isPrivate, "tags", b.tags,
                "location", b.location != null ? b.location.name() : null, "published", b.published);
    }

    private LocationDto locationDto(Location l) {
        return make(LocationDto.class, "name", l.name(), "latitude", l.latitude, "longitude", l.longitude, "address", l.address);
    }

    private PostDto postDto(User viewer, Post p) {
        Post original = store.original(p);
        int vote = p.vote(viewer);
        return make(PostDto.class, "id", p.id, "title", p.title, "text", p.text, "tags", p.tags, "images", p.images,
                "video", p.videoUrl == null ? null : make(VideoDto.class, "url", p.videoUrl, "preview", p.videoThumbnail),
                "audio", p.audioFileUrl == null ? null : make(AudioDto.class, "url", p.audioFileUrl, "name", p.audioName,
                        "duration", p.audioDuration),
                "audioLink", p.audioLink == null ? null : make(LinkDto.class, "url", p.audioLink),
                "location", p.location == null ? null : locationDto(p.location),
                "publishDate", p.publishDate, "scheduled", p.scheduled, "time", p.publishedAt(),
                "author", simpleUser(viewer, p.author), "blog", simpleBlog(viewer, p.blog),
                "repost", original == null ? null : postDto(viewer, original),
                "repostComment", p.repostOf == null || p.text == null || p.text.isEmpty() ? null : p.text,
                "rating", p.votesSum(), "commentsCount", store.commentsCount(p), "repostCount", store.repostCount(p),
                "vote", vote > 0 ? "UP" : vote < 0 ? "DOWN" : "NONE", "own", p.author == viewer, "pinned", p.pinned,
                "bookmarked", p.isBookmarked(viewer), "reposted", store.hasReposted(viewer, p),
                "locked", p.blog.isPrivate, "shareUrl", store.getBaseUrl() + "posts/" + p.id);
    }

    private CommentDto commentDto(User viewer, Comment c) {
        int vote = c.vote(viewer);
        return make(CommentDto.class, "id", c.id, "text", c.text, "createdAt", c.createdAt, "updatedAt", c.updatedAt,
                "rating", c.votesSum(), "author", simpleUser(viewer, c.author), "postId", c.post.id, "parentId", c.parentId,
                "repliesCount", store.repliesCount(c), "myVote", vote > 0 ? "UP" : vote < 0 ? "DOWN" : "NONE",
                "deleted", c.deleted, "edited", c.edited, "blogId", c.post.blog.id, "level", c.level,
                "image", c.images.isEmpty() ? null : c.images.get(0),
                "video", c.videos.isEmpty() ? null : c.videos.get(0),
                "audio", c.files.isEmpty() ? null : c.files.get(0));
    }

    // ---------------------------------------------------------------- model fields

    /**
     * A model with the named fields set. The app's models have only the setters the app calls, so
     * the fields are written directly; a name the model lacks fails loudly. Numbers, millis and
     * enum names are converted to the field's type.
     */
    static <T> T make(Class<T> type, Object... namesAndValues) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < namesAndValues.length; i += 2) {
                Field field = field(type, (String) namesAndValues[i]);
                Object value = convert(namesAndValues[i + 1], field.getType());
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(model, value);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getSimpleName(), e);
        }
    }

    /** The value of a model's field by its Java name. */
    static Object read(Object model, String name) {
        try {
            return field(model.getClass(), name).get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException(type.getSimpleName() + " has no field " + name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> to) {
        if (value == null || to.isInstance(value)) {
            return value;
        }
        if (to.isEnum()) {
            return Enum.valueOf((Class<Enum>) to, value.toString());
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (to == Long.class || to == long.class) {
                return n.longValue();
            }
            if (to == Integer.class || to == int.class) {
                return n.intValue();
            }
            if (to == Double.class || to == double.class) {
                return n.doubleValue();
            }
            if (to == Float.class || to == float.class) {
                return n.floatValue();
            }
            if (to == String.class) {
                return n.toString();
            }
            if (to == DateTime.class) {
                return new DateTime(n.longValue());
            }
            if (to == Date.class) {
                return new Date(n.longValue());
            }
        }
        if (to == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (to == String.class) {
            return value.toString();
        }
        throw new IllegalStateException("Cannot put a " + value.getClass().getSimpleName() + " into " + to.getSimpleName());
    }
}
