package news.letknow.wallets.feature.qrscanner;

import news.letknow.wallet.crypto.AddressValidator;

public final class QrAddressParser {

    private QrAddressParser() {}

    // Accepts a bare address or one prefixed with "bitcoin:"; returns null if neither is valid
    public static String parseAddress(String qrCodeData) {
        // Surrounding whitespace is dropped before validation. Input must not be null.
        qrCodeData = qrCodeData.trim();

        if (AddressValidator.isValid(qrCodeData, true)) {
            return qrCodeData;
        }

        if (qrCodeData.startsWith("bitcoin:")) {
            // The prefix is 8 characters long. For example, "bitcoin: 1Abc" yields "1Abc" after
            // the second trim.
            String address = qrCodeData.substring(8).trim();
            if (AddressValidator.isValid(address, true)) {
                return address;
            }
        }

        return null;
    }
}
