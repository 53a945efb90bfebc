/*
 * Reports the outcome of saving a profile as a SaveEvent for the given user id.
 */
package news.letknow.viewmodel;

import com.annimon.stream.Optional;

import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class ProfileSaveCallback extends ApiCallback<String> {

  final ProfileEditViewModel viewModel;
  final String userId;

  ProfileSaveCallback(ProfileEditViewModel viewModel, String userId) {
    this.viewModel = viewModel;
    this.userId = userId;
  }

  @Override protected void onSuccess(String result) {
    viewModel.pendingEdit = Optional.empty();
    viewModel.saveEvents.setValue(ProfileEditViewModel.SaveEvent.success(userId));
  }

  @Override protected void onError(ApiError error) {
    // A client error clears the pending edit and reports a rejection; any other error keeps the
    // pending edit and reports a failure.
    if (error.isClientError()) {
      viewModel.pendingEdit = Optional.empty();
      viewModel.saveEvents.setValue(ProfileEditViewModel.SaveEvent.rejected(userId));
    } else {
      viewModel.saveEvents.setValue(ProfileEditViewModel.SaveEvent.failure(userId));
    }
  }
}
