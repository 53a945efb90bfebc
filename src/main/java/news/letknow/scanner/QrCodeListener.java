package news.letknow.scanner;

/**
 * Told the text of the QR code a {@link QrCameraScanner} found; called on the scanner's thread.
 */
public interface QrCodeListener {

    void onQrCodeDetected(String rawValue);
}
