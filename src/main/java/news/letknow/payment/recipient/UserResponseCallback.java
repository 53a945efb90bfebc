package news.letknow.payment.recipient;

import android.content.Context;

import news.letknow.core.data.base.BaseViewModel2;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.UserProfile;
import news.letknow.swagger.model.UserDto;
import news.letknow.swagger.model.UserResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

/**
 * First step of the recipient lookup; turns the user response into a wallet id.
 */
class UserResponseCallback extends ApiCallback<UserResponse> {

    final RecipientLookupRepository repository;
    final Context context;
    final BaseViewModel2.DataListener listener;

    UserResponseCallback(RecipientLookupRepository repository, Context context, BaseViewModel2.DataListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(UserResponse result) {
        UserDto dto = result.getData();
        // The profile is stored locally before the listener runs, so the next step can already
        // read it.
        AppDatabase.getInstance(context).userDao().insert(new UserProfile(dto));
        listener.onSuccess(dto.getBarongUserId());
    }

    @Override
    protected void onError(ApiError error) {
        // Errors skip the local store entirely.
        listener.onError(error);
    }
}
