package news.letknow.core.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import news.letknow.ApplicationContext;
import news.letknow.util.api.ApiCallHelper;

/**
 * A view model that calls the social server itself, as the signed-in account.
 */
public class BaseViewModel extends ViewModel {

    /** The client of one of the server's APIs. */
    protected <A> A getRepository(Class<A> api) {
        return ApiCallHelper.getApiClient().createService(api);
    }

    /** The Authorization header of the signed-in account. */
    protected String getAuthToken() {
        return ApiCallHelper.getToken(ApplicationContext.getInstance());
    }
}
