/*
 * Abstract base binding that adds nothing to ViewDataBinding and exposes no views or variables; it
 * only forwards constructor arguments.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
