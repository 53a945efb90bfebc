package news.letknow.viewmodel;

import news.letknow.swagger.model.UserResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class ProfileInfoCallback extends ApiCallback<UserResponse> {

  final ProfileEditViewModel viewModel;

  ProfileInfoCallback(ProfileEditViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * The pending fields are reset before setProfile and COMPLETED, so observers reacting to
   * COMPLETED see no pending edit.
   */
  @Override protected void onSuccess(UserResponse result) {
    viewModel.pendingAvatar = d.c.a.A.a();
    viewModel.pendingEdit = d.c.a.A.a();
    viewModel.setProfile(result.getData());
    viewModel.uploadStatus.b(ProfileEditViewModel.UploadStatus.COMPLETED);
  }

  @Override protected void onError(ApiError error) {
    viewModel.uploadStatus.b(ProfileEditViewModel.UploadStatus.FAILED);
  }
}
