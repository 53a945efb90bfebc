/*
 * Fetches another user's blog and toggles the user's join and notification state for it through
 * BlogApi. Each request finishes in its own callback class, and that class updates the per-id
 * LiveData from getBlogLiveData. join and toggleSubscription read that LiveData's current value,
 * so a blog for the id must have been loaded first. Both view model factories share one instance.
 */
package news.letknow.blogs.feature.blog.otherblog.repository;

import news.letknow.util.api.BlogCallback;
import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.core.feature.blog.common.repository.BaseListRepository;
import retrofit2.Call;
import retrofit2.Callback;

public class BlogRepository extends BaseListRepository<BlogItem>
{

    private static BlogRepository instance;
    private final BlogApi api = createApi(BlogApi.class);

    private BlogRepository()
    {
    }

    public static BlogRepository getInstance()
    {
        // The instance is created on the first call and returned on every later one.
        if (instance == null)
        {
            instance = new BlogRepository();
        }
        return instance;
    }

    @Override
    public void loadItem(long blogId, final BlogCallback callback)
    {
        api.getBlog(getToken(), blogId).enqueue(new FetchBlogCallback(this, blogId, callback));
    }

    public void join(long blogId, BlogCallback callback)
    {
        BlogItem blog = getBlogLiveData(blogId).getValue();
        // Any status but NONE, such as REQUESTED or APPROVED, sends DELETE to leave. NONE sends
        // PUT to join.
        boolean unsubscribe = blog.hasStatus();
        Call<String> call = unsubscribe ? api.deleteBlogReading(getToken(), blogId) : api.putBlogReading(getToken(),
            blogId);
        // The leaving flag is passed on as the callback's approve argument, where true means the
        // user left.
        call.enqueue(createJoinCallback(blogId, callback, unsubscribe));
    }

    private Callback<String> createJoinCallback(long blogId, BlogCallback callback, boolean approve) {
        return new ToggleJoinCallback(this, blogId, approve, callback);
    }

    public void toggleSubscription(long blogId, BlogCallback callback)
    {
        BlogItem blog = getBlogLiveData(blogId).getValue();

        // The call sent depends on the current notifying flag. True removes notifications, and
        // false adds them.
        Call<String> call = blog.getNotifying() ? api.deleteBlogNotifications(getToken(), blogId) : api.putBlogNotifications(getToken(), blogId);
        call.enqueue(createSubscribeCallback(blogId, callback));
    }

    private Callback<String> createSubscribeCallback(long blogId, BlogCallback callback) {
        return new ToggleSubscriptionCallback(this, blogId, callback);
    }
}
