package news.letknow.payment.api;

import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import news.letknow.ApplicationContext;
import news.letknow.event.WalletsLogoutEvent;
import news.letknow.payment.api.account.AccountService;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.api.TickerApi;
import news.letknow.wallet.api.TransactionApi;
import news.letknow.wallet.api.WalletApi;
import news.letknow.wallet.api.WalletOperationApi;
import news.letknow.wallet.client.ApiClient;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage.Currency;

/**
 * The wallet server's services and the signed-in wallet session. A sign-in answers with the session's
 * Barong token, which private calls send as Barong-Token; every call sends the signed-in login as
 * Api-Key. A 401 on a call made with the token ends the session and posts WalletsLogoutEvent.
 */
public class WalletClient {

    private static WalletClient instance;
    private static final Map<Currency, WalletClient> coinClients = new EnumMap<>(Currency.class);
    private static volatile String barongToken;

    private final String server = System.getProperty("letknow.server");
    private final ApiClient apiClient = new ApiClient();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final String coinCode;

    private WalletClient(String coinCode) {
        this.coinCode = coinCode;
        apiClient.getClientBuilder().addInterceptor(this::watchSession);
    }

    /**
     * The shared client; built again when the letknow.server setting has changed since.
     */
    public static synchronized WalletClient getInstance() {
        if (instance == null || !Objects.equals(System.getProperty("letknow.server"), instance.server)) {
            instance = new WalletClient(null);
        }
        return instance;
    }

    /**
     * The client for the wallets of one coin; a null currency gives the shared client of all coins.
     */
    public static synchronized WalletClient forCurrency(Currency currency) {
        if (currency == null) {
            return getInstance();
        }
        WalletClient client = coinClients.get(currency);
        if (client == null || !Objects.equals(System.getProperty("letknow.server"), client.server)) {
            client = new WalletClient(currency.name().toLowerCase(Locale.US));
            coinClients.put(currency, client);
        }
        return client;
    }

    /**
     * The coin this client's wallets are in ("btc"), or null for all coins.
     */
    public String getCoinCode() {
        return coinCode;
    }

    /**
     * The Barong token of the signed-in session; null before sign-in and after the session ended.
     */
    public static String getClientId() {
        return barongToken;
    }

    /**
     * Keeps the Barong token a sign-in answered with.
     */
    public static void setClientId(String token) {
        barongToken = token;
    }

    /**
     * The Api-Key: the login of the signed-in wallet account.
     */
    public String getToken() {
        return AccountUtils.getUserLogin(ApplicationContext.getInstance());
    }

    public TickerApi getTickerApi() {
        return service(TickerApi.class);
    }

    public TransactionApi getTransactionsApi() {
        return service(TransactionApi.class);
    }

    public WalletOperationApi getSendApi() {
        return service(WalletOperationApi.class);
    }

    public WalletApi getAccountsApi() {
        return service(WalletApi.class);
    }

    public AccountService getAccountService() {
        return service(AccountService.class);
    }

    private synchronized <S> S service(Class<S> type) {
        Object service = services.get(type);
        if (service == null) {
            service = apiClient.createService(type);
            services.put(type, service);
        }
        return type.cast(service);
    }

    private Response watchSession(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() == 401 && request.header("Barong-Token") != null) {
            barongToken = null;
            EventBus.getDefault().post(new WalletsLogoutEvent());
        }
        return response;
    }
}
