/*
 * Holds the five views of a screen with a toolbar above a text input. Each view is a public final
 * field that the constructor sets once, and a subclass finds the views and hands them in. The
 * component, root and observed-field count go unchanged to ViewDataBinding, which owns the rebind
 * machinery.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for a screen with one text input under a toolbar, its constraints and the validation
 * result.
 */
public abstract class TextInputToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView constraints;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final TextInputEditText nickname;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView validationResult;

    /**
     * Arguments run constraints, root, nickname, toolbar, validationResult. constraints and
     * validationResult are both TextView, so a subclass that swaps them compiles fine but shows
     * each text in the other's view.
     */
    protected TextInputToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView constraints, CoordinatorLayout root, TextInputEditText nickname
        , Toolbar toolbar, TextView validationResult) {
        // Must come first, as Java requires, so the runtime state exists before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraints = constraints;
        this.root = root;
        this.nickname = nickname;
        this.toolbar = toolbar;
        this.validationResult = validationResult;
    }
}
