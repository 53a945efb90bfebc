/*
 * Stand-in for the wallet REST server behind news.letknow.wallet.api.* (TickerApi, TransactionApi,
 * WalletApi, WalletOperationApi) and news.letknow.payment.api.account.AccountService (sign-in,
 * sign-up, password reset and change, two-factor set-up, logout).
 * In memory, on loopback only; state and rules are in WalletStore.
 */
package news.letknow.stub.wallet;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import news.letknow.stub.wallet.WalletStore.Account;
import news.letknow.stub.wallet.WalletStore.Transaction;
import news.letknow.stub.wallet.WalletStore.Wallet;

/**
 * HTTP side of the wallet stand-in: the paths of the app's wallet interfaces under /api/, answered
 * with the JSON keys of news.letknow.wallet.model.*. Errors are the HTTP status with
 * {"code":n,"message":"..."}. Paths under /api/stand-in/ are the stand-in's own (accounts, the OTP
 * an authenticator would show, deposits, ticker rates): the app never calls them.
 * Start it with {@link #start(int)} (0 picks a free port), or {@link #attach} it to a running
 * server (the social stand-in's) so one letknow.server address serves both.
 */
public class WalletServer {

    /** The path prefix the wallet interfaces use. */
    public static final String PREFIX = "/api/";

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private final WalletStore store;
    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;

    public WalletServer() {
        this(new WalletStore());
    }

    public WalletServer(WalletStore store) {
        this.store = store;
    }

    public WalletStore getStore() {
        return store;
    }

