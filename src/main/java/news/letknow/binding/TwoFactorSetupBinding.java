/*
 * Holds the toolbar, image, title, description and enable button of a two-factor setup screen in
 * public final fields, each assigned once by a subclass constructor.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoFactorSetupBinding extends ViewDataBinding {


  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton enable;

  @NonNull
  public final Toolbar toolbar;

  /**
   * description and title are both TextView parameters, so swapping them would compile and put
   * each text in the other's field.
   */
  protected TwoFactorSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView description, ImageView image, TextView title,
                                  MaterialButton enable, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.title = title;
    this.enable = enable;
    this.toolbar = toolbar;
  }
}
