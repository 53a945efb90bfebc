package news.letknow.wallet.base.view;

import news.letknow.blogs.base.viewmodel.BaseView;

/**
 * The view of a wallet screen, as its view model sees it.
 */
public interface ViewContract extends BaseView {
}
