/*
 * Binds the profile option row: title, icon, description, badge image and an inherited caption
 * view that shows a value. Each setter stores its value in an inherited field, sets one dirty bit,
 * notifies observers and asks for a rebind. executeBindings takes the dirty mask under the lock
 * and updates only the views whose bits are set, with 0x200 standing for a full refresh.
 * setVariable routes numeric variable ids to the matching setters.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.R;
import news.letknow.view.ViewTints;

@SuppressWarnings("all")
public class ProfileOptionBinding extends AmountDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all six slots from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final ImageView badgeView;
    // runtime
    private long mDirtyFlags = -1L;

    public ProfileOptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask checked in executeBindings includes 0x200, so this bit forces each view
            // update on the next pass.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    private ProfileOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 4 goes to the parent, as caption. Slots 0 to 3 and 5 stay here as private
        // views.
        super((Object) bindingComponent, root, 0
                , (TextView) bindings[4] // caption
        );
        // The field initializer already gives -1L. invalidateAll below narrows it to 0x200 before
        // any pass runs.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.badgeView = (ImageView) bindings[5];
        this.badgeView.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 3, 5, 7, 10 and 21 unbox their value, so they need a non-null Boolean or Integer.
        // Any id not listed returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setExpanded((boolean) value);
        } else if (4 == variableId) {
            setIcon((Drawable) value);
        } else if (5 == variableId) {
            setShowIcon((boolean) value);
        } else if (10 == variableId) {
            setTitleColor((int) value);
        } else if (9 == variableId) {
            setValue((String) value);
        } else if (6 == variableId) {
            setTitle((String) value);
        } else if (7 == variableId) {
            setSubtitleColor((int) value);
        } else if (17 == variableId) {
            setSubtitle((String) value);
        } else if (21 == variableId) {
            setValueColor((int) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits used by the setters: 0x1 expanded, 0x2 icon, 0x4 showIcon, 0x8 titleColor, 0x10 value,
     * 0x20 title, 0x40 subtitleColor, 0x80 subtitle, 0x100 valueColor. Each setter stores the
     * field, ORs in its bit under the lock, notifies with the same id that setVariable uses (5
     * here), then schedules a pass.
     */
    @Override
    public void setShowIcon(boolean value) {
        this.showIcon = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean value) {
        this.expanded = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable value) {
        this.icon = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int value) {
        this.titleColor = value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitle(String value) {
        this.title = value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setValue(String value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSubtitleColor(int value) {
        this.subtitleColor = value;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String value) {
        this.subtitle = value;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * A valueColor of 0 counts as unset, and executeBindings then uses the userProfile_option_text
     * color for the caption.
     */
    @Override
    public void setValueColor(int value) {
        this.valueColor = value;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingDirtyFlag, Object currentUser, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set by setters during this pass stay for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Each field is read once into a local, so every later step in this pass uses the same
        // value for it.
        boolean expanded = this.expanded;
        Drawable icon = this.icon;
        boolean showIcon = this.showIcon;
        int titleColor = this.titleColor;
        String value = this.value;
        String title = this.title;
        int subtitleColor = this.subtitleColor;
        String subtitle = this.subtitle;
        int valueColor = this.valueColor;

        long null_checkVal = 0L;
        // A change to expanded (0x1) or value (0x10), or a full refresh, sets one derived bit:
        // 0x800 when expanded, 0x400 when not. Only 0x400 is read later, to decide whether value
        // needs its null check.
        if (null_checkVal != (dirtyFlags & 0x211L)) {
            if (expanded) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        boolean null_checkIcon = false;
        if (null_checkVal != (dirtyFlags & 0x202L)) {
            null_checkIcon = icon != null;
        }
        boolean null_checkTitle = false;
        if (null_checkVal != (dirtyFlags & 0x220L)) {
            null_checkTitle = title != null;
        }
        boolean null_checkSubtitleColorBoolean = false;
        if (null_checkVal != (dirtyFlags & 0x240L)) {
            // A subtitle color of 0 counts as unset. 0x2000 or 0x1000 records which branch was
            // taken.
            null_checkSubtitleColorBoolean = subtitleColor != 0;
            if (null_checkSubtitleColorBoolean) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        boolean null_checkSubtitleBoolean = false;
        if (null_checkVal != (dirtyFlags & 0x280L)) {
            null_checkSubtitleBoolean = subtitle != null;
        }
        boolean valueColorBoolean = false;
        if (null_checkVal != (dirtyFlags & 0x300L)) {
            valueColorBoolean = valueColor != 0;
            if (valueColorBoolean) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        int subtitleColorInt = 0;
        if (null_checkVal != (dirtyFlags & 0x240L)) {
            // Example: a subtitleColor of 0 picks the userProfile_option_text color resolved
            // through descriptionView, and any nonzero color is used as given.
            subtitleColorInt = null_checkSubtitleColorBoolean ? subtitleColor
                    : ViewDataBinding.getColorFromResource(descriptionView, R.color.userProfile_option_text);
        }
        boolean valueBoolean = false;
        // Runs only when expanded was false in this pass. An expanded row gets true below
        // regardless of value.
        if (null_checkVal != (dirtyFlags & 0x400L)) {
            valueBoolean = value != null;
        }
        int valueColorInt = 0;
        if (null_checkVal != (dirtyFlags & 0x300L)) {
            valueColorInt = valueColorBoolean ? valueColor
                    : ViewDataBinding.getColorFromResource(caption, R.color.userProfile_option_text);
        }

        boolean showInfoBoolean = false;
        if (null_checkVal != (dirtyFlags & 0x211L)) {
            // Example: expanded false with value null gives false for the caption. Expanded true
            // gives true even when value is null.
            showInfoBoolean = expanded ? true : valueBoolean;
        }

        // batch finished
        if ((dirtyFlags & 0x220L) != null_checkVal) {
            TextViewBindingAdapter.setText(titleView, title);
            ViewTints.setVisible(titleView, null_checkTitle);
        }
        if ((dirtyFlags & 0x202L) != null_checkVal) {
            ImageViewBindingAdapter.setImageDrawable(iconView, icon);
            ViewTints.setVisible(iconView, null_checkIcon);
        }
        // titleColor tints the icon, not the title text. setImageTintList exists from API 21 on,
        // so older builds skip the tint.
        if ((dirtyFlags & 0x208L) != null_checkVal && ViewDataBinding.getBuildSdkInt() >= 21) {
            iconView.setImageTintList(Converters.convertColorToColorStateList(titleColor));
        }
        if ((dirtyFlags & 0x240L) != null_checkVal) {
            this.descriptionView.setTextColor(subtitleColorInt);
        }
        if ((dirtyFlags & 0x280L) != null_checkVal) {
            TextViewBindingAdapter.setText(descriptionView, subtitle);
            ViewTints.setVisible(descriptionView, null_checkSubtitleBoolean);
        }
        // showIcon drives the badge image, not iconView. iconView's visibility follows whether
        // icon is non-null.
        if ((dirtyFlags & 0x204L) != null_checkVal) {
            ViewTints.setVisible(badgeView, showIcon);
        }
        if ((dirtyFlags & 0x300L) != null_checkVal) {
            this.caption.setTextColor(valueColorInt);
        }
        // The caption's text and color update on separate bits, so changing only valueColor leaves
        // its text untouched.
        if ((dirtyFlags & 0x210L) != null_checkVal) {
            TextViewBindingAdapter.setText(caption, value);
        }

        if ((dirtyFlags & 0x211L) != null_checkVal) {
            ViewTints.setVisible(caption, showInfoBoolean);
        }
    }
}
