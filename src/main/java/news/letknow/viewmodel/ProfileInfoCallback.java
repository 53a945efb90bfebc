/*
 * Handles a fetched user profile for ProfileEditViewModel. On success it drops both the pending
 * avatar and the pending edit, replaces the profile with the server's data and marks the upload
 * COMPLETED; any error marks it FAILED.
 */
package news.letknow.viewmodel;

import com.annimon.stream.Optional;

import news.letknow.swagger.model.UserResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class ProfileInfoCallback extends ApiCallback<UserResponse> {

  final ProfileEditViewModel viewModel;

  ProfileInfoCallback(ProfileEditViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override protected void onSuccess(UserResponse result) {
    viewModel.pendingAvatar = Optional.empty();
    viewModel.pendingEdit = Optional.empty();
    viewModel.setProfile(result.getData());
    viewModel.uploadStatus.setValue(ProfileEditViewModel.UploadStatus.COMPLETED);
  }

  @Override protected void onError(ApiError error) {
    viewModel.uploadStatus.setValue(ProfileEditViewModel.UploadStatus.FAILED);
  }
}
