/*
 * Checks whether a text is a Bitcoin address by trying the Base58Check decoder first and the
 * segwit decoder second; either one accepting is enough. The Base58 path rebuilds the 25 decoded
 * bytes and compares a double SHA-256 checksum before checking the version byte. The segwit path
 * checks the prefix, then the Bech32 or Bech32m checksum computed by polymod, then the length of
 * the witness program. Neither path keeps any state.
 */
package news.letknow.wallet.crypto;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Tells whether a text is a Bitcoin address: a Base58Check one (pay to a key or a script) or a
 * Bech32 / Bech32m segwit one, of the main network, or of the test network too when asked.
 */
public final class AddressValidator {

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    /**
     * The value polymod must return when the witness version is above 0; version 0 must return 1
     * instead.
     */
    private static final int BECH32M_CONST = 0x2bc830a3;

    private AddressValidator() {
    }

    public static boolean isValid(String address, boolean allowTestnet) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        return isValidBase58(address, allowTestnet) || isValidSegwit(address, allowTestnet);
    }

    private static boolean isValidBase58(String address, boolean allowTestnet) {
        BigInteger value = BigInteger.ZERO;
        for (char c : address.toCharArray()) {
            int digit = BASE58.indexOf(c);
            if (digit < 0) {
                return false;
            }
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] bytes = value.toByteArray();
        int zeros = 0;
        // Each leading '1' stands for a zero byte that the number itself drops, so "11..." adds
        // two zero bytes in front.
        while (zeros < address.length() && address.charAt(zeros) == '1') {
            zeros++;
        }
        // toByteArray adds a zero sign byte when the top bit is set, and that byte is skipped. A
        // zero value has no bytes of its own, so only the leading '1's remain.
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        if (value.signum() == 0) {
            start = bytes.length;
        }
        byte[] data = new byte[zeros + bytes.length - start];
        System.arraycopy(bytes, start, data, zeros, bytes.length - start);
        // 21 bytes of version and hash, plus a 4-byte checksum.
        if (data.length != 25) {
            return false;
        }
        // The checksum is the first four bytes of SHA-256 applied twice to the first 21 bytes.
        byte[] hash = sha256(sha256(Arrays.copyOfRange(data, 0, 21)));
        if (!Arrays.equals(Arrays.copyOfRange(hash, 0, 4), Arrays.copyOfRange(data, 21, 25))) {
            return false;
        }
        int version = data[0] & 0xff;
        return version == 0x00 || version == 0x05 || allowTestnet && (version == 0x6f || version == 0xc4);
    }

    private static boolean isValidSegwit(String address, boolean allowTestnet) {
        String lower = address.toLowerCase(Locale.US);
        // The text must be all lower case or all upper case, never mixed, and at most 90
        // characters long.
        if (!address.equals(lower) && !address.equals(address.toUpperCase(Locale.US)) || address.length() > 90) {
            return false;
        }
        // The last '1' splits the prefix from the data, because the data alphabet has no '1'. With
        // no '1' at all, the prefix is empty and is rejected.
        int separator = lower.lastIndexOf('1');
        String hrp = separator < 0 ? "" : lower.substring(0, separator);
        // At least seven characters must follow the separator's position: the version plus six
        // checksum characters.
        if (!hrp.equals("bc") && !(allowTestnet && hrp.equals("tb")) || lower.length() - separator < 7) {
            return false;
        }
        int[] data = new int[lower.length() - separator - 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = BECH32.indexOf(lower.charAt(separator + 1 + i));
            if (data[i] < 0) {
                return false;
            }
        }
        int checksum = polymod(hrp, data);
        int witnessVersion = data[0];
        if (witnessVersion > 16 || checksum != (witnessVersion == 0 ? 1 : BECH32M_CONST)) {
            return false;
        }
        // The witness program: the 5-bit groups between the version and the checksum, as bytes.
        int leftover = 0;
        int bits = 0;
        int length = 0;
        // The loop stops before the six checksum groups. A 32-byte program is 52 groups, which is
        // 260 bits, leaving 4 padding bits that must be zero.
        for (int i = 1; i < data.length - 6; i++) {
            leftover = leftover << 5 | data[i];
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                length++;
                leftover &= (1 << bits) - 1;
            }
        }
        return bits < 5 && leftover == 0 && length >= 2 && length <= 40
                && (witnessVersion != 0 || length == 20 || length == 32);
    }

    private static int polymod(String hrp, int[] data) {
        int[] generator = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        // For "bc" the values begin 3, 3, 0, 2, 3: the high bits of each prefix character, a zero,
        // then the low five bits of each character, then the data.
        int[] values = new int[hrp.length() * 2 + 1 + data.length];
        for (int i = 0; i < hrp.length(); i++) {
            values[i] = hrp.charAt(i) >> 5;
            values[hrp.length() + 1 + i] = hrp.charAt(i) & 31;
        }
        System.arraycopy(data, 0, values, hrp.length() * 2 + 1, data.length);
        for (int value : values) {
            int top = chk >>> 25;
            chk = (chk & 0x1ffffff) << 5 ^ value;
            for (int i = 0; i < 5; i++) {
                if ((top >> i & 1) != 0) {
                    chk ^= generator[i];
                }
            }
        }
        return chk;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
