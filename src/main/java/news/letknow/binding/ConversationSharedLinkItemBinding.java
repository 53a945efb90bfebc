/*
 * Binding for a conversation shared-link list item that exposes its link view. Instances come from
 * inflate, which falls back to the default binding component when none is given.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.ConversationSharedLinkView;

public abstract class ConversationSharedLinkItemBinding extends ViewDataBinding {
    public final ConversationSharedLinkView linkView;

    protected ConversationSharedLinkItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConversationSharedLinkView linkView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linkView = linkView;
    }

    public static ConversationSharedLinkItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with DataBindingUtil's default component, the usual
        // entry point for callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationSharedLinkItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates conversation_shared_link_item and returns its registered
        // binding, so the cast matches; with attachToRoot false the view is returned unattached.
        return (ConversationSharedLinkItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.conversation_shared_link_item, root, attachToRoot, bindingComponent);
    }

}
