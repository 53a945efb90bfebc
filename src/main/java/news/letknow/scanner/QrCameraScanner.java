package news.letknow.scanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import news.letknow.view.camera.CameraView;

/**
 * Looks for a QR code in the camera's preview frames, decoding them on its own thread. Once started,
 * it tells its listener the text of the first code it finds and then stops; frames that come while
 * one is being decoded are skipped.
 */
public class QrCameraScanner implements CameraView.PreviewCallback {

    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "qr-scanner");
        thread.setDaemon(true);
        return thread;
    });

    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final AtomicBoolean decoding = new AtomicBoolean();
    private volatile boolean scanning;
    private QrCodeListener listener;

    public void setListener(QrCodeListener listener) {
        this.listener = listener;
    }

    /** The character set of codes that don't name theirs. */
    public void setCharset(String charset) {
        hints.put(DecodeHintType.CHARACTER_SET, charset);
    }

    public void start() {
        scanning = true;
    }

    public void stopScanning() {
        scanning = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        if (scanning && decoding.compareAndSet(false, true)) {
            DECODER.execute(() -> {
                try {
                    decode(data, width, height);
                } finally {
                    decoding.set(false);
                }
            });
        }
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
            if (scanning) {
                scanning = false;
                listener.onQrCodeDetected(text);
            }
        } catch (ReaderException noCode) {
            // no readable QR code in this frame; the next one is tried
        } finally {
            reader.reset();
        }
    }
}
