/*
 * Checks the wallet QR scanner by rendering a QR image and handing its pixels to DeviceCamera
 * before the activity is built, then waiting for the screen to finish or show a status. Found
 * addresses arrive on the default EventBus as WalletAddressEvent; the test registers itself in
 * setUp and collects them in addresses. tearDown unregisters and clears the camera with a null
 * frame, so no code leaks into the next test. The last test calls QrAddressParser and
 * AddressValidator directly.
 */
package news.letknow.wallets.feature.qrscanner;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.event.WalletAddressEvent;
import news.letknow.stub.device.DeviceCamera;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR scanner reads what the device's camera sees: an address code posts the address and closes,
 * any other code says so and scanning goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletQrCodeScannerTest {

    /**
     * A bare address the parser accepts; the tests wrap it with a "bitcoin:" prefix, surrounding
     * whitespace or another scheme.
     */
    private static final String ADDRESS = "1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2";

    /**
     * Filled by onEvent from the bus; exactly one entry after a scan means only the valid code was
     * posted.
     */
    private final List<String> addresses = new ArrayList<>();

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        DeviceCamera.show(null, 0, 0);
    }

    @Subscribe
    public void onEvent(WalletAddressEvent event) {
        addresses.add(event.getAddress());
    }

    @Test
    public void aBitcoinUriCodePostsItsAddressAndCloses() throws Exception {
        // The code is put before the camera ahead of building the activity, so it is there as soon
        // as scanning starts.
        showQrCode("bitcoin:" + ADDRESS);
        WalletQrCodeScannerActivity activity = Robolectric.buildActivity(WalletQrCodeScannerActivity.class).setup().get();

        await(activity::isFinishing);

        assertEquals(List.of(ADDRESS), addresses);
    }

    @Test
    public void aCodeWithoutAnAddressSaysSoAndScanningGoesOn() throws Exception {
        // The prefix is right but the address isn't, so the scanner must report an invalid code
        // rather than post anything.
        showQrCode("bitcoin:not-an-address");
        WalletQrCodeScannerActivity activity = Robolectric.buildActivity(WalletQrCodeScannerActivity.class).setup().get();
        View status = activity.findViewById(R.id.currentState);

        await(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.qrCodeScanner_status_invalidQrCode),
                activity.getBinding().titleText.getText().toString());
        // The frame is swapped while the screen is still open; finishing after that shows scanning
        // went on after the invalid code.
        showQrCode(ADDRESS);
        await(activity::isFinishing);

        assertEquals(List.of(ADDRESS), addresses);
    }

    @Test
    public void theParserTakesBareAndBitcoinAddressesOfBothNetworks() {
        // Leading and trailing whitespace is trimmed before the address is checked.
        assertEquals(ADDRESS, QrAddressParser.parseAddress(" " + ADDRESS + "\n"));
        assertEquals("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq",
                QrAddressParser.parseAddress("bitcoin:bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"));
        assertEquals("tb1qw508d6qejxtdg4y5r3zarvary0c5xw7kxpjzsx",
                QrAddressParser.parseAddress("bitcoin:tb1qw508d6qejxtdg4y5r3zarvary0c5xw7kxpjzsx"));
        assertEquals("mipcBbFg9gMiCh81Kj8tqqdgoZub1ZJRfn", QrAddressParser.parseAddress("mipcBbFg9gMiCh81Kj8tqqdgoZub1ZJRfn"));
        // a changed character breaks the checksum
        assertNull(QrAddressParser.parseAddress("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN3"));
        assertNull(QrAddressParser.parseAddress("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdp"));
        // An unknown scheme is rejected even when the address after it is valid.
        assertNull(QrAddressParser.parseAddress("litecoin:" + ADDRESS));
        // The parser accepted this m-prefixed address above, yet isValid with false rejects it,
        // while ADDRESS passes both.
        assertFalse(news.letknow.wallet.crypto.AddressValidator.isValid("mipcBbFg9gMiCh81Kj8tqqdgoZub1ZJRfn", false));
        assertTrue(news.letknow.wallet.crypto.AddressValidator.isValid(ADDRESS, false));
    }

    /** Puts a printed QR code of the text in front of the camera. */
    private static void showQrCode(String text) throws Exception {
        // A 240 by 240 module matrix, one pixel per module in the frame below.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // One grey byte per pixel, row by row: pixel (x 3, y 1) sits at index 1 * 240 + 3 = 243.
        byte[] grey = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Set modules become black (0) and the rest white (255), as a printed code would
                // look.
                grey[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        DeviceCamera.show(grey, 240, 240);
    }
}
