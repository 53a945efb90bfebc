/*
 * Tests the view models behind the own-readers tabs directly, without building a screen, against a
 * local SocialServer with a private blog whose owner is signed in. tab attaches a dynamic proxy as
 * each model's view, which records every call in shown, and it keeps the items LiveData observed
 * so it loads. The tests wait on ids of the loaded PagedList and on entries in shown, then read
 * the read states and blocks from the store.
 */
package news.letknow.blogs.feature.readers;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedList;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.blogs.feature.readers.myreaders.presenter.ApprovedReadersPresenter;
import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;
import news.letknow.blogs.feature.readers.myreaders.repository.ApprovedReadersRepository;
import news.letknow.blogs.feature.readers.myreaders.repository.RequestsReadersRepository;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The own blog's readers tabs (readers, blocked, requests) over the stand-in: what each tab's list
 * holds and what its actions leave on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReadersTest {

    private SocialServer server;
    private SocialStore.User owner;
    private SocialStore.User ann;
    private SocialStore.User bob;
    private SocialStore.Blog blog;
    /**
     * Log of the calls made to the proxy views, shared by every tab in a test, with entries such
     * as "declined" or "approved(true)".
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        SocialStore store = server.getStore();
        owner = store.user("+15550001", "secret");
        ann = store.user("+15550002", "secret");
        bob = store.user("+15550003", "secret");
        SocialStore.BlogEdit edit = new SocialStore.BlogEdit();
        edit.isPrivate = true;
        blog = store.updateOwnBlog(owner, edit);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(activity, String.valueOf(owner.id), "+15550001", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /** Attaches a view to the tab's view model that notes what it was told. */
    @SuppressWarnings("unchecked")
    private <P extends BaseViewModel2<?, SimpleUserDto>> P tab(P presenter, Class<?> view) {
        ((BaseViewModel2<news.letknow.blogs.base.viewmodel.BaseView, SimpleUserDto>) (BaseViewModel2<?, ?>) presenter)
                .attachView((news.letknow.blogs.base.viewmodel.BaseView) Proxy.newProxyInstance(
                        getClass().getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
                            // The argument is added only for calls with exactly one argument.
                            // approved(true) is logged with its value, while calls with no
                            // arguments or several are logged by name only. Every call returns
                            // null.
                            shown.add(method.getName() + (args != null && args.length == 1 ? "(" + args[0] + ")" : ""));
                            return null;
                        }));
        // The LiveData needs an active observer before it starts loading, and the empty observer
        // is enough for that.
        presenter.getItems().observeForever(list -> { });
        return presenter;
    }

    private static List<Long> ids(BaseViewModel2<?, SimpleUserDto> presenter) {
        List<Long> ids = new ArrayList<>();
        // Before the first page arrives, getValue is null and the list comes back empty.
        PagedList<SimpleUserDto> list = presenter.getItems().getValue();
        if (list != null) {
            for (SimpleUserDto user : list) {
                ids.add(user.getId());
            }
        }
        return ids;
    }

    /**
     * Boxes the ids into a List<Long>, so equals can compare them with the result of ids.
     */
    private static List<Long> listOf(long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) {
            list.add(id);
        }
        return list;
    }

    @Test
    public void theBulkActionApprovesEveryRequest() throws Exception {
        server.getStore().follow(ann, blog.id);
        server.getStore().follow(bob, blog.id);
        ReaderSettingsViewModel requests = tab(new ReaderSettingsViewModel(new RequestsReadersRepository()),
                ReaderSettingsViewModel.PresenterView.class);
        ApprovedReadersPresenter readers = tab(new ApprovedReadersPresenter(new ApprovedReadersRepository()),
                ApprovedReadersPresenter.PresenterView.class);
        await(() -> ids(requests).equals(listOf(ann.id, bob.id)));
        // The count LiveData must reach 2, one for each pending request.
        await(() -> Integer.valueOf(2).equals(requests.getCount().getValue()));

        // The bulk action on the requests tab approves every request and tells the view
        // approved(true).
        requests.onActionButtonClicked();
        await(() -> shown.contains("approved(true)"));
        assertEquals(SocialStore.ReadState.APPROVED, server.getStore().readState(ann, blog));
        assertEquals(SocialStore.ReadState.APPROVED, server.getStore().readState(bob, blog));
        // Both tabs are refreshed so their lists reload after the change on the server.
        requests.refresh();
        readers.refresh();
        await(() -> ids(requests).isEmpty() && ids(readers).equals(listOf(ann.id, bob.id)));
        await(() -> Integer.valueOf(0).equals(requests.getCount().getValue()));
    }

    @Test
    public void declineAndBlockARequest() throws Exception {
        server.getStore().follow(ann, blog.id);
        server.getStore().follow(bob, blog.id);
        ReaderSettingsViewModel requests = tab(new ReaderSettingsViewModel(new RequestsReadersRepository()),
                ReaderSettingsViewModel.PresenterView.class);
        await(() -> ids(requests).size() == 2);

        // Item 0 is Ann, as the following check on her read state shows; rejecting her resets her
        // state to NONE instead of blocking her.
        requests.setSelectedUser(requests.getItems().getValue().get(0));
        requests.reject();
        await(() -> shown.contains("declined"));
        assertEquals(SocialStore.ReadState.NONE, server.getStore().readState(ann, blog));

        // Item 1 is Bob, and block leaves him blocked on the blog.
        requests.setSelectedUser(requests.getItems().getValue().get(1));
        requests.block();
        await(() -> shown.contains("blocked"));
        assertTrue(blog.isBlocked(bob));
    }
}
