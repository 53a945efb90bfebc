/*
 * Abstract binding base for a pair of share actions. It holds a share button and an SMS button,
 * both VectorCompoundDrawableTextView, as public final fields set by the subclass constructor.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShareButtonsBase extends ViewDataBinding {

    public final news.letknow.view.VectorCompoundDrawableTextView shareButton;

    public final news.letknow.view.VectorCompoundDrawableTextView smsButton;

    protected ShareButtonsBase(Object _bindingComponent, View _root, int _localFieldCount
        , news.letknow.view.VectorCompoundDrawableTextView shareButton
        , news.letknow.view.VectorCompoundDrawableTextView smsButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.smsButton = smsButton;
    }

}
