package news.letknow.blogs.base.viewmodel;

import androidx.annotation.StringRes;

import news.letknow.util.api.ApiError;

/**
 * What every screen shows for its view model: messages, errors, progress, and closing itself.
 */
public interface BaseView {

    void showMessage(@StringRes int message);

    void showError(ApiError error);

    void showProgress();

    void hideProgress();

    void close();
}
