package news.letknow.wallets.feature.settings;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.wallet.base.view.ViewContract;

/**
 * View model of the wallet settings screen.
 */
public class SettingsViewModel extends BaseViewModel<ViewContract> {
}
