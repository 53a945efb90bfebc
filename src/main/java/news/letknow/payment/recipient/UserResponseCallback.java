/*
 * The first step of the recipient lookup. On success it stores the returned profile in the local
 * Room database, then passes the profile's user id to the next listener. Errors pass through
 * unchanged.
 */
package news.letknow.payment.recipient;

import news.letknow.util.api.DataListener;
import android.content.Context;

import news.letknow.room.AppDatabase;
import news.letknow.room.entity.UserProfile;
import news.letknow.swagger.model.UserDto;
import news.letknow.swagger.model.UserResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class UserResponseCallback extends ApiCallback<UserResponse> {

    final RecipientLookupRepository repository;
    final Context context;
    final DataListener listener;

    UserResponseCallback(RecipientLookupRepository repository, Context context, DataListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(UserResponse result) {
        UserDto dto = result.getData();
        // The insert is called before the listener, so the profile is stored before the wallet
        // step begins. The data returned by getData must be non-null, because both this line and
        // the next dereference it.
        AppDatabase.getInstance(context).userProfileDao().insert(new UserProfile(dto));
        listener.onSuccess(dto.getBarongUserId());
    }

    @Override
    protected void onError(ApiError error) {
        listener.onError(error);
    }
}
