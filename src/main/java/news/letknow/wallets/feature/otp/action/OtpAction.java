/*
 * Defines a serializable unit of work that takes a one-time code, may fail with ApiException, and
 * yields a serializable result the OTP screen can return in an intent.
 */
package news.letknow.wallets.feature.otp.action;

import android.content.Context;

import java.io.Serializable;

import news.letknow.util.api.ApiException;

public interface OtpAction<T extends Serializable> extends Serializable {

    T execute(Context context, String otpCode) throws ApiException;
}
