/*
 * Exposes the views of a message action menu as public final fields: ten
 * VectorCompoundDrawableTextView entries plus the LinearLayout holding the copy entry. A subclass
 * constructor supplies every view once. This class only stores the views and adds no listeners,
 * linking or other setup.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.VectorCompoundDrawableTextView;

public abstract class MessageActionsBinding extends ViewDataBinding {


  @NonNull
  public final VectorCompoundDrawableTextView copy;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final VectorCompoundDrawableTextView delete;

  @NonNull
  public final VectorCompoundDrawableTextView details;

  @NonNull
  public final VectorCompoundDrawableTextView edit;

  @NonNull
  public final VectorCompoundDrawableTextView enterMultiselectMode;

  @NonNull
  public final VectorCompoundDrawableTextView forward;

  @NonNull
  public final VectorCompoundDrawableTextView reply;

  @NonNull
  public final VectorCompoundDrawableTextView resend;

  @NonNull
  public final VectorCompoundDrawableTextView saveAttachments;

  @NonNull
  public final VectorCompoundDrawableTextView star;

  /**
   * Ten of the eleven view parameters share one type, so argument order alone decides which field
   * gets which view. A subclass passing two of them out of order would still compile and would
   * attach the wrong action to a field.
   */
  protected MessageActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  VectorCompoundDrawableTextView copy, LinearLayout copyContainer,
                                  VectorCompoundDrawableTextView delete,
                                  VectorCompoundDrawableTextView details,
                                  VectorCompoundDrawableTextView edit,
                                  VectorCompoundDrawableTextView enterMultiselectMode,
                                  VectorCompoundDrawableTextView forward,
                                  VectorCompoundDrawableTextView reply,
                                  VectorCompoundDrawableTextView resend,
                                  VectorCompoundDrawableTextView saveAttachments,
                                  VectorCompoundDrawableTextView star) {
    // The base class is set up with the component, root and observed-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.copyContainer = copyContainer;
    this.delete = delete;
    this.details = details;
    this.edit = edit;
    this.enterMultiselectMode = enterMultiselectMode;
    this.forward = forward;
    this.reply = reply;
    this.resend = resend;
    this.saveAttachments = saveAttachments;
    this.star = star;
  }
}
