package news.letknow.wallets.feature.authorization.signin.fingerprint;

/**
 * A screen that shows the fingerprint dialogs' errors.
 */
public interface ErrorView {

    void onError(String error);
}
