/*
 * Abstract base for an option row binding. It holds protected fields for text, an icon, colors, a
 * highlight state and a nullable click listener, and declares setters for five of them that
 * subclasses must implement.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionBaseBinding extends ViewDataBinding {
    protected String description;
    protected String subtitle;
    protected String title;
    protected Drawable icon;
    protected int descriptionColor;
    protected boolean highlighted;
    protected int iconTint;
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    protected int accentColor;
    protected OptionBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(Drawable icon);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setTitle(String title);
    public abstract void setHighlighted(boolean highlighted);
    public abstract void setAccentColor(int accentColor);
}
