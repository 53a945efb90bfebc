/*
 * Stand-in for the wallet server (state and rules): the in-memory accounts, sessions, wallets,
 * transactions and tickers behind news.letknow.wallet.api.* and payment.api.account.AccountService.
 * Every answer is computed from the requests it has had; nothing is pre-filled.
 */
package news.letknow.stub.wallet;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import news.letknow.stub.wallet.WalletServer.HttpError;

/**
 * Accounts sign in with login, password and a TOTP code (RFC 6238: HMAC-SHA1, 30-second steps,
 * 6 digits) from the secret the stand-in issued when the account was made; the code of the step
 * before and after is accepted too. A sign-in opens a session whose token the private calls send as
 * Barong-Token, next to the login as Api-Key; a session ends after {@link #setSessionMillis}.
 */
public class WalletStore {

    /** The coins the app knows. */
    static final List<String> COINS = List.of("tbtc", "tbch", "tltc");
    /** The network fee of a transaction without feeRate, in base units. */
    static final long NETWORK_FEE = 1000;
    /** The application fee, a share of the amount. */
    static final float APPLICATION_FEE_RATE = 0.005f;

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final long OTP_STEP_MILLIS = 30_000;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Wallet> wallets = new LinkedHashMap<>();
    private final Map<String, Wallet> addresses = new HashMap<>();
    private final Map<Integer, Transaction> transactions = new LinkedHashMap<>();
    private final Map<String, Float> rates = new HashMap<>();
    private LongSupplier clock = System::currentTimeMillis;
    private long sessionMillis = 30 * 60_000L;
    private int nextUserId = 1;
    private int nextWalletId = 1;
    private int nextTransactionId = 1;

    /** A wallet-server account. */
    public static final class Account {
        String login;
        String password;
        String otpSecret;
        String barongUserId;

        public String getLogin() {
            return login;
        }

        /** The TOTP secret (base32) the stand-in issued, as an authenticator app would hold it. */
        public String getOtpSecret() {
            return otpSecret;
        }

        public String getBarongUserId() {
            return barongUserId;
        }
    }

    static final class Session {
        Account account;
        long expiresAt;
    }

    /** A wallet of one coin. */
    public static final class Wallet {
        int id;
        Account owner;
        String coin;
        String label;
        String kind;
        long balance;
        boolean pinned;
        boolean isPrivate;
        String address;
        int addressId;
        long createdAt;
        long updatedAt;

        public int getId() {
            return id;
        }

        public long getBalance() {
            return balance;
        }

        public String getAddress() {
            return address;
        }
    }

    /** One wallet's record of a move of coins. */
    public static final class Transaction {
        int id;
        Wallet wallet;
        String state;
        long amount;
        String address;
        long balanceBefore;
        long balanceAfter;
        long createdAt;
        String txid;
        String senderAddress;
        String recipientAddress;
        String recipientName;
        float applicationFee;
        long networkFee;
        long amountWithFee;
        String label;

        boolean isOutgoing() {
            return balanceAfter < balanceBefore;
        }
    }

    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    /** How long a session lasts after sign-in. */
    public synchronized void setSessionMillis(long millis) {
        this.sessionMillis = millis;
    }

    long now() {
        return clock.getAsLong();
    }

    // ---- accounts, OTP, sessions ----

