package news.letknow.wallets.feature.auth2fa.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.wallet.base.view.ViewContract;

/**
 * View model of the screen that offers two-factor authentication: its primary button turns it on,
 * its secondary button goes on without it. The screen decides where each leads.
 */
public class TwoFactorViewModel extends BaseViewModel<TwoFactorViewModel.TwoFactorView> {

    public void onPrimaryClick() {
        withView(TwoFactorView::onEnableTwoFactor);
    }

    public void onSecondaryClick() {
        withView(TwoFactorView::onSkipTwoFactor);
    }

    public interface TwoFactorView extends ViewContract {
        void onEnableTwoFactor();

        void onSkipTwoFactor();
    }
}
