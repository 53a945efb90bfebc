/*
 * Base for the Auth2fa screen's binding. It keeps final references to the code card, the copy
 * button, three description texts, the key texts and the next button, plus a slot for the view
 * model. A subclass such as Auth2faCodeBinding locates the views and fills mViewModel.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.wallets.feature.auth2fa.viewmodel.Auth2faViewModel;

public abstract class Auth2faBaseBinding extends ViewDataBinding {
    public final CardView copyCodeLayout;
    public final TextView copyButton;
    public final TextView description1;
    public final TextView description2;
    public final TextView description3;
    public final TextView key;
    public final TextView keyText;
    public final MaterialButton nextButton;
    /**
     * Protected so the concrete binding can set it in setViewModel and read it in click callbacks.
     * It stays null until a view model is supplied.
     */
    protected Auth2faViewModel mViewModel;

    protected Auth2faBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView copyCodeLayout
        , TextView copyButton
        , TextView description1
        , TextView description2
        , TextView description3
        , TextView key
        , TextView keyText
        , MaterialButton nextButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyCodeLayout = copyCodeLayout;
        this.copyButton = copyButton;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.key = key;
        this.keyText = keyText;
        this.nextButton = nextButton;
    }
}
