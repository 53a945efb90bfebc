package news.letknow.activity;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose content is the data binding of {@link #getLayoutId()}; the binding exists once
 * onCreate has run, and {@link #setupViews()} then sets up its views.
 */
public abstract class BindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    private B binding;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        setupViews();
    }

    /** Hook run once the binding exists, to set up the views. */
    protected void setupViews() {
    }

    /** Binds the pending values of the binding to its views now. */
    protected void initBinding() {
        binding.executePendingBindings();
    }

    public B getBinding() {
        return binding;
    }
}
