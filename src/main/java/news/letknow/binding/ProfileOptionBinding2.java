/*
 * Concrete binding for a profile option row: an optional icon, a title, a label, a value and a
 * chevron inside a LinearLayout. Each setter stores its value, sets its own dirty bit (0x1 up to
 * 0x100) and requests a rebind, and setVariable routes numeric ids to those setters. invalidateAll
 * sets 0x200, which every mask in executeBindings contains, so a full rebind refreshes all views.
 * executeBindings takes the flags under the lock, derives visibility and colors, then pushes each
 * value only to the views whose mask matches.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.R;
import news.letknow.view.ViewTints;

public class ProfileOptionBinding2 extends OptionBaseBinding {
    
    private final LinearLayout root;

    private final TextView titleText;

    /**
     * Shows the inherited icon drawable and takes the accent color as its tint.
     */
    private final ImageView icon2;

    
    private final TextView labelText;

    private final TextView valueText;

    private final ImageView chevron;

    // variables not held by OptionBaseBinding
    private String value;
    /**
     * Text for titleText; the inherited title goes to labelText instead.
     */
    private String title2;
    /**
     * Zero means the default option text color from resources, and any other value is applied as
     * is.
     */
    private int labelColor;
    /**
     * Same rule as labelColor: zero picks the resource color, and anything else colors valueText
     * directly.
     */
    private int valueColor;

    /**
     * Bits 0x1 to 0x100 each mark a single setter and 0x200 marks a full rebind; 0x400 to 0x2000
     * are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;
    @Override
    public void setIcon(Drawable icon) {
        // Bit 0x1 drives both the icon drawable and its visibility.
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean highlighted) {
        // Bit 0x2 drives only the chevron, which is visible exactly when highlighted is true.
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAccentColor(int accentColor) {
        // Bit 0x4 drives only the icon tint, which is applied on API 21 and above.
        this.accentColor = accentColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Fills valueText and, through bit 0x8, its visibility.
     */
    public void setValue(String subtitle) {
        this.value = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Fills titleText and its visibility through bit 0x10; variable id 6 routes here.
     */
    public void setTitle2(String title) {
        this.title2 = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x20 installs the listener on the whole root row, not on a child view.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setLabelColor(int labelColor) {
        // Bit 0x40 recomputes the label color; see executeBindings for the zero fallback.
        this.labelColor = labelColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(String value) {
        // Despite its name, this fills labelText through bit 0x80 and hides it when the value is
        // null.
        this.title = value;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setValueColor(int valueColor) {
        // Bit 0x100 recomputes the value color, with the same zero fallback as the label.
        this.valueColor = valueColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    public ProfileOptionBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots, in order: root, titleText, icon2, labelText, valueText and chevron, all found
        // by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.icon2 = (ImageView) bindings[2];
        this.icon2.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.chevron = (ImageView) bindings[5];
        this.chevron.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them, dropping the single-setter bits because
            // 0x200 already covers them.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (5 == variableId) {
            // This unboxing cast, like the int casts for the other ids, throws on null or on a
            // mismatched type.
            setHighlighted((boolean) variable);
        }
        else if (10 == variableId) {
            setAccentColor((int) variable);
        }
        else if (9 == variableId) {
            setValue((String) variable);
        }
        else if (6 == variableId) {
            setTitle2((String) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setLabelColor((int) variable);
        }
        else if (17 == variableId) {
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setValueColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so a setter called during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iconJavaLangObjectNull = false;
        int labelColorInt10Int1text3 = 0;
        boolean accentColorInt0 = false;
        boolean subtitleJavaLangObjectNull = false;
        int valueColorInt14Int11text7 = 0;
        boolean titleJavaLangObjectNull = false;
        int accentColor = 0;
        boolean descriptionJavaLangObjectNull = false;
        android.graphics.drawable.Drawable icon = this.icon;
        boolean highlighted = this.highlighted;
        int accentColor1 = this.accentColor;
        java.lang.String value = this.value;
        java.lang.String title2 = this.title2;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int labelColor = this.labelColor;
        java.lang.String title = this.title;
        int valueColor = this.valueColor;

        // iconJavaLangObjectNull ends up true only for a non-null icon, so a null icon hides
        // icon2; the other ...JavaLangObjectNull flags work the same way for their views.
        if ((dirtyFlags & 0x201L) != 0) {
                if (icon != null) {
                    iconJavaLangObjectNull = true;
                }
        }
        if ((dirtyFlags & 0x208L) != 0) {
                if (value != null) {
                    subtitleJavaLangObjectNull = true;
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {
                if (title2 != null) {
                    titleJavaLangObjectNull = true;
                }
        }
        // For example, labelColor 0 takes the userProfile_option_text resource color, while
        // 0xFFFF0000 is applied unchanged.
        if ((dirtyFlags & 0x240L) != 0) {
                if (labelColor != 0) {
                    accentColorInt0 = true;
                }

            if((dirtyFlags & 0x240L) != 0) {
                if(accentColorInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // a zero label color falls back to the default option text color
                if (accentColorInt0) {
                        labelColorInt10Int1text3 = labelColor;
                }
                else {
                        labelColorInt10Int1text3 = getColorFromResource(labelText, R.color.userProfile_option_text);
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {
                if (title != null) {
                    descriptionJavaLangObjectNull = true;
                }
        }
        // The value color follows the same zero fallback: 0 reads the resource color and any other
        // int is used directly. Here accentColor is a local 0-or-1 flag, unrelated to the field.
        if ((dirtyFlags & 0x300L) != 0) {
                if (valueColor != 0) {
                    accentColor = 1;
                }

            if((dirtyFlags & 0x300L) != 0) {
                if(accentColor != 0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                if (accentColor != 0) {
                        valueColorInt14Int11text7 = valueColor;
                }
                else {
                        valueColorInt14Int11text7 = getColorFromResource(valueText, R.color.userProfile_option_text);
                }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // A null listener is passed straight through, which clears any earlier listener on the
            // row.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title2);
            ViewTints.setVisible(this.titleText, titleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon2, icon);
            ViewTints.setVisible(this.icon2, iconJavaLangObjectNull);
        }
        // setImageTintList exists only from API 21, so older devices keep the untinted icon.
        if (((dirtyFlags & 0x204L) != 0) && (getBuildSdkInt() >= 21)) {
            // The accent color is wrapped as a single-state ColorStateList.
            this.icon2.setImageTintList(Converters.convertColorToColorStateList(accentColor1));
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.labelText.setTextColor(labelColorInt10Int1text3);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, title);
            ViewTints.setVisible(this.labelText, descriptionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.valueText.setTextColor(valueColorInt14Int11text7);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
            ViewTints.setVisible(this.valueText, subtitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ViewTints.setVisible(this.chevron, highlighted);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
