/*
 * Shows a camera preview that scans QR codes for a wallet address, passes each decoded value to
 * the view model, and reacts to the state the view model posts back. A parsed address is posted on
 * the default EventBus as a WalletAddressEvent and the screen closes. An invalid code shows a
 * message and restarts scanning while the activity is resumed. The scanner is created in onResume
 * and stopped in onPause, so it runs only while the screen is in the foreground.
 */
package news.letknow.wallets.feature.qrscanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.common.base.activity.BaseActivity;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.R;
import news.letknow.binding.CameraFragmentBinding;
import news.letknow.event.WalletAddressEvent;
import news.letknow.scanner.QrCameraScanner;
import news.letknow.scanner.QrCodeListener;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.blogs.util.PagingUtils;

import org.greenrobot.eventbus.EventBus;

public class WalletQrCodeScannerActivity extends BaseActivity<ViewContract,
        WalletQrCodeScannerViewModel, CameraFragmentBinding> implements QrCodeListener, ViewContract {

    /**
     * Replaced by a new instance on every start, including each restart after an invalid code.
     */
    private QrCameraScanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationIcon(R.drawable.ic_close);

        observeState();
    }

    @Override
    protected WalletQrCodeScannerViewModel createViewModel() {
        return ViewModelProviders.of(this).get(WalletQrCodeScannerViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_qr_scanner;
    }

    private void observeState() {
        PagingUtils.observeNonNull(this,
                getViewModel().getState(),
                this::renderState
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScanner();
    }

    private void startScanner() {
        scanner = new QrCameraScanner();
        scanner.setListener(this);
        scanner.setCharset("ISO-8859-1");

        // The preview is started and then given the scanner as its preview callback before the
        // scanner itself starts, so camera frames reach it.
        getBinding().cameraView.startPreview();
        getBinding().cameraView.setPreviewCallback(scanner);
        scanner.start();
    }

    private void stopScanner() {
        getBinding().cameraView.stopPreview();
        // onResume always precedes onPause, so startScanner has already set this field by the time
        // it is stopped here.
        scanner.stopScanning();
    }

    @Override
    public void onQrCodeDetected(String rawValue) {
        // The scanner calls this with each decoded value; the view model posts the resulting state
        // rather than setting it directly.
        getViewModel().parseQrCode(rawValue);
    }

    @Override
    protected ViewContract getView() {
        return this;
    }

    private void renderState(WalletQrCodeScannerViewModel.State state) {
        CharSequence description = state.getMessage(this);
        getBinding().titleText.setText(description);

        // Caption and title swap: the title is visible only when the state has a message, which
        // among the current states is only INVALID_QR_CODE.
        ViewVisibility.setVisible(getBinding().captionText, description == null);
        ViewVisibility.setVisible(getBinding().titleText, description != null);

        // An invalid code stops scanning, so start again
        if (state.showsError() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startScanner();
        }

        // The address is read only in this state, where the view model has just stored a present
        // value; in any other state getParsedAddress would throw on the empty Optional.
        if (state == WalletQrCodeScannerViewModel.State.WALLET_ADDRESS_PARSED) {
            String address = getViewModel().getParsedAddress();
            EventBus.getDefault().post(new WalletAddressEvent(address));
            finish();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletQrCodeScannerActivity.class));
    }
}