    /** Starts listening on 127.0.0.1:port; port 0 picks a free one. */
    public synchronized WalletServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "wallet-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        attach(server);
        server.start();
        return this;
    }

    /** Serves /api/ on a server that is (or will be) running; the caller stops it. */
    public synchronized WalletServer attach(HttpServer httpServer) {
        httpServer.createContext(PREFIX, this::handle);
        if (server == null) {
            server = httpServer;
        }
        return this;
    }

    public synchronized void stop() {
        if (executor != null) {
            server.stop(0);
            executor.shutdownNow();
            executor = null;
        }
        server = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value of the app's letknow.server setting: http://127.0.0.1:port. */
    public String getServerUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String body;
        try {
            Object answer = dispatch(exchange);
            if (answer instanceof String) {
                contentType = "text/plain; charset=utf-8";
                body = (String) answer;
            } else {
                body = gson.toJson((JsonElement) answer);
            }
        } catch (HttpError e) {
            status = e.status;
            body = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(500, String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private String error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return gson.toJson(o);
    }

    /** Routes one request; a String answer is sent as plain text, a JsonElement as JSON. */
    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().substring(PREFIX.length());
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String[] parts = path.split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String apiKey = exchange.getRequestHeaders().getFirst("Api-Key");
        String barong = exchange.getRequestHeaders().getFirst("Barong-Token");
        JsonObject body = "GET".equals(method) ? new JsonObject() : body(exchange);
        String route = method + " " + path.replaceAll("/\\d+(?=/|$)", "/{id}");
        Integer id = null;
        for (String part : parts) {
            if (id == null && NUMBER.matcher(part).matches()) {
                id = integer(part);
            }
        }
        switch (route) {
            case "POST account/login":
                return store.login(text(body, "username"), text(body, "password"), text(body, "otp_code"));
            case "POST account/info": {
                Account account = store.bySession(text(body, "session_token"));
                JsonObject o = new JsonObject();
                o.addProperty("login", account.login);
                o.addProperty("barong_user_id", account.barongUserId);
                return o;
            }
            case "POST account/otp":
                return store.bySession(barong, apiKey).otpSecret;
            case "POST account/otp/enable":
                store.checkOtp(store.bySession(barong, apiKey), text(body, "code"));
                return new JsonObject();
            case "POST account/password":
                store.changePassword(store.bySession(barong, apiKey), text(body, "password"));
                return new JsonObject();
            case "POST account/logout":
                store.logout(barong, apiKey);
                return new JsonObject();
            case "GET tickers/find":
                store.byApiKey(apiKey);
                JsonObject ticker = new JsonObject();
                store.ticker(query.get("currency_from"), query.get("currency_to")).forEach(ticker::addProperty);
                return ticker;
            case "GET wallets/public_wallets":
                store.byApiKey(apiKey);
                return wallets(store.publicWallets(query.get("barong_user_id")), 0, null);
            case "GET wallets":
                return wallets(store.listWallets(store.bySession(barong, apiKey), query.get("coin")),
                        intOr(query.get("offset"), 0), integer(query.get("limit")));
            case "POST wallets": {
                JsonObject w = object(body, "wallet");
                return wallet(store.createWallet(store.bySession(barong, apiKey), text(w, "coin"), text(w, "label"), text(w, "kind")));
            }
            case "GET wallets/{id}":
                return wallet(store.ownWallet(store.bySession(barong, apiKey), id));
            case "PUT wallets/{id}": {
                JsonObject w = object(body, "wallet");
                return wallet(store.updateWallet(store.bySession(barong, apiKey), id,
                        bool(w, "pinned"), text(w, "label"), bool(w, "is_private")));
            }
            case "GET wallet_operations/find_by_address":
                store.byApiKey(apiKey);
                return wallet(store.findByAddress(query.get("address")));
            case "POST wallet_operations/send_transaction": {
                Account caller = store.bySession(barong, apiKey);
                JsonObject t = object(body, "transaction");
                Long amount = t.has("amount") && !t.get("amount").isJsonNull() ? t.get("amount").getAsLong() : null;
                return transaction(store.send(caller, integer(text(t, "walletId")), text(t, "coin"), text(t, "address"),
                        amount, text(t, "otp_code"), integer(text(t, "feeRate")), text(t, "comment")));
            }
            case "GET wallet_operations_advanced/transactions": {
                List<Transaction> list = store.transactions(store.bySession(barong, apiKey), integer(query.get("wallet_id")),
                        query.get("date"), query.get("label"), query.get("type"));
                JsonArray array = new JsonArray();
                for (Transaction tx : slice(list, intOr(query.get("offset"), 0), integer(query.get("limit")))) {
                    array.add(transaction(tx));
                }
                return array;
            }
            case "GET wallet_operations_advanced/transaction/{id}":
                return transaction(store.transaction(store.bySession(barong, apiKey), id));
            case "POST account/signup":
                return account(store.signUp(text(body, "email")));
            case "POST account/reset_password":
                store.resetPassword(text(body, "username"), text(body, "otp_code"), text(body, "password"));
                return new JsonObject();
            case "POST stand-in/accounts":
                return account(store.createAccount(text(body, "login"), text(body, "password")));
            case "POST stand-in/accounts/otp": {
                JsonObject o = new JsonObject();
                o.addProperty("otp", store.currentOtp(text(body, "login")));
                return o;
            }
            case "POST stand-in/wallets": {
                Wallet wallet = store.createWallet(text(body, "login"), text(body, "coin"), text(body, "label"));
                if (body.has("balance")) {
                    store.deposit(wallet.id, body.get("balance").getAsLong(), "faucet");
                }
                return wallet(wallet);
            }
            case "PUT stand-in/tickers":
                store.setRate(text(body, "currency_from"), text(body, "currency_to"), body.get("rate").getAsFloat());
                return new JsonObject();
            default:
                throw new HttpError(404, "Not found: " + method + " " + path);
        }
    }

    private JsonObject account(Account account) {
        JsonObject o = new JsonObject();
        o.addProperty("login", account.login);
        o.addProperty("otp_secret", account.otpSecret);
        o.addProperty("barong_user_id", account.barongUserId);
        return o;
    }

    private JsonArray wallets(List<Wallet> list, int offset, Integer limit) {
        JsonArray array = new JsonArray();
        for (Wallet wallet : slice(list, offset, limit)) {
            array.add(wallet(wallet));
        }
        return array;
    }

    private static <T> List<T> slice(List<T> list, int offset, Integer limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        int to = limit == null ? list.size() : Math.min(list.size(), from + Math.max(limit, 0));
        return list.subList(from, to);
    }

    private JsonObject wallet(Wallet w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("coin", w.coin);
        o.addProperty("label", w.label);
        o.addProperty("barong_user_id", w.owner.barongUserId);
        o.addProperty("balance", w.balance);
        o.addProperty("kind", w.kind);
        o.addProperty("created_at", ISO.format(Instant.ofEpochMilli(w.createdAt)));
        o.addProperty("updated_at", ISO.format(Instant.ofEpochMilli(w.updatedAt)));
        o.addProperty("pinned", w.pinned);
        o.addProperty("is_private", w.isPrivate);
        JsonObject address = new JsonObject();
        address.addProperty("id", w.addressId);
        address.addProperty("external_id", w.address);
        address.addProperty("value", w.address);
        address.addProperty("created_at", ISO.format(Instant.ofEpochMilli(w.createdAt)));
        address.addProperty("updated_at", ISO.format(Instant.ofEpochMilli(w.createdAt)));
        JsonArray addresses = new JsonArray();
        addresses.add(address);
        o.add("addresses", addresses);
        return o;
    }

    private JsonObject transaction(Transaction t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("account_id", t.wallet.id);
        o.addProperty("state", t.state);
        o.addProperty("amount", t.amount);
        o.addProperty("address", t.address);
        o.addProperty("balance_before", t.balanceBefore);
        o.addProperty("balance_after", t.balanceAfter);
        o.addProperty("created_at", ISO.format(Instant.ofEpochMilli(t.createdAt)));
        o.addProperty("updated_at", ISO.format(Instant.ofEpochMilli(t.createdAt)));
        o.addProperty("txid", t.txid);
        JsonObject meta = new JsonObject();
        meta.addProperty("sender_address", t.senderAddress);
        meta.addProperty("recipient_address", t.recipientAddress);
        meta.addProperty("recipient_name", t.recipientName);
        o.add("meta_data", meta);
        o.addProperty("application_fee", t.applicationFee);
        o.addProperty("bit_go_fee", t.networkFee);
        o.addProperty("amount_with_fee", t.amountWithFee);
        o.addProperty("coin", t.wallet.coin);
        o.addProperty("label", t.label);
        o.addProperty("account_address", t.wallet.address);
        return o;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new HttpError(400, "A JSON object body is expected");
    }

    private static JsonObject object(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonObject()) {
            throw new HttpError(400, "\"" + name + "\" is required");
        }
        return e.getAsJsonObject();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static Integer integer(String value) {
        try {
            return value == null || value.isEmpty() ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + value);
        }
    }

    private static int intOr(String value, int fallback) {
        Integer i = integer(value);
        return i == null ? fallback : i;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && eq < pair.length() - 1) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /**
     * Starts the stand-in and keeps it running. The port is the first argument or the system
     * property wallet.port (default 8091, 0 for a free one); it prints the letknow.server value.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("wallet.port", "8091"));
        WalletServer server = new WalletServer().start(port);
        System.out.println("Wallet stand-in listening at " + server.getServerUrl());
        Thread.currentThread().join();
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
