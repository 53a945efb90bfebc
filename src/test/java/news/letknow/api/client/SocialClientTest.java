/*
 * Runs a JDK HttpServer on a free loopback port for /social/posts/ requests: the path
 * /social/posts/5 gets a JSON post with status 200, any other path a JSON message with status 404,
 * and each request's Authorization header is recorded. setUp points letknow.server at that port
 * and stores an account before building the PostApi, and tearDown stops the server and clears the
 * property so that later tests do not reach it. The tests check the Basic credentials sent and how
 * a body or an error comes back through ApiCallHelper.
 */
package news.letknow.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import news.letknow.api.PostApi;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The social client, pointed by letknow.server at a loopback server, signs its requests with the
 * stored account and maps the answers into the models.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialClientTest {

    private HttpServer server;
    private final List<String> authorizations = new ArrayList<>();
    private PostApi api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the server URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/social/posts/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // Only post 5 is known; the test for post 6 depends on the 404 branch.
            boolean known = exchange.getRequestURI().getPath().equals("/social/posts/5");
            String body = known
                    ? "{\"post\":{\"id\":5,\"title\":\"Hello\",\"vote\":\"UP\",\"commentsCount\":2,"
                    + "\"publishDate\":\"2026-01-31T10:00:00.000Z\",\"blog\":{\"id\":9,\"status\":\"APPROVED\"}}}"
                    : "{\"message\":\"post not found\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 404, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The property is set before getApiClient is called below, so the service is created
        // against this server.
        System.setProperty("letknow.server", "http://127.0.0.1:" + server.getAddress().getPort());
        context = RuntimeEnvironment.getApplication();
        // The phone and password stored here become the Basic credentials the first test checks.
        AccountUtils.setAccount(context, "7", "+15550001", "secret");
        api = ApiCallHelper.getApiClient().createService(PostApi.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("letknow.server");
    }

    @Test
    public void sendsTheAccountsHeaderAndMapsThePost() throws Exception {
        PostResponse response = ApiCallHelper.execute(api.getPost(5L, "MOBILE", ApiCallHelper.getToken(context)));

        // Basic authentication sends the Base64 of phone:password, so +15550001:secret has to
        // match the first recorded header.
        String expected = "Basic " + Base64.getEncoder().encodeToString("+15550001:secret".getBytes(StandardCharsets.UTF_8));
        assertEquals(expected, authorizations.get(0));
        PostDto post = response.getPost();
        assertEquals(Long.valueOf(5), post.getId());
        assertEquals("Hello", post.getTitle());
        assertEquals(PostDto.VoteType.UP, post.getVote());
        assertEquals(Integer.valueOf(2), post.getCommentsCount());
        // The publishDate string has to come back as a parsed date whose year matches the JSON,
        // which checks the date mapping rather than a copied string.
        assertEquals(2026, post.getPublishDate().getYear());
        assertEquals(Long.valueOf(9), post.getBlog().getId());
    }

    @Test
    public void anErrorStatusThrowsTheServersMessage() {
        try {
            ApiCallHelper.execute(api.getPost(6L, "MOBILE", ApiCallHelper.getToken(context)));
            // Reaching fail means execute returned a value instead of throwing on the 404.
            fail();
        } catch (ApiException e) {
            // The 404 status makes isNotFound true, and the message field of the JSON body becomes
            // the error's message.
            assertTrue(e.getError().isNotFound());
            assertEquals("post not found", e.getError().getMessage());
        }
    }
}
