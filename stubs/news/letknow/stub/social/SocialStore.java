/*
 * Stand-in for the social REST server (state and rules): in-memory users, blogs, readers, posts,
 * comments, votes, bookmarks, pins, complaints, search history and temp files, changed only by the
 * requests SocialServer routes here.
 */
package news.letknow.stub.social;

import news.letknow.stub.social.SocialServer.HttpError;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The social server's state and rules. All public methods are synchronized; each takes the caller
 * (resolved from the Authorization header by {@link #user(String)}) and throws
 * {@link HttpError} with the status the app checks: 400 bad input, 401 no caller, 403 not
 * allowed, 404 unknown, 409 conflict (a second pin, a taken username).
 */
public class SocialStore {

    /** Reading state of a user for a blog. */
    public enum ReadState { NONE, REQUESTED, APPROVED }

    /** Kinds of readers listed by user/blog/readers?type=. */
    public enum ReaderType { READERS, BLOCKED, REQUESTS }

    private static final int HISTORY_SIZE = 20;
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByIdentity = new HashMap<>();
    private final Map<Long, Blog> blogs = new LinkedHashMap<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final Map<String, TempFile> files = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private long nextUserId = 1;
    private long nextBlogId = 1;
    private long nextPostId = 1;
    private long nextCommentId = 1;
    private long nextFileId = 1;
    private long lastTime;
    private String baseUrl = "http://127.0.0.1" + SocialServer.PREFIX;

    /** The server's base URL, under which files and blogs get their URLs; set by SocialServer when it starts. */
    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    /** A strictly increasing clock, so items made in one millisecond still sort. */
    synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    // ---------------------------------------------------------------- users

    /**
     * The user of an identity (the Authorization value). An unknown identity registers a new user
     * whose number it is, with the password sent; a known one must send that password, else 401.
     */
    public synchronized User user(String identity, String password) {
        User user = usersByIdentity.get(identity);
        if (user == null) {
            user = new User(nextUserId++, identity, password);
            users.put(user.id, user);
            usersByIdentity.put(identity, user);
        } else if (!Objects.equals(user.password, password)) {
            throw new HttpError(401, "Wrong password for " + identity);
        }
        return user;
    }

    public synchronized User userById(long id) {
        User user = users.get(id);
        if (user == null) {
            throw new HttpError(404, "No user " + id);
        }
        return user;
    }

    /** The user with this number, or null; for tests that check what the server holds. */
    public synchronized User userByNumber(String number) {
        return findByNumber(number);
    }

    /** The profile of the user with this number (phone or account id); 404 when no one has it. */
    public synchronized User profile(String number) {
        User user = findByNumber(number);
        if (user == null && number.matches("\\d+")) {
            user = users.get(Long.parseLong(number));
        }
        if (user == null) {
            throw new HttpError(404, "No user with number " + number);
        }
        return user;
    }

    private User findByNumber(String number) {
        String digits = digits(number);
        for (User user : users.values()) {
            if (Objects.equals(user.number, number) || (!digits.isEmpty() && digits.equals(digits(user.number)))) {
                return user;
            }
        }
        return null;
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** Applies the non-null profile fields. */
    public synchronized User updateProfile(User user, String firstName, String lastName, String bio, String avatar) {
        if (firstName != null) {
            user.firstName = firstName;
        }
        if (lastName != null) {
            user.lastName = lastName;
        }
        if (bio != null) {
            user.bio = bio;
        }
        if (avatar != null) {
            user.avatar = resolveFile(avatar);
        }
        return user;
    }

    /** True when nobody else holds this username (case-insensitive). */
    public synchronized boolean isUsernameFree(User caller, String username) {
        if (username == null || username.trim().isEmpty()) {
            throw new HttpError(400, "Username required");
        }
        for (User user : users.values()) {
            if (user != caller && user.username != null && user.username.equalsIgnoreCase(username.trim())) {
                return false;
            }
        }
        return true;
    }

    /** Sets the username: 400 when blank or malformed, 409 when taken. */
    public synchronized void updateUsername(User user, String username) {
        if (username == null || !username.trim().matches("[A-Za-z0-9_.]{3,32}")) {
            throw new HttpError(400, "Username must be 3-32 letters, digits, '_' or '.'");
        }
        if (!isUsernameFree(user, username)) {
            throw new HttpError(409, "Username taken: " + username);
        }
        user.username = username.trim();
    }

    public synchronized void updateBarongId(User user, String barongUserId) {
        if (barongUserId == null || barongUserId.trim().isEmpty()) {
            throw new HttpError(400, "barongUserId required");
        }
        user.barongUserId = barongUserId.trim();
    }

    public synchronized void completeOnboarding(User user) {
        user.onboarded = true;
    }

    /** The registered users among these numbers, in the order given. */
    public synchronized List<User> contacts(User caller, List<String> numbers) {
        List<User> result = new ArrayList<>();
        if (numbers != null) {
            for (String number : numbers) {
                User user = findByNumber(number);
                if (user != null && user != caller && !result.contains(user)) {
                    result.add(user);
                }
            }
        }
        return result;
    }

    /** Blocks a user, found by number or id. */
    public synchronized void blockUser(User caller, String number, Long userId) {
        User target = number != null ? findByNumber(number) : userId != null ? users.get(userId) : null;
        if (target == null) {
            throw new HttpError(404, "No such user");
        }
        if (target == caller) {
            throw new HttpError(400, "Cannot block yourself");
        }
        caller.blockedUsers.add(target.id);
    }

    public synchronized void unblockUser(User caller, String number) {
        User target = findByNumber(number);
        if (target == null) {
            throw new HttpError(404, "No user with number " + number);
        }
        caller.blockedUsers.remove(target.id);
    }

    /** Whether owner has blocked viewer (profile's blockedYou). */
    public synchronized boolean hasBlocked(User owner, User viewer) {
        return owner.blockedUsers.contains(viewer.id);
    }

    /**
     * Posts in blogs the user reads (APPROVED), published by others, that the user has not opened
     * (GET posts/{id}).
     */
    public synchronized int unreadCount(User user) {
        int count = 0;
        for (Post post : posts.values()) {
            if (post.blog.owner != user && post.blog.readers.get(user.id) == ReadState.APPROVED
                    && isPublished(post) && !user.viewedPosts.contains(post.id)) {
                count++;
            }
        }
        return count;
    }

    public synchronized void log(String entry) {
        logs.add(entry);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** Users whose name, username or number contains the text (all when text is empty). */
    private static boolean userMatches(User user, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String needle = text.trim().toLowerCase(Locale.ROOT);
        for (String field : new String[]{user.firstName, user.lastName, user.username, user.number, user.displayName()}) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- files

    /** Keeps an uploaded file; its name is what requests then refer to. */
    public synchronized TempFile upload(User user, String originalName, String contentType, byte[] content) {
        if (content.length == 0) {
            throw new HttpError(400, "Empty file");
        }
        String safe = originalName == null ? "file" : originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        TempFile file = new TempFile("tmp" + nextFileId++ + "_" + safe, contentType, content, user.id);
        file.url = baseUrl + "files/" + file.name;
        files.put(file.name, file);
        return file;
    }

    public synchronized TempFile file(String name) {
        TempFile file = files.get(name);
        if (file == null) {
            throw new HttpError(404, "No file " + name);
        }
        return file;
    }

    /** A temp file name becomes its URL; a URL stays; anything else is 400. */
    private String resolveFile(String reference) {
        if (reference == null || reference.isEmpty()) {
            return null;
        }
        TempFile file = files.get(reference);
        if (file != null) {
            return file.url;
        }
        if (reference.contains("://")) {
            return reference;
        }
        throw new HttpError(400, "Unknown temp file " + reference);
    }

    // ---------------------------------------------------------------- blogs

    /** The caller's own blog, made on first use. */
    public synchronized Blog ownBlog(User user) {
        if (user.blogId == null) {
            Blog blog = new Blog(nextBlogId++, user, now());
            blog.name = user.displayName();
            blogs.put(blog.id, blog);
            user.blogId = blog.id;
        }
        return blogs.get(user.blogId);
    }

    /** Applies the non-null fields of an edit of the own blog. */
    public synchronized Blog updateOwnBlog(User user, BlogEdit edit) {
        Blog blog = ownBlog(user);
        String name = edit.name != null ? edit.name : edit.title;
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new HttpError(400, "Blog name required");
            }
            blog.name = name.trim();
        }
        if (edit.description != null) {
            blog.description = edit.description;
        }
        if (edit.image != null) {
            blog.imageUrl = edit.image.isEmpty() ? null : resolveFile(edit.image);
        }
        if (edit.tags != null) {
            blog.tags = new ArrayList<>(edit.tags);
        }
        if (edit.location != null) {
            blog.location = edit.location;
        }
        if (edit.published != null) {
            blog.published = edit.published;
        }
        if (edit.allowComments != null) {
            blog.allowComments = edit.allowComments;
        }
        if (edit.allowSharing != null) {
            blog.allowSharing = edit.allowSharing;
        }
        if (edit.likesEnabled != null) {
            blog.likesEnabled = edit.likesEnabled;
        }
        if (edit.isPrivate != null && edit.isPrivate != blog.isPrivate) {
            blog.isPrivate = edit.isPrivate;
            if (!blog.isPrivate) {
                // An open blog needs no approval: pending requests become readers.
                blog.readers.replaceAll((id, state) -> ReadState.APPROVED);
            }
        }
        return blog;
    }

    public synchronized Blog blog(long id) {
        Blog blog = blogs.get(id);
        if (blog == null) {
            throw new HttpError(404, "No blog " + id);
        }
        return blog;
    }

    /** A blog as a viewer opens it; a visit by someone else counts a view. */
    public synchronized Blog viewBlog(User viewer, long id) {
        Blog blog = blog(id);
        if (blog.owner != viewer) {
            blog.views++;
        }
        return blog;
    }

    public synchronized ReadState readState(User viewer, Blog blog) {
        ReadState state = blog.readers.get(viewer.id);
        return state == null ? ReadState.NONE : state;
    }

    /** Whether the viewer may see the blog's posts: its owner, or not blocked and (public or approved). */
    public synchronized boolean canRead(User viewer, Blog blog) {
        if (blog.owner == viewer) {
            return true;
        }
        if (blog.blocked.contains(viewer.id) || blog.owner.blockedUsers.contains(viewer.id)) {
            return false;
        }
        return !blog.isPrivate || blog.readers.get(viewer.id) == ReadState.APPROVED;
    }

    private void requireRead(User viewer, Blog blog) {
        if (!canRead(viewer, blog)) {
            throw new HttpError(403, "Blog " + blog.id + " is private");
        }
    }

    /** Follows a blog: a public one at once, a private one by a request its owner approves. */
    public synchronized ReadState follow(User user, long blogId) {
        Blog blog = blog(blogId);
        if (blog.owner == user) {
            throw new HttpError(400, "Cannot follow your own blog");
        }
        if (blog.blocked.contains(user.id) || blog.owner.blockedUsers.contains(user.id)) {
            throw new HttpError(403, "Blocked by the blog's owner");
        }
        if (blog.readers.get(user.id) != ReadState.APPROVED) {
            blog.readers.remove(user.id);
            blog.readers.put(user.id, blog.isPrivate ? ReadState.REQUESTED : ReadState.APPROVED);
        }
        return blog.readers.get(user.id);
    }

    /** Stops reading (or withdraws the request); notifications stop too. */
    public synchronized void unfollow(User user, long blogId) {
        Blog blog = blog(blogId);
        blog.readers.remove(user.id);
        blog.notifying.remove(user.id);
    }

    /** Notifications of new posts: only for a reader. */
    public synchronized void setNotifying(User user, long blogId, boolean on) {
        Blog blog = blog(blogId);
        if (on) {
            if (blog.owner != user && blog.readers.get(user.id) != ReadState.APPROVED) {
                throw new HttpError(403, "Only readers get notifications of blog " + blogId);
            }
            blog.notifying.add(user.id);
        } else {
            blog.notifying.remove(user.id);
        }
    }

    /** Blogs whose name or description contains the text, paged. */
    public synchronized List<Blog> searchBlogs(User viewer, String text, Integer offset, Integer limit) {
        return page(blogs.values().stream()
                .filter(b -> blogMatches(b, text))
                .filter(b -> !b.owner.blockedUsers.contains(viewer.id))
                .collect(Collectors.toList()), offset, limit);
    }

    private static boolean blogMatches(Blog blog, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String needle = text.trim().toLowerCase(Locale.ROOT);
        return (blog.name != null && blog.name.toLowerCase(Locale.ROOT).contains(needle))
                || (blog.description != null && blog.description.toLowerCase(Locale.ROOT).contains(needle));
    }

    /** Blogs the user reads (approved), paged, filtered by text. */
    public synchronized List<Blog> readingBlogs(User user, String text, Integer offset, Integer limit) {
        return page(blogs.values().stream()
                .filter(b -> b.readers.get(user.id) == ReadState.APPROVED)
                .filter(b -> blogMatches(b, text))
                .collect(Collectors.toList()), offset, limit);
    }

    /**
     * Blogs to suggest: others' blogs the user neither reads nor requested nor dismissed, the most
     * read first.
     */
    public synchronized List<Blog> suggestedBlogs(User user, String text, Integer offset, Integer limit) {
        return page(blogs.values().stream()
                .filter(b -> b.owner != user && !b.readers.containsKey(user.id))
                .filter(b -> !user.dismissedSuggestions.contains(b.id))
                .filter(b -> !b.blocked.contains(user.id) && !b.owner.blockedUsers.contains(user.id))
                .filter(b -> blogMatches(b, text))
                .sorted(Comparator.comparingInt((Blog b) -> -b.readerCount()).thenComparingLong(b -> b.id))
                .collect(Collectors.toList()), offset, limit);
    }

    public synchronized void dismissSuggestion(User user, long blogId) {
        blog(blogId);
        user.dismissedSuggestions.add(blogId);
    }

    /** Approved readers of a blog the viewer can read, paged, filtered by text. */
    public synchronized List<User> blogReaders(User viewer, long blogId, String text, Integer offset, Integer limit) {
        Blog blog = blog(blogId);
        requireRead(viewer, blog);
        return page(usersOf(blog, ReaderType.READERS, text), offset, limit);
    }

    /** The own blog's readers, blocked users or requests, filtered by text (unpaged). */
    public synchronized List<User> ownReaders(User owner, String type, String text) {
        ReaderType readerType;
        try {
            readerType = ReaderType.valueOf(type == null ? "READERS" : type.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "Unknown type " + type);
        }
        return usersOf(ownBlog(owner), readerType, text);
    }

    private List<User> usersOf(Blog blog, ReaderType type, String text) {
        List<User> result = new ArrayList<>();
        if (type == ReaderType.BLOCKED) {
            for (Long id : blog.blocked) {
                result.add(users.get(id));
            }
        } else {
            ReadState wanted = type == ReaderType.READERS ? ReadState.APPROVED : ReadState.REQUESTED;
            blog.readers.forEach((id, state) -> {
                if (state == wanted) {
                    result.add(users.get(id));
                }
            });
        }
        result.removeIf(u -> !userMatches(u, text));
        return result;
    }

    /** Approves one request on the own blog. */
    public synchronized void approveRequest(User owner, long userId) {
        Blog blog = ownBlog(owner);
        if (blog.readers.get(userId) != ReadState.REQUESTED) {
            throw new HttpError(404, "No request from user " + userId);
        }
        blog.readers.put(userId, ReadState.APPROVED);
    }

    /** Approves every pending request on the own blog (PUT on the whole requests collection). */
    public synchronized int approveAllRequests(User owner) {
        Blog blog = ownBlog(owner);
        int[] count = {0};
        blog.readers.replaceAll((id, state) -> {
            if (state == ReadState.REQUESTED) {
                count[0]++;
            }
            return ReadState.APPROVED;
        });
        return count[0];
    }

    public synchronized void rejectRequest(User owner, long userId) {
        Blog blog = ownBlog(owner);
        if (blog.readers.get(userId) != ReadState.REQUESTED) {
            throw new HttpError(404, "No request from user " + userId);
        }
        blog.readers.remove(userId);
    }

    /** Blocks a user from the own blog: they stop reading and cannot ask again. */
    public synchronized void blockReader(User owner, long userId) {
        Blog blog = ownBlog(owner);
        userById(userId);
        if (userId == owner.id) {
            throw new HttpError(400, "Cannot block yourself");
        }
        blog.readers.remove(userId);
        blog.notifying.remove(userId);
        blog.blocked.add(userId);
    }

    public synchronized void unblockReader(User owner, long userId) {
        if (!ownBlog(owner).blocked.remove(userId)) {
            throw new HttpError(404, "User " + userId + " is not blocked");
        }
    }

    public synchronized void unblockAllReaders(User owner) {
        ownBlog(owner).blocked.clear();
    }

    // ---------------------------------------------------------------- search history

    public synchronized void addSearchBlog(User user, long blogId) {
        blog(blogId);
        user.searchBlogs.remove(blogId);
        user.searchBlogs.addFirst(blogId);
        trim(user.searchBlogs);
    }

    public synchronized List<Blog> searchBlogHistory(User user) {
        return user.searchBlogs.stream().map(blogs::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    public synchronized void clearSearchBlogs(User user) {
        user.searchBlogs.clear();
    }

    public synchronized List<String> searchHashtagHistory(User user) {
        return new ArrayList<>(user.searchHashtags);
    }

    public synchronized List<Location> searchLocationHistory(User user) {
        return new ArrayList<>(user.searchLocations);
    }

    private static <T> void trim(LinkedList<T> list) {
        while (list.size() > HISTORY_SIZE) {
            list.removeLast();
        }
    }

    // ---------------------------------------------------------------- posts

    /** Creates a post in the caller's blog; a repost needs a visible original whose blog allows sharing. */
    public synchronized Post createPost(User user, PostEdit edit) {
        Blog blog = ownBlog(user);
        Post repost = null;
        if (edit.repostId != null) {
            repost = visiblePost(user, edit.repostId);
            if (!repost.blog.allowSharing && repost.blog.owner != user) {
                throw new HttpError(403, "Blog " + repost.blog.id + " does not allow sharing");
            }
        }
        validate(edit, repost != null);
        long now = now();
        Post post = new Post(nextPostId++, blog, user, now);
        post.repostOf = repost == null ? null : repost.id;
        apply(post, edit);
        posts.put(post.id, post);
        return post;
    }

    /** Replaces the fields of the caller's own post. */
    public synchronized Post updatePost(User user, long postId, PostEdit edit) {
        Post post = post(postId);
        if (post.blog.owner != user) {
            throw new HttpError(403, "Not your post " + postId);
        }
        validate(edit, post.repostOf != null);
        apply(post, edit);
        post.updatedAt = now();
        post.edited = true;
        return post;
    }

    private static void validate(PostEdit edit, boolean repost) {
        boolean draft = Boolean.TRUE.equals(edit.draft);
        if (!draft && !repost && (isBlank(edit.title) || isBlank(edit.text))) {
            throw new HttpError(400, "Title and text are required");
        }
    }

    private void apply(Post post, PostEdit edit) {
        post.title = edit.title;
        post.text = edit.text;
        post.tags = edit.tags == null ? new ArrayList<>() : edit.tags.stream()
                .map(SocialStore::normalizeTag).filter(t -> !t.isEmpty()).distinct().collect(Collectors.toList());
        post.location = edit.location;
        post.images = new ArrayList<>();
        if (edit.images != null) {
            for (String image : edit.images) {
                post.images.add(resolveFile(image));
            }
        }
        post.videoUrl = resolveFile(edit.videoUrl);
        post.videoThumbnail = edit.videoThumbnail == null ? null : resolveFile(edit.videoThumbnail);
        post.audioFileUrl = resolveFile(edit.audioFileUrl);
        post.audioName = edit.audioName;
        post.audioDuration = edit.audioDuration;
        post.audioLink = isBlank(edit.audioLink) ? null : edit.audioLink;
        post.draft = Boolean.TRUE.equals(edit.draft);
        // As the app sends them: scheduled is "publish for me" (its author alone sees it), a
        // publish date schedules the post for that date.
        post.scheduled = Boolean.TRUE.equals(edit.scheduled);
        post.publishDate = edit.publishDate;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String normalizeTag(String tag) {
        return tag == null ? "" : tag.trim().replaceFirst("^#+", "").toLowerCase(Locale.ROOT);
    }

    public synchronized Post post(long postId) {
        Post post = posts.get(postId);
        if (post == null) {
            throw new HttpError(404, "No post " + postId);
        }
        return post;
    }

    /** A post the viewer may see: 404 when missing or an unpublished post of someone else, 403 in an unreadable blog. */
    public synchronized Post visiblePost(User viewer, long postId) {
        Post post = post(postId);
        if (post.blog.owner != viewer) {
            if (!isPublished(post)) {
                throw new HttpError(404, "No post " + postId);
            }
            requireRead(viewer, post.blog);
        }
        return post;
    }

    /** Opens a post: it counts a view and no longer counts as unread. */
    public synchronized Post openPost(User viewer, long postId) {
        Post post = visiblePost(viewer, postId);
        if (viewer.viewedPosts.add(post.id) && post.blog.owner != viewer) {
            post.views++;
        }
        return post;
    }

    /** Published to all: not a draft, not published for its author alone, and not waiting for its date. */
    public synchronized boolean isPublished(Post post) {
        return !post.draft && !post.scheduled && !isWaiting(post);
    }

    /** Scheduled: its publish date has not come yet. */
    private static boolean isWaiting(Post post) {
        return post.publishDate != null && post.publishDate > System.currentTimeMillis();
    }

    /** Deletes the caller's own post with its comments. */
    public synchronized void deletePost(User user, long postId) {
        Post post = post(postId);
        if (post.blog.owner != user) {
            throw new HttpError(403, "Not your post " + postId);
        }
        posts.remove(postId);
        comments.values().removeIf(c -> c.post == post);
        for (User u : users.values()) {
            u.viewedPosts.remove(postId);
        }
    }

    /** The filters of GET posts. */
    public static class PostQuery {
        public Integer offset;
        public Integer limit;
        public Long blogId;
        public Boolean pinned;
        public Boolean draft;
        public Boolean scheduled;
        public Double latitude;
        public Double longitude;
        public String locationName;
        public String hashTags;
        public String searchText;
        public Boolean withReposted;
    }

    /**
     * Posts matching every filter given, newest first. draft=true lists the caller's drafts,
     * scheduled=true the caller's posts waiting for their date; otherwise published posts the
     * caller may read. A hashtag or location filter goes into the caller's search history.
     */
    public synchronized List<Post> posts(User viewer, PostQuery q) {
        List<Predicate<Post>> filters = new ArrayList<>();
        if (q.blogId != null) {
            requireRead(viewer, blog(q.blogId));
            filters.add(p -> p.blog.id == q.blogId);
        }
        if (Boolean.TRUE.equals(q.draft)) {
            filters.add(p -> p.blog.owner == viewer && p.draft);
        } else if (Boolean.TRUE.equals(q.scheduled)) {
            filters.add(p -> p.blog.owner == viewer && !p.draft && isWaiting(p));
        } else {
            // The author's own posts published for the author alone are among them.
            filters.add(p -> isPublished(p) || p.blog.owner == viewer && !p.draft && !isWaiting(p));
            filters.add(p -> canRead(viewer, p.blog));
        }
        if (Boolean.TRUE.equals(q.pinned)) {
            filters.add(p -> p.pinned);
        }
        if (Boolean.FALSE.equals(q.withReposted)) {
            filters.add(p -> p.repostOf == null);
        }
        if (!isBlank(q.searchText)) {
            String needle = q.searchText.trim().toLowerCase(Locale.ROOT);
            filters.add(p -> (p.title != null && p.title.toLowerCase(Locale.ROOT).contains(needle))
                    || (p.text != null && p.text.toLowerCase(Locale.ROOT).contains(needle)));
        }
        if (!isBlank(q.hashTags)) {
            Set<String> wanted = new LinkedHashSet<>();
            for (String tag : q.hashTags.split("[,\\s]+")) {
                if (!normalizeTag(tag).isEmpty()) {
                    wanted.add(normalizeTag(tag));
                }
            }
            filters.add(p -> p.tags.stream().anyMatch(wanted::contains));
            for (String tag : wanted) {
                viewer.searchHashtags.remove(tag);
                viewer.searchHashtags.addFirst(tag);
            }
            trim(viewer.searchHashtags);
        }
        if (!isBlank(q.locationName) || (q.latitude != null && q.longitude != null)) {
            filters.add(p -> p.location != null && locationMatches(p.location, q.locationName, q.latitude, q.longitude));
            Location searched = new Location(q.locationName, q.latitude, q.longitude, null);
            for (Post p : posts.values()) {
                if (p.location != null && locationMatches(p.location, q.locationName, q.latitude, q.longitude)) {
                    searched = p.location;
                    break;
                }
            }
            final Location entry = searched;
            viewer.searchLocations.removeIf(l -> Objects.equals(l.key(), entry.key()));
            viewer.searchLocations.addFirst(entry);
            trim(viewer.searchLocations);
        }
        Predicate<Post> all = p -> true;
        for (Predicate<Post> f : filters) {
            all = all.and(f);
        }
        Comparator<Post> order = Boolean.TRUE.equals(q.draft)
                ? Comparator.comparingLong((Post p) -> p.updatedAt)
                : Comparator.comparingLong(Post::publishedAt);
        return page(posts.values().stream().filter(all)
                .sorted(order.thenComparingLong(p -> p.id).reversed())
                .collect(Collectors.toList()), q.offset, q.limit);
    }

    private static boolean locationMatches(Location l, String name, Double lat, Double lon) {
        if (!isBlank(name)) {
            return name.trim().equalsIgnoreCase(l.name()) || name.trim().equalsIgnoreCase(l.address);
        }
        return l.latitude != null && l.longitude != null
                && Math.abs(l.latitude - lat) < 0.001 && Math.abs(l.longitude - lon) < 0.001;
    }

    /** Bookmarked posts the user may still read, latest bookmark first. */
    public synchronized List<Post> bookmarks(User user, Integer offset, Integer limit) {
        return page(posts.values().stream()
                .filter(p -> p.bookmarks.containsKey(user.id))
                .filter(p -> isPublished(p) && canRead(user, p.blog))
                .sorted(Comparator.comparingLong((Post p) -> p.bookmarks.get(user.id)).reversed())
                .collect(Collectors.toList()), offset, limit);
    }

    public synchronized void bookmark(User user, long postId, boolean on) {
        Post post = visiblePost(user, postId);
        if (on) {
            post.bookmarks.putIfAbsent(user.id, now());
        } else {
            post.bookmarks.remove(user.id);
        }
    }

    /** Stores the caller's vote (+1, -1 or 0) on a post and returns the post's sum. */
    public synchronized int votePost(User user, long postId, int vote) {
        Post post = visiblePost(user, postId);
        if (!post.blog.likesEnabled) {
            throw new HttpError(403, "Votes are off in blog " + post.blog.id);
        }
        setVote(post.votes, user.id, vote);
        return post.votesSum();
    }

    private static void setVote(Map<Long, Integer> votes, long userId, int vote) {
        if (vote == 0) {
            votes.remove(userId);
        } else {
            votes.put(userId, vote);
        }
    }

    /**
     * Pins a post of the caller's own blog. With another post pinned the answer is 409 unless
     * unpinOld is true, which unpins that one first.
     */
    public synchronized void pin(User user, long postId, Boolean unpinOld) {
        Post post = post(postId);
        if (post.blog.owner != user) {
            throw new HttpError(403, "Only the blog's owner pins its posts");
        }
        if (!isPublished(post)) {
            throw new HttpError(400, "Only a published post can be pinned");
        }
        for (Post other : posts.values()) {
            if (other.blog == post.blog && other.pinned && other != post) {
                if (!Boolean.TRUE.equals(unpinOld)) {
                    throw new HttpError(409, "Post " + other.id + " is already pinned");
                }
                other.pinned = false;
            }
        }
        post.pinned = true;
    }

    /** Unpins the pinned post of the caller's blog. */
    public synchronized void unpin(User user) {
        Blog blog = ownBlog(user);
        for (Post post : posts.values()) {
            if (post.blog == blog) {
                post.pinned = false;
            }
        }
    }

    public synchronized void complainPost(User user, long postId, String reason) {
        if (isBlank(reason)) {
            throw new HttpError(400, "A reason is required");
        }
        Post post = visiblePost(user, postId);
        post.complaints.add(new Complaint(user.id, reason.trim(), now()));
    }

    /** Tags used by published posts the viewer can read, matching the text, most used first. */
    public synchronized List<Map.Entry<String, Integer>> hashtags(User viewer, String text, Integer offset, Integer limit) {
        String needle = text == null ? "" : normalizeTag(text);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Post post : posts.values()) {
            if (isPublished(post) && canRead(viewer, post.blog)) {
                for (String tag : post.tags) {
                    if (tag.contains(needle)) {
                        counts.merge(tag, 1, Integer::sum);
                    }
                }
            }
        }
        return page(counts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .collect(Collectors.toList()), offset, limit);
    }

    /** Locations of published posts the viewer can read, by name, matching the text, most used first. */
    public synchronized List<Map.Entry<Location, Integer>> locations(User viewer, String text, Integer offset, Integer limit) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        Map<String, Location> byKey = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (Post post : posts.values()) {
            Location l = post.location;
            if (l != null && isPublished(post) && canRead(viewer, post.blog)
                    && (l.name() != null && l.name().toLowerCase(Locale.ROOT).contains(needle))) {
                byKey.putIfAbsent(l.key(), l);
                counts.merge(l.key(), 1, Integer::sum);
            }
        }
        List<Map.Entry<Location, Integer>> result = new ArrayList<>();
        byKey.forEach((key, l) -> result.add(Map.entry(l, counts.get(key))));
        result.sort(Comparator.comparingInt((Map.Entry<Location, Integer> e) -> -e.getValue()));
        return page(result, offset, limit);
    }

    // ---------------------------------------------------------------- comments

    /** Adds a comment (a reply when parentId is set) where the blog allows comments. */
    public synchronized Comment addComment(User user, long postId, CommentEdit edit) {
        Post post = visiblePost(user, postId);
        if (!post.blog.allowComments) {
            throw new HttpError(403, "Comments are off in blog " + post.blog.id);
        }
        boolean empty = isBlank(edit.text) && edit.images.isEmpty() && edit.videos.isEmpty() && edit.files.isEmpty();
        if (empty) {
            throw new HttpError(400, "An empty comment");
        }
        Comment parent = null;
        if (edit.parentId != null) {
            parent = comments.get(edit.parentId);
            if (parent == null || parent.post != post || parent.deleted) {
                throw new HttpError(404, "No comment " + edit.parentId + " on post " + postId);
            }
        }
        Comment comment = new Comment(nextCommentId++, post, user, now());
        comment.parentId = edit.parentId;
        comment.replyToId = edit.replyToId != null ? edit.replyToId : edit.parentId;
        comment.level = parent == null ? 0 : parent.level + 1;
        comment.text = edit.text;
        for (Object image : edit.images) {
            comment.images.add(image instanceof String ? resolveFile((String) image) : image);
        }
        comment.videos.addAll(edit.videos);
        comment.files.addAll(edit.files);
        comments.put(comment.id, comment);
        return comment;
    }

    /**
     * Top-level comments of a post (parentId null) or the replies of one comment, newest first, paged: the app
     * shows a comment it adds on top and counts it into the next page's offset.
     */
    public synchronized List<Comment> comments(User viewer, long postId, Long parentId, Integer offset, Integer limit) {
        Post post = visiblePost(viewer, postId);
        if (parentId != null) {
            Comment parent = comments.get(parentId);
            if (parent == null || parent.post != post) {
                throw new HttpError(404, "No comment " + parentId + " on post " + postId);
            }
        }
        return page(comments.values().stream()
                .filter(c -> c.post == post && Objects.equals(c.parentId, parentId))
                .sorted(Comparator.comparingLong((Comment c) -> c.id).reversed())
                .collect(Collectors.toList()), offset, limit);
    }

    public synchronized Comment comment(long postId, long commentId) {
        Comment comment = comments.get(commentId);
        if (comment == null || comment.post.id != postId) {
            throw new HttpError(404, "No comment " + commentId + " on post " + postId);
        }
        return comment;
    }

    /** Deletes a comment: its author or the blog's owner. A comment with replies stays, marked deleted. */
    public synchronized void deleteComment(User user, long postId, long commentId) {
        Comment comment = comment(postId, commentId);
        if (comment.author != user && comment.post.blog.owner != user) {
            throw new HttpError(403, "Not your comment " + commentId);
        }
        if (comment.deleted) {
            throw new HttpError(404, "Comment " + commentId + " is already deleted");
        }
        if (repliesCount(comment) > 0) {
            comment.deleted = true;
            comment.text = null;
            comment.images.clear();
            comment.videos.clear();
            comment.files.clear();
        } else {
            comments.remove(commentId);
        }
    }

    public synchronized int voteComment(User user, long postId, long commentId, int vote) {
        visiblePost(user, postId);
        Comment comment = comment(postId, commentId);
        if (comment.deleted) {
            throw new HttpError(404, "Comment " + commentId + " is deleted");
        }
        setVote(comment.votes, user.id, vote);
        return comment.votesSum();
    }

    public synchronized void complainComment(User user, long postId, long commentId, String reason) {
        if (isBlank(reason)) {
            throw new HttpError(400, "A reason is required");
        }
        visiblePost(user, postId);
        comment(postId, commentId).complaints.add(new Complaint(user.id, reason.trim(), now()));
    }

    public synchronized int repliesCount(Comment comment) {
        int count = 0;
        for (Comment c : comments.values()) {
            if (Objects.equals(c.parentId, comment.id)) {
                count++;
            }
        }
        return count;
    }

    /** Comments on a post, deleted ones left out. */
    public synchronized int commentsCount(Post post) {
        int count = 0;
        for (Comment c : comments.values()) {
            if (c.post == post && !c.deleted) {
                count++;
            }
        }
        return count;
    }

    public synchronized int repostCount(Post post) {
        int count = 0;
        for (Post p : posts.values()) {
            if (Objects.equals(p.repostOf, post.id)) {
                count++;
            }
        }
        return count;
    }

    /** Whether the viewer has reposted this post. */
    public synchronized boolean hasReposted(User viewer, Post post) {
        for (Post p : posts.values()) {
            if (Objects.equals(p.repostOf, post.id) && p.author == viewer) {
                return true;
            }
        }
        return false;
    }

    /** The original of a repost, when it still exists. */
    public synchronized Post original(Post post) {
        return post.repostOf == null ? null : posts.get(post.repostOf);
    }

    public synchronized int publishedCount(Blog blog) {
        int count = 0;
        for (Post p : posts.values()) {
            if (p.blog == blog && isPublished(p)) {
                count++;
            }
        }
        return count;
    }

    public synchronized int pinnedCount(Blog blog) {
        return (int) posts.values().stream().filter(p -> p.blog == blog && p.pinned).count();
    }

    public synchronized Post pinnedPost(Blog blog) {
        for (Post p : posts.values()) {
            if (p.blog == blog && p.pinned) {
                return p;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- media of a blog

    /** One media item drawn from a post. */
    public static class Media {
        public final long id;
        public final Post post;
        public final String url;
        public final String preview;
        public final String title;
        public final Double duration;

        Media(long id, Post post, String url, String preview, String title, Double duration) {
            this.id = id;
            this.post = post;
            this.url = url;
            this.preview = preview;
            this.title = title;
            this.duration = duration;
        }
    }

    /** Kinds of media in a blog's posts. */
    public enum MediaKind { PHOTOS, VIDEOS, LINKS, AUDIOS }

    /** Photos, videos, links or audios of a blog's published posts, newest post first, paged. */
    public synchronized List<Media> media(User viewer, long blogId, MediaKind kind, Integer offset, Integer limit) {
        Blog blog = blog(blogId);
        requireRead(viewer, blog);
        List<Media> result = new ArrayList<>();
        List<Post> list = posts.values().stream()
                .filter(p -> p.blog == blog && isPublished(p))
                .sorted(Comparator.comparingLong(Post::publishedAt).thenComparingLong(p -> p.id).reversed())
                .collect(Collectors.toList());
        for (Post post : list) {
            switch (kind) {
                case PHOTOS:
                    for (int i = 0; i < post.images.size(); i++) {
                        result.add(new Media(post.id * 1000 + i, post, post.images.get(i), null, post.title, null));
                    }
                    break;
                case VIDEOS:
                    if (post.videoUrl != null) {
                        result.add(new Media(post.id, post, post.videoUrl, post.videoThumbnail, post.title, null));
                    }
                    break;
                case AUDIOS:
                    if (post.audioFileUrl != null) {
                        result.add(new Media(post.id * 1000, post, post.audioFileUrl, null,
                                post.audioName != null ? post.audioName : post.title, post.audioDuration));
                    }
                    if (post.audioLink != null) {
                        result.add(new Media(post.id * 1000 + 1, post, post.audioLink, null, post.title, null));
                    }
                    break;
                case LINKS:
                    Set<String> seen = new LinkedHashSet<>();
                    for (String text : new String[]{post.title, post.text}) {
                        if (text != null) {
                            Matcher m = LINK.matcher(text);
                            while (m.find()) {
                                seen.add(m.group().replaceAll("[.,;:!?)]+$", ""));
                            }
                        }
                    }
                    int i = 0;
                    for (String url : seen) {
                        result.add(new Media(post.id * 1000 + i++, post, url,
                                post.images.isEmpty() ? null : post.images.get(0), post.title, null));
                    }
                    break;
            }
        }
        return page(result, offset, limit);
    }

    // ---------------------------------------------------------------- helpers

    /** The slice [offset, offset + limit) of a list; no limit means to the end. */
    static <T> List<T> page(List<T> list, Integer offset, Integer limit) {
        int from = offset == null ? 0 : offset;
        if (from < 0 || (limit != null && limit < 0)) {
            throw new HttpError(400, "Bad offset or limit");
        }
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        int to = limit == null ? list.size() : (int) Math.min((long) from + limit, list.size());
        return new ArrayList<>(list.subList(from, to));
    }

    // ---------------------------------------------------------------- entities

    /** A user, known by the identity in the Authorization header, which is also the number. */
    public static class User {
        public final long id;
        public final String number;
        final String password;
        public String username;
        public String firstName;
        public String lastName;
        public String bio;
        public String avatar;
        public String barongUserId;
        public boolean onboarded;
        public Long blogId;
        public com.google.gson.JsonObject notificationSettings = new com.google.gson.JsonObject();
        final Set<Long> blockedUsers = new LinkedHashSet<>();
        final LinkedList<Long> searchBlogs = new LinkedList<>();
        final LinkedList<String> searchHashtags = new LinkedList<>();
        final LinkedList<Location> searchLocations = new LinkedList<>();
        final Set<Long> dismissedSuggestions = new HashSet<>();
        final Set<Long> viewedPosts = new HashSet<>();

        User(long id, String number, String password) {
            this.id = id;
            this.number = number;
            this.password = password;
        }

        /** First and last name, else the username, else the number. */
        public String displayName() {
            String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return !name.isEmpty() ? name : username != null ? username : number;
        }
    }

    /** A blog; each user owns one. */
    public static class Blog {
        public final long id;
        public final User owner;
        public final long createdAt;
        public String name;
        public String description;
        public String imageUrl;
        public boolean isPrivate;
        public boolean allowComments = true;
        public boolean allowSharing = true;
        public boolean likesEnabled = true;
        public boolean published = true;
        public boolean featured;
        public List<String> tags = new ArrayList<>();
        public Location location;
        public long views;
        /** Readers and requests in the order they came. */
        final Map<Long, ReadState> readers = new LinkedHashMap<>();
        final Set<Long> notifying = new HashSet<>();
        final Set<Long> blocked = new LinkedHashSet<>();

        Blog(long id, User owner, long createdAt) {
            this.id = id;
            this.owner = owner;
            this.createdAt = createdAt;
        }

        public int readerCount() {
            return (int) readers.values().stream().filter(s -> s == ReadState.APPROVED).count();
        }

        public int requestCount() {
            return (int) readers.values().stream().filter(s -> s == ReadState.REQUESTED).count();
        }

        public boolean isNotifying(User user) {
            return notifying.contains(user.id);
        }

        public boolean isBlocked(User user) {
            return blocked.contains(user.id);
        }
    }

    /** The fields of an edit of the own blog; null means unchanged. */
    public static class BlogEdit {
        public String name;
        public String title;
        public String description;
        public String image;
        public List<String> tags;
        public Location location;
        public Boolean published;
        public Boolean isPrivate;
        public Boolean allowComments;
        public Boolean allowSharing;
        public Boolean likesEnabled;
    }

    /** A place: name or address, and coordinates. */
    public static class Location {
        public final String name;
        public final Double latitude;
        public final Double longitude;
        public final String address;

        public Location(String name, Double latitude, Double longitude, String address) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        /** The name, else the address, else the coordinates. */
        public String name() {
            if (name != null && !name.isEmpty()) {
                return name;
            }
            if (address != null && !address.isEmpty()) {
                return address;
            }
            return latitude == null ? null : String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
        }

        String key() {
            String n = name();
            return n == null ? "" : n.toLowerCase(Locale.ROOT);
        }
    }

    /** The fields of a post as the app sends them. */
    public static class PostEdit {
        public String title;
        public String text;
        public List<String> tags;
        public Location location;
        public List<String> images;
        public String videoUrl;
        public String videoThumbnail;
        public String audioFileUrl;
        public String audioName;
        public Double audioDuration;
        public String audioLink;
        public Boolean draft;
        public Boolean scheduled;
        public Long publishDate;
        public Long repostId;
    }

    /** A post. */
    public static class Post {
        public final long id;
        public final Blog blog;
        public final User author;
        public final long createdAt;
        public long updatedAt;
        public String title;
        public String text;
        public List<String> tags = new ArrayList<>();
        public Location location;
        public List<String> images = new ArrayList<>();
        public String videoUrl;
        public String videoThumbnail;
        public String audioFileUrl;
        public String audioName;
        public Double audioDuration;
        public String audioLink;
        public boolean draft;
        public boolean scheduled;
        public Long publishDate;
        public Long repostOf;
        public boolean pinned;
        public boolean edited;
        public long views;
        final Map<Long, Integer> votes = new HashMap<>();
        final Map<Long, Long> bookmarks = new HashMap<>();
        final List<Complaint> complaints = new ArrayList<>();

        Post(long id, Blog blog, User author, long createdAt) {
            this.id = id;
            this.blog = blog;
            this.author = author;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        /** The publish date of a scheduled post, else the creation time. */
        public long publishedAt() {
            return publishDate != null ? publishDate : createdAt;
        }

        public int votesSum() {
            return votes.values().stream().mapToInt(Integer::intValue).sum();
        }

        public int vote(User user) {
            return votes.getOrDefault(user.id, 0);
        }

        public boolean isBookmarked(User user) {
            return bookmarks.containsKey(user.id);
        }

        public List<Complaint> getComplaints() {
            return complaints;
        }
    }

    /** The fields of a comment as the app sends them; attachments kept as sent. */
    public static class CommentEdit {
        public String text;
        public Long parentId;
        public Long replyToId;
        public final List<Object> images = new ArrayList<>();
        public final List<Object> videos = new ArrayList<>();
        public final List<Object> files = new ArrayList<>();
    }

    /** A comment or a reply. */
    public static class Comment {
        public final long id;
        public final Post post;
        public final User author;
        public final long createdAt;
        public long updatedAt;
        public Long parentId;
        public Long replyToId;
        public int level;
        public String text;
        public boolean deleted;
        public boolean edited;
        public final List<Object> images = new ArrayList<>();
        public final List<Object> videos = new ArrayList<>();
        public final List<Object> files = new ArrayList<>();
        final Map<Long, Integer> votes = new HashMap<>();
        final List<Complaint> complaints = new ArrayList<>();

        Comment(long id, Post post, User author, long createdAt) {
            this.id = id;
            this.post = post;
            this.author = author;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        public int votesSum() {
            return votes.values().stream().mapToInt(Integer::intValue).sum();
        }

        public int vote(User user) {
            return votes.getOrDefault(user.id, 0);
        }

        public List<Complaint> getComplaints() {
            return complaints;
        }
    }

    /** A complaint about a post or a comment. */
    public static class Complaint {
        public final long userId;
        public final String reason;
        public final long time;

        Complaint(long userId, String reason, long time) {
            this.userId = userId;
            this.reason = reason;
            this.time = time;
        }
    }

    /** An uploaded temp file. */
    public static class TempFile {
        public final String name;
        public final String contentType;
        public final byte[] content;
        public final long ownerId;
        public String url;

        TempFile(String name, String contentType, byte[] content, long ownerId) {
            this.name = name;
            this.contentType = contentType;
            this.content = content;
            this.ownerId = ownerId;
        }
    }
}
