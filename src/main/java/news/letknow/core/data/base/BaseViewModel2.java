package news.letknow.core.data.base;

import news.letknow.ApplicationContext;
import news.letknow.util.api.ApiCallHelper;

/**
 * Base of the classes that call the social server as the signed-in account.
 */
public class BaseViewModel2 {

    /** The client of one of the server's APIs. */
    protected <A> A createApi(Class<A> api) {
        return ApiCallHelper.getApiClient().createService(api);
    }

    /** The Authorization header of the signed-in account. */
    protected String getAuthorization() {
        return ApiCallHelper.getToken(ApplicationContext.getInstance());
    }
}
