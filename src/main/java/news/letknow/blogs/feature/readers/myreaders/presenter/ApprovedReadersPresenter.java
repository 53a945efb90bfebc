/*
 * Lists approved readers through the inherited search presenter and lets one be removed. Both
 * selectUser and removeReader hand the user to the repository, which sends a blockReader request.
 * ReadersCallback then calls blocked on the view and reloads the list on success.
 */
package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.readers.myreaders.repository.ApprovedReadersRepository;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;
import news.letknow.swagger.model.SimpleUserDto;

public class ApprovedReadersPresenter
        extends BaseSearchPresenter<ApprovedReadersRepository, SimpleUserDto, ApprovedReadersPresenter.PresenterView> {
    public ApprovedReadersPresenter(ApprovedReadersRepository repository) {
        super(repository);
    }

    /**
     * Picking a reader in the list removes it at once; this class has no confirmation step.
     */
    public void selectUser(SimpleUserDto user) {
        removeReader(user);
    }


    public void removeReader(SimpleUserDto user) {
        repository.removeReader(user, new ReadersCallback(this));
    }

    public interface PresenterView extends BaseView {
        void blocked();
    }
}
