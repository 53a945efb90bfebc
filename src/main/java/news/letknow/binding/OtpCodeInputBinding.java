/*
 * Abstract binding that exposes an OtpCodeInputView and a toolbar as public fields. The
 * constructor stores whatever views a subclass passes in.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import news.letknow.wallets.view.OtpCodeInputView;

public abstract class OtpCodeInputBinding extends ViewDataBinding {

    public final OtpCodeInputView otpCodeInput;
    public final Toolbar toolbar;

    protected OtpCodeInputBinding(Object bindingComponent, View root, int localFieldCount,
                                  OtpCodeInputView otpCodeInputView,
                                  Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.otpCodeInput = otpCodeInputView;
        this.toolbar = toolbar;
    }
}
