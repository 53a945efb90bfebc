package news.letknow.viewmodel;

import d.c.a.a.c_2;

import news.letknow.feature.profile.upload.TempFileUploader;
import news.letknow.swagger.model.TempFileResponse;
import news.letknow.util.api.ApiError;

/**
 * Passes the uploaded file's URL to onUrlReceived; success sets no status here, while failure sets
 * FAILED.
 */
class TempFileCallback implements TempFileUploader.Listener<TempFileResponse> {

  final ProfileEditViewModel viewModel;
  final c_2 onUrlReceived;

  TempFileCallback(ProfileEditViewModel viewModel, c_2 onUrlReceived) {
    this.viewModel = viewModel;
    this.onUrlReceived = onUrlReceived;
  }

  @Override
  public void onSuccess(TempFileResponse response) {
    onUrlReceived.accept(response.getUrl());
  }

  @Override
  public void onError(ApiError error) {
    viewModel.uploadStatus.b(ProfileEditViewModel.UploadStatus.FAILED);
  }
}
