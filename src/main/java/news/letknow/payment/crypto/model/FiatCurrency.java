package news.letknow.payment.crypto.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * A fiat currency the wallet amounts are converted into, named by its ISO code (USD, EUR...).
 */
public final class FiatCurrency implements Serializable {

    private final String code;

    public FiatCurrency(String code) {
        this.code = code.toUpperCase(Locale.US);
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FiatCurrency && ((FiatCurrency) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
