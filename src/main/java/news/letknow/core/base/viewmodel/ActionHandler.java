package news.letknow.core.base.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.wallet.base.view.ViewContract;

/**
 * A view model whose screen takes actions through {@link Action}.
 */
public class ActionHandler extends BaseViewModel<ActionHandler.Action> {

    /** The click of the screen's action button: it opens the sign-up. */
    public void onActionClicked() {
        withView(Action::openSignUp);
    }

    /** The screen of an ActionHandler. */
    public interface Action extends ViewContract {

        void openSignUp();
    }
}