    /** Opens an account and returns it; its OTP secret is what the user keys into an authenticator. */
    public synchronized Account createAccount(String login, String password) {
        if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(400, "Login and password are required");
        }
        Account account = signUp(login);
        account.password = password;
        return account;
    }

    /**
     * Opens the account of an e-mail that signs up in the app: no password until a reset sets one,
     * its OTP secret issued now.
     */
    synchronized Account signUp(String login) {
        if (login == null || login.trim().isEmpty()) {
            throw new HttpError(400, "E-mail is required");
        }
        if (accounts.containsKey(login)) {
            throw new HttpError(409, "Login is taken");
        }
        Account account = new Account();
        account.login = login;
        byte[] secret = new byte[20];
        random.nextBytes(secret);
        account.otpSecret = base32(secret);
        account.barongUserId = String.format(Locale.US, "ID%010d", nextUserId++);
        accounts.put(login, account);
        return account;
    }

    /** The code an authenticator holding the account's secret shows now. */
    public synchronized String currentOtp(String login) {
        return totp(account(login).otpSecret, now() / OTP_STEP_MILLIS);
    }

    Account account(String login) {
        Account account = login == null ? null : accounts.get(login);
        if (account == null) {
            throw new HttpError(404, "No such account");
        }
        return account;
    }

    /** Checks login, password and OTP; opens a session and returns its token. */
    synchronized String login(String login, String password, String otp) {
        Account account = login == null ? null : accounts.get(login);
        if (account == null || account.password == null || !account.password.equals(password)) {
            throw new HttpError(401, "Wrong login or password");
        }
        checkOtp(account, otp);
        Session session = new Session();
        session.account = account;
        session.expiresAt = now() + sessionMillis;
        String token = hex(16);
        sessions.put(token, session);
        return token;
    }

    /** Sets a new password for the account whose current OTP code the caller shows. */
    synchronized void resetPassword(String login, String otp, String password) {
        Account account = account(login);
        checkOtp(account, otp);
        changePassword(account, password);
    }

    /** Checks a code from the account's OTP secret: 422 when missing, 403 when wrong. */
    void checkOtp(Account account, String otp) {
        if (otp == null || otp.trim().isEmpty()) {
            throw new HttpError(422, "OTP code is required");
        }
        long step = now() / OTP_STEP_MILLIS;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(account.otpSecret, s).equals(otp.trim())) {
                return;
            }
        }
        throw new HttpError(403, "Wrong OTP code");
    }

    /** Sets the account's password; the next sign-in takes it instead of the old one. */
    synchronized void changePassword(Account account, String password) {
        if (password == null || password.isEmpty()) {
            throw new HttpError(400, "Password is required");
        }
        account.password = password;
    }

    /** Ends the caller's session: its token is refused from now on. */
    synchronized void logout(String barongToken, String apiKey) {
        bySession(barongToken, apiKey);
        sessions.remove(barongToken);
    }

    /** The account of an Api-Key (a login); 401 when none. */
    synchronized Account byApiKey(String apiKey) {
        Account account = apiKey == null ? null : accounts.get(apiKey);
        if (account == null) {
            throw new HttpError(401, "Unknown Api-Key");
        }
        return account;
    }

    /** The account of a live session whose login is the Api-Key; 401 otherwise. */
    synchronized Account bySession(String barongToken, String apiKey) {
        Account account = bySession(barongToken);
        if (!account.login.equals(apiKey)) {
            throw new HttpError(401, "Api-Key does not match the session");
        }
        return account;
    }

    /** The account of a live session; 401 otherwise. */
    synchronized Account bySession(String barongToken) {
        Session session = barongToken == null ? null : sessions.get(barongToken);
        if (session == null) {
            throw new HttpError(401, "Not signed in");
        }
        if (session.expiresAt <= now()) {
            sessions.remove(barongToken);
            throw new HttpError(401, "Session expired");
        }
        return session.account;
    }

    // ---- wallets ----

    synchronized Wallet createWallet(Account owner, String coin, String label, String kind) {
        if (!COINS.contains(coin)) {
            throw new HttpError(422, "Unknown coin: " + coin);
        }
        Wallet wallet = new Wallet();
        wallet.id = nextWalletId++;
        wallet.owner = owner;
        wallet.coin = coin;
        wallet.label = label;
        wallet.kind = kind == null ? "personal" : kind;
        wallet.isPrivate = true;
        wallet.createdAt = wallet.updatedAt = now();
        do {
            wallet.address = "tbtc".equals(coin) ? testnetSegwitAddress() : coin.substring(1) + "1q" + hex(19);
        } while (addresses.containsKey(wallet.address));
        wallet.addressId = wallet.id;
        wallets.put(wallet.id, wallet);
        addresses.put(wallet.address, wallet);
        return wallet;
    }

    /** Opens a wallet for an account (as POST api/wallets does for the signed-in one). */
    public synchronized Wallet createWallet(String login, String coin, String label) {
        return createWallet(account(login), coin, label, "personal");
    }

    public synchronized Wallet wallet(int id) {
        Wallet wallet = wallets.get(id);
        if (wallet == null) {
            throw new HttpError(404, "No such wallet");
        }
        return wallet;
    }

    synchronized Wallet ownWallet(Account caller, Integer id) {
        Wallet wallet = id == null ? null : wallets.get(id);
        if (wallet == null) {
            throw new HttpError(404, "No such wallet");
        }
        if (wallet.owner != caller) {
            throw new HttpError(403, "Not your wallet");
        }
        return wallet;
    }

    synchronized List<Wallet> listWallets(Account caller, String coin) {
        List<Wallet> result = new ArrayList<>();
        for (Wallet wallet : wallets.values()) {
            if (wallet.owner == caller && (coin == null || coin.equals(wallet.coin))) {
                result.add(wallet);
            }
        }
        // Pinned wallets come first, each group in the order the wallets were opened.
        result.sort((a, b) -> Boolean.compare(b.pinned, a.pinned));
        return result;
    }

    synchronized Wallet updateWallet(Account caller, Integer id, Boolean pinned, String label, Boolean isPrivate) {
        Wallet wallet = ownWallet(caller, id);
        if (pinned != null) {
            wallet.pinned = pinned;
        }
        if (label != null) {
            wallet.label = label;
        }
        if (isPrivate != null) {
            wallet.isPrivate = isPrivate;
        }
        wallet.updatedAt = now();
        return wallet;
    }

    synchronized List<Wallet> publicWallets(String barongUserId) {
        List<Wallet> result = new ArrayList<>();
        for (Wallet wallet : wallets.values()) {
            if (!wallet.isPrivate && wallet.owner.barongUserId.equals(barongUserId)) {
                result.add(wallet);
            }
        }
        return result;
    }

    synchronized Wallet findByAddress(String address) {
        Wallet wallet = address == null ? null : addresses.get(address.trim());
        if (wallet == null) {
            throw new HttpError(404, "No wallet has this address");
        }
        return wallet;
    }

    /** Puts coins into a wallet from outside (as a faucet or an exchange would): a confirmed incoming record. */
    public synchronized Transaction deposit(int walletId, long amount, String fromAddress) {
        Wallet wallet = wallet(walletId);
        if (amount <= 0) {
            throw new HttpError(422, "Amount must be positive");
        }
        Transaction tx = record(wallet, amount, amount, fromAddress, fromAddress, wallet.address, wallet.owner.login, null);
        tx.txid = hex(32);
        return tx;
    }

    // ---- transactions ----

    /** send_transaction: session, ownership, coin, OTP, amount, fee and balance, then the move. */
    synchronized Transaction send(Account caller, Integer walletId, String coin, String address, Long amount,
                                  String otp, Integer feeRate, String comment) {
        Wallet sender = ownWallet(caller, walletId);
        if (coin != null && !coin.equals(sender.coin)) {
            throw new HttpError(422, "Coin does not match the wallet");
        }
        checkOtp(caller, otp);
        if (amount == null || amount <= 0) {
            throw new HttpError(422, "Amount must be positive");
        }
        if (address == null || address.trim().isEmpty()) {
            throw new HttpError(422, "Recipient address is required");
        }
        Wallet recipient = addresses.get(address.trim());
        if (recipient != null && !recipient.coin.equals(sender.coin)) {
            throw new HttpError(422, "The recipient wallet holds another coin");
        }
        if (recipient == sender) {
            throw new HttpError(422, "Cannot send to the same wallet");
        }
        long networkFee = feeRate != null && feeRate > 0 ? feeRate : NETWORK_FEE;
        float applicationFee = amount * APPLICATION_FEE_RATE;
        long withFee = amount + networkFee + Math.round(applicationFee);
        if (withFee > sender.balance) {
            throw new HttpError(422, "Insufficient balance");
        }
        String recipientName = recipient != null ? recipient.owner.login : null;
        String txid = hex(32);
        Transaction out = record(sender, amount, -withFee, address.trim(), sender.address, address.trim(), recipientName, comment);
        out.txid = txid;
        out.applicationFee = applicationFee;
        out.networkFee = networkFee;
        out.amountWithFee = withFee;
        if (recipient != null) {
            Transaction in = record(recipient, amount, amount, sender.address, sender.address, recipient.address, recipientName, comment);
            in.txid = txid;
        }
        return out;
    }

    private Transaction record(Wallet wallet, long amount, long change, String address, String senderAddress,
                               String recipientAddress, String recipientName, String label) {
        Transaction tx = new Transaction();
        tx.id = nextTransactionId++;
        tx.wallet = wallet;
        tx.amount = amount;
        tx.amountWithFee = Math.abs(change);
        tx.address = address;
        tx.balanceBefore = wallet.balance;
        wallet.balance += change;
        tx.balanceAfter = wallet.balance;
        tx.state = change < 0 ? "signed" : "confirmed";
        tx.createdAt = now();
        tx.senderAddress = senderAddress;
        tx.recipientAddress = recipientAddress;
        tx.recipientName = recipientName;
        tx.label = label;
        wallet.updatedAt = tx.createdAt;
        transactions.put(tx.id, tx);
        return tx;
    }

    /**
     * The caller's transactions, newest first: of one wallet when walletId is given, of one UTC day,
     * with label text in the label, address or txid, and of a direction ("incoming"/"received",
     * "outgoing"/"sent"; "all" or none for both).
     */
    synchronized List<Transaction> transactions(Account caller, Integer walletId, String date, String label, String type) {
        if (walletId != null) {
            ownWallet(caller, walletId);
        }
        Boolean outgoing = direction(type);
        LocalDate day = null;
        try {
            day = date == null ? null : LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw new HttpError(400, "Bad date: " + date);
        }
        String text = label == null ? null : label.toLowerCase(Locale.ROOT);
        List<Transaction> result = new ArrayList<>();
        for (Transaction tx : transactions.values()) {
            if (tx.wallet.owner != caller || walletId != null && tx.wallet.id != walletId) {
                continue;
            }
            if (outgoing != null && tx.isOutgoing() != outgoing) {
                continue;
            }
            if (day != null && !day.equals(Instant.ofEpochMilli(tx.createdAt).atZone(ZoneOffset.UTC).toLocalDate())) {
                continue;
            }
            if (text != null && !(contains(tx.label, text) || contains(tx.address, text) || contains(tx.txid, text))) {
                continue;
            }
            result.add(tx);
        }
        result.sort(Comparator.comparingInt((Transaction tx) -> tx.id).reversed());
        return result;
    }

    private static Boolean direction(String type) {
        if (type == null || type.equals("all")) {
            return null;
        }
        switch (type) {
            case "incoming":
            case "received":
                return false;
            case "outgoing":
            case "sent":
                return true;
            default:
                throw new HttpError(400, "Unknown type: " + type);
        }
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    synchronized Transaction transaction(Account caller, Integer id) {
        Transaction tx = id == null ? null : transactions.get(id);
        if (tx == null || tx.wallet.owner != caller) {
            throw new HttpError(404, "No such transaction");
        }
        return tx;
    }

    // ---- tickers ----

    /** Sets the rate of one coin in another currency, e.g. ("btc", "usd", 9500). */
    public synchronized void setRate(String from, String to, float rate) {
        rates.put(key(from, to), rate);
    }

    /** The ticker of a pair, keyed "from_to" (lowercase). */
    synchronized Map<String, Float> ticker(String from, String to) {
        Float rate = from == null || to == null ? null : rates.get(key(from, to));
        if (rate == null) {
            throw new HttpError(404, "No ticker for " + from + "/" + to);
        }
        Map<String, Float> ticker = new HashMap<>();
        ticker.put(key(from, to), rate);
        return ticker;
    }

    static String key(String from, String to) {
        return from.toLowerCase(Locale.ROOT) + "_" + to.toLowerCase(Locale.ROOT);
    }

    // ---- helpers ----

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** A Bitcoin test-network address as wallets give: Bech32, witness version 0, 20 random bytes. */
    private String testnetSegwitAddress() {
        String charset = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
        byte[] program = new byte[20];
        random.nextBytes(program);
        int[] values = new int[5 + 1 + 32 + 6];
        values[0] = values[1] = 3;
        values[3] = 't' & 31;
        values[4] = 'b' & 31;
        int buffer = 0;
        int bits = 0;
        int n = 6;
        for (byte b : program) {
            buffer = buffer << 8 | b & 0xff;
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                values[n++] = buffer >> bits & 31;
            }
        }
        int[] generator = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        for (int value : values) {
            int top = chk >>> 25;
            chk = (chk & 0x1ffffff) << 5 ^ value;
            for (int i = 0; i < 5; i++) {
                chk ^= (top >> i & 1) != 0 ? generator[i] : 0;
            }
        }
        chk ^= 1;
        StringBuilder sb = new StringBuilder("tb1");
        for (int i = 5; i < 38; i++) {
            sb.append(charset.charAt(values[i]));
        }
        for (int i = 0; i < 6; i++) {
            sb.append(charset.charAt(chk >> 5 * (5 - i) & 31));
        }
        return sb.toString();
    }

    static String base32(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            sb.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }

    static byte[] unbase32(String text) {
        ByteBuffer out = ByteBuffer.allocate(text.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }

    /** The RFC 6238 code of a base32 secret at a 30-second step. */
    static String totp(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(unbase32(secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int code = ((hash[offset] & 0x7f) << 24 | (hash[offset + 1] & 0xff) << 16
                    | (hash[offset + 2] & 0xff) << 8 | (hash[offset + 3] & 0xff)) % 1_000_000;
            return String.format(Locale.US, "%06d", code);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
