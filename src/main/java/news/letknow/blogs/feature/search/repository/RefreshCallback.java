/*
 * Used by BlogSearchRepository.refresh after its delete request: success reloads the search list,
 * and an error ends paging so no further pages are requested.
 */
package news.letknow.blogs.feature.search.repository;

import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class RefreshCallback extends ApiCallback<String> {
    final BlogSearchRepository repository;

    RefreshCallback(BlogSearchRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onSuccess(String result) {
        this.repository.reload();
    }

    @Override
    protected void onError(ApiError error) {
        this.repository.endPaging();
    }
}
