package news.letknow.viewmodel;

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
    viewModel.pendingEdit = d.c.a.A.a();
    viewModel.saveEvents.b(ProfileEditViewModel.SaveEvent.success(userId));
  }

  @Override protected void onError(ApiError error) {
    // Client errors drop pendingEdit and report rejected; other errors keep it and report failure.
    // userId ties each event to its save.
    if (error.isClientError()) {
      viewModel.pendingEdit = d.c.a.A.a();
      viewModel.saveEvents.b(ProfileEditViewModel.SaveEvent.rejected(userId));
    } else {
      viewModel.saveEvents.b(ProfileEditViewModel.SaveEvent.failure(userId));
    }
  }
}
