/*
 * Receives the temporary file URL from an upload and hands it to the caller's consumer; on error
 * it marks the view model's upload FAILED and never calls the consumer.
 */
package news.letknow.viewmodel;

import com.annimon.stream.function.Consumer;

import news.letknow.swagger.model.TempFileResponse;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;

class TempFileCallback implements DataListener<TempFileResponse> {

  final ProfileEditViewModel viewModel;
  /**
   * A raw Consumer type, so the URL is passed unchecked as an Object.
   */
  final Consumer onUrlReceived;

  TempFileCallback(ProfileEditViewModel viewModel, Consumer onUrlReceived) {
    this.viewModel = viewModel;
    this.onUrlReceived = onUrlReceived;
  }

  @Override
  public void onSuccess(TempFileResponse response) {
    onUrlReceived.accept(response.getUrl());
  }

  @Override
  public void onError(ApiError error) {
    viewModel.uploadStatus.setValue(ProfileEditViewModel.UploadStatus.FAILED);
  }
}
