package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.readers.myreaders.repository.BlockedReadersRepository;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;
import news.letknow.swagger.model.SimpleUserDto;

/**
 * Presenter for blocked readers. Bulk and single unblocking use different callbacks, which tell
 * the view one or many were unblocked.
 */
public class BlockedReadersPresenter
        extends BaseSearchPresenter<BlockedReadersRepository, SimpleUserDto, BlockedReadersPresenter.PresenterView> {
    public BlockedReadersPresenter(BlockedReadersRepository repository) {
        super(repository);
    }

    public void selectUser(SimpleUserDto user) {
        unblockUser(user);
    }

    public void unblockAll() {
        repository.unblockAll(new BlockedEnableCallback(this));
    }

    public void unblockUser(SimpleUserDto user) {
        repository.unblockUser(user, new BlockedDisableCallback(this));
    }

    public interface PresenterView extends BaseView {
        /** Unblocked one reader, or all of them when many is true. */
        void unblocked(boolean many);
    }
}
