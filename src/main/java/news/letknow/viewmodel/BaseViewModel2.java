package news.letknow.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import news.letknow.util.api.ApiCallHelper;

/**
 * A view model that talks to the social server as the signed-in account.
 */
public class BaseViewModel2 extends AndroidViewModel {

    public BaseViewModel2(@NonNull Application application) {
        super(application);
    }

    protected <A> A createApi(Class<A> api) {
        return ApiCallHelper.getApiClient().createService(api);
    }

    /** The Authorization header of the signed-in account. */
    protected String getAuthHeader() {
        return ApiCallHelper.getToken(getApplication());
    }
}
