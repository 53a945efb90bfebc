/*
 * Holds the title, subtitle and action button of a simple web app item and offers static inflate
 * methods for its layout. The three-argument inflate supplies DataBindingUtil's default component
 * and delegates to the four-argument overload. That overload inflates R.layout.item_web_app_simple
 * and casts the result to this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public abstract class WebAppItemSimpleBinding extends ViewDataBinding {

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton action;

  /**
   * subtitle and title are both TextView parameters, so a caller passing them in swapped order
   * would still compile.
   */
  protected WebAppItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, TextView title, MaterialButton action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
    this.action = action;
  }

  @NonNull
  public static WebAppItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Callers without their own component go through here instead of the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebAppItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when that layout's binding extends this class. With attachToRoot
    // true, the inflated view is added to root.
    return (WebAppItemSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_web_app_simple, root, attachToRoot, component);
  }
}
