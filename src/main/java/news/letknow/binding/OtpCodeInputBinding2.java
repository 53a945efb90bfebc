/*
 * Holds the confirm button, digit container and keyboard view of the code entry layout, and offers
 * static inflate methods that create a binding for it. The three-argument inflate forwards to the
 * four-argument one with the default binding component. That overload inflates
 * R.layout.view_otp_code_input and casts the result to this type.
 */
package news.letknow.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public abstract class OtpCodeInputBinding2 extends ViewDataBinding {


  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout digitsContainer;

  @NonNull
  public final KeyboardView keyboard;

  /**
   * The parameters arrive in the order button, container, keyboard, and each is stored once
   * without further setup.
   */
  protected OtpCodeInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialButton confirmButton, LinearLayout digitsContainer,
                                 KeyboardView keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.digitsContainer = digitsContainer;
    this.keyboard = keyboard;
  }

  @NonNull
  public static OtpCodeInputBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers avoid the deprecated overload that
    // takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpCodeInputBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
    // The cast holds only when that layout's binding is a subclass of this type. With attachToRoot
    // true, the inflated view is added to root.
    return (OtpCodeInputBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_otp_code_input, root, attachToRoot, component);
  }
}
