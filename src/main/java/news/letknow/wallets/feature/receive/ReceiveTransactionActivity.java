/*
 * setupViews reads the wallet from the intent and derives its address once. That same string is
 * used for the text, the QR bitmap and the clipboard, so all three agree.
 */
package news.letknow.wallets.feature.receive;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.ReceiveWalletBinding;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.WalletIconResolver;

/**
 * The address coins are received at for one wallet, written out, as a QR code to scan and
 * copied to the clipboard on demand.
 */
public class ReceiveTransactionActivity extends BindingActivity<ReceiveWalletBinding> {

    private static final String EXTRA_WALLET = "wallet";
    /**
     * Requested width and height of the QR matrix in pixels; the bitmap takes the matrix's own
     * dimensions.
     */
    private static final int QR_SIZE = 512;

    public static void start(Context context, PersonalAccount wallet) {
        context.startActivity(new Intent(context, ReceiveTransactionActivity.class).putExtra(EXTRA_WALLET, wallet));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_transaction;
    }

    @Override
    protected void setupViews() {
        PersonalAccount wallet = (PersonalAccount) getIntent().getSerializableExtra(EXTRA_WALLET);
        String address = WalletIconResolver.getAddress(wallet);
        getBinding().wallet.setWallet(wallet);
        getBinding().walletAddress.setText(address);
        getBinding().qrCode.setImageBitmap(createQrCode(address));
        getBinding().copyToClipboard.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The wallet's label becomes the clip's description, and the address its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(wallet.getLabel(), address));
            Toast.makeText(this, R.string.receive_addressCopied, Toast.LENGTH_SHORT).show();
        });
    }

    private static Bitmap createQrCode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            // The checked WriterException is rethrown unchecked, so a failed encode stops
            // setupViews with an exception.
            throw new IllegalArgumentException(e);
        }
        // Row-major fill: in a 512-wide matrix, module x 3, y 2 lands at 2 * 512 + 3 = 1027. A set
        // module is black, an unset one white.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps the opaque black and white exactly.
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
