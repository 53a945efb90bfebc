/*
 * Handles the server's answer to a username update for ProfileEditViewModel, writing straight into
 * its package-visible fields.
 */
package news.letknow.viewmodel;

import com.annimon.stream.Optional;

import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class FieldUpdateCallback extends ApiCallback<String> {

  final ProfileEditViewModel viewModel;
  final String newValue;

  FieldUpdateCallback(ProfileEditViewModel viewModel, String newValue) {
    this.viewModel = viewModel;
    this.newValue = newValue;
  }

  /**
   * Applies newValue as the username locally only after the server accepts it, then clears the
   * pending edit.
   */
  @Override protected void onSuccess(String result) {
    viewModel.updateProfile(profile -> profile.setUsername(newValue));
    viewModel.pendingEdit = Optional.empty();
    viewModel.uploadStatus.setValue(ProfileEditViewModel.UploadStatus.COMPLETED);
  }

  @Override protected void onError(ApiError error) {
    // A client error resets the status to null and reports a rejected save, while any other error
    // marks the upload FAILED.
    if (error.isClientError()) {
      viewModel.uploadStatus.setValue((ProfileEditViewModel.UploadStatus) null);
      viewModel.saveEvents.setValue(ProfileEditViewModel.SaveEvent.rejected(newValue));
    } else {
      viewModel.uploadStatus.setValue(ProfileEditViewModel.UploadStatus.FAILED);
    }
  }
}
