/*
 * Gives typed access to the two views of the banner and inflates its layout through the data
 * binding library. The three-argument inflate passes the app's default binding component to the
 * four-argument one, which inflates view_active_group_video_call and casts the result to this
 * type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

/**
 * Views of the banner of a group video call going on: its text and the return-to-call button.
 */
public abstract class ActiveGroupVideoCallBinding extends ViewDataBinding {
    public final MaterialButton returnToCall;
    public final TextView text;

    /**
     * The views arrive already found, and localFieldCount is passed on as the number of observable
     * fields the binding tracks.
     */
    protected ActiveGroupVideoCallBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton returnToCall
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
        this.returnToCall = returnToCall;
        this.text = text;
    }

    /**
     * Inflates with the app-wide default binding component.
     */
    public static ActiveGroupVideoCallBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActiveGroupVideoCallBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while the library maps that layout to a subclass of this type.
        return (ActiveGroupVideoCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_active_group_video_call, root, attachToRoot, bindingComponent);
    }
}
