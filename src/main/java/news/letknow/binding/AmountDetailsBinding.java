/*
 * Abstract data-binding base for an amount row with a title, optional icon, subtitle and value,
 * each text with its own color, plus expanded and show-icon flags. A subclass implements every
 * setter; the protected fields hold whatever values it stores there, and only the subtitle can be
 * read back.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AmountDetailsBinding extends ViewDataBinding {
    public final TextView caption;

    protected String title;

    protected Drawable icon;

    protected int titleColor;

    protected String subtitle;

    protected int subtitleColor;

    protected String value;

    protected int valueColor;

    protected boolean expanded;

    protected boolean showIcon;

    /**
     * The caption is the only view exposed as a field; all other content reaches the layout
     * through the abstract setters.
     */
    protected AmountDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView caption
    ) {
        super(bindingComponent, root, localFieldCount);
        this.caption = caption;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSubtitle(String subtitle);

    public abstract void setShowIcon(boolean showIcon);

    public abstract void setValue(String value);

    public abstract void setTitleColor(int color);

    public abstract void setSubtitleColor(int color);

    public abstract void setValueColor(int color);

}
