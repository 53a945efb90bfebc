/*
 * Hashtag search view model that binds KeywordSearchRepository, whose items are plain tag strings,
 * to the shared search presenter.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.repository.KeywordSearchRepository;

public class KeywordSearchPresenter extends BaseSearchPresenter<KeywordSearchRepository,
        String, BaseView> {
    public KeywordSearchPresenter(KeywordSearchRepository repository) {
        super(repository);
    }
}
