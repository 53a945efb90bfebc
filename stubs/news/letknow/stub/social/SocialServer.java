/*
 * Stand-in for the social REST server behind news.letknow.api.* (BlogApi, PostApi, UserApi,
 * UserBlogApi, BookmarkApi, FileApi, LogsApi, UserProfileApi). In memory, on loopback only; every
 * answer is computed from the requests it has had (state and rules: SocialStore).
 */
package news.letknow.stub.social;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import news.letknow.stub.wallet.WalletServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP side of the social stand-in: routes each request of the app's Retrofit interfaces to
 * {@link SocialStore}. Paths are served under /social/, as the app's base URL names them.
 * Start it with {@link #start(int)} (0 picks a free port) and point the app at {@link #getBaseUrl()}.
 */
public class SocialServer {

    /** Path prefix of the app's base URL. */
    public static final String PREFIX = "/social/";

    private final SocialStore store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public SocialServer() {
        this(new SocialStore());
    }

    public SocialServer(SocialStore store) {
        this.store = store;
        SocialRoutes.register(this, store);
    }

    public SocialStore getStore() {
        return store;
    }

    /** Starts listening on 127.0.0.1:port; port 0 picks a free one. */
    public synchronized SocialServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "social-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        store.setBaseUrl(getBaseUrl());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The running HTTP server, so another stand-in (the wallet server) can add its context on the same port. */
    public HttpServer getHttpServer() {
        return server;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's letknow.server setting: http://127.0.0.1:port. */
    public String getServerUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The base URL the app's social ApiClient must use, ending in "/social/". */
    public String getBaseUrl() {
        return getServerUrl() + PREFIX;
    }

    /** Registers a handler for a verb and a path such as "posts/{postId}/comments". */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
        // Literal paths (posts/hashtags) win over parameters (posts/{postId}).
        routes.sort(Comparator.comparingInt(route -> route.names.size()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (HttpError e) {
            response = Response.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            response = Response.error(500, String.valueOf(e));
        }
        byte[] body = response.body;
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        if (body.length == 0) {
            exchange.sendResponseHeaders(response.status, -1);
        } else {
            exchange.sendResponseHeaders(response.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Response dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if (!path.startsWith(PREFIX)) {
            throw new HttpError(404, "Not found: " + path);
        }
        path = path.substring(PREFIX.length());
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            for (int i = 0; i < route.names.size(); i++) {
                request.pathParams.put(route.names.get(i), decode(matcher.group(i + 1)));
            }
            // One request at a time sees and changes the state.
            synchronized (store) {
                return route.handler.handle(request);
            }
        }
        throw new HttpError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + method + " " + path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String value) {
        return URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Starts the stand-in, with the wallet stand-in on the same port, and keeps them running. The
     * port is the first argument or the system property social.port (default 8090, 0 for a free
     * one); it prints the letknow.server value to point the app at.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("social.port", "8090"));
        SocialServer server = new SocialServer().start(port);
        new WalletServer().attach(server.getHttpServer());
        System.out.println("Social stand-in at " + server.getBaseUrl() + ", wallet stand-in at "
                + server.getServerUrl() + "/api/; letknow.server=" + server.getServerUrl());
        Thread.currentThread().join();
    }

    /** One endpoint. */
    interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** A request as a handler sees it: headers, path and query parameters, raw body. */
    static final class Request {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, String> query = new HashMap<>();

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    } else if (!pair.isEmpty()) {
                        query.put(decode(pair), "");
                    }
                }
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The caller's identity from the Authorization header: the user part of "Basic
         * base64(user:password)", the token of "Bearer token", else the whole value.
         * A request without one is answered 401.
         */
        String identity() {
            return credentials()[0];
        }

        /** The password of "Basic base64(user:password)", else null. */
        String password() {
            return credentials()[1];
        }

        private String[] credentials() {
            String auth = header("Authorization");
            if (auth == null || auth.trim().isEmpty()) {
                throw new HttpError(401, "Authorization required");
            }
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                try {
                    String plain = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                    int colon = plain.indexOf(':');
                    return colon >= 0 ? new String[]{plain.substring(0, colon), plain.substring(colon + 1)} : new String[]{plain, null};
                } catch (IllegalArgumentException e) {
                    throw new HttpError(401, "Bad Basic credentials");
                }
            }
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return new String[]{auth.substring(7).trim(), null};
            }
            return new String[]{auth, null};
        }

        long pathLong(String name) {
            try {
                return Long.parseLong(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name + ": " + pathParams.get(name));
            }
        }

        String path(String name) {
            return pathParams.get(name);
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        Integer queryInt(String name) {
            String value = query(name);
            try {
                return value == null ? null : Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name + ": " + value);
            }
        }

        Long queryLong(String name) {
            String value = query(name);
            try {
                return value == null ? null : Long.valueOf(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name + ": " + value);
            }
        }

        Double queryDouble(String name) {
            String value = query(name);
            try {
                return value == null ? null : Double.valueOf(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name + ": " + value);
            }
        }

        Boolean queryBool(String name) {
            String value = query(name);
            return value == null ? null : Boolean.valueOf(value);
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The first part of a multipart/form-data body that carries a file. */
        Part filePart() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                throw new HttpError(400, "Multipart body expected");
            }
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                    byte[] content = new byte[next - headersEnd - 4];
                    System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                    return new Part(name.group(1), contentType.find() ? contentType.group(1) : "application/octet-stream", content);
                }
                start = next + 2;
            }
            throw new HttpError(400, "No file part in the body");
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** A file sent as a multipart part. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] content;

        Part(String fileName, String contentType, byte[] content) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** What a handler answers. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response text(String text) {
            return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response error(int status, String message) {
            String json = "{\"code\":" + status + ",\"message\":" + SocialRoutes.quote(message) + "}";
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An answer with an HTTP error status, thrown by the store's rules. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
