/*
 * Binds a user profile screen whose root holds cards and layouts that include nine
 * view_user_profile_option layouts. ContactProfileBinding holds each include as an
 * AmountDetailsBinding, along with views found by id. One long dirty mask is shared. Bits 0x1 to
 * 0x100 record whole-object changes reported for local fields 0 to 8, and bit 0x200 asks for the
 * fixed option texts, icons and colours. invalidateAll sets 0x200 and invalidates every included
 * binding. executeBindings applies the resources when that bit is set, then runs each included
 * binding's pending work.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import news.letknow.view.BlockedContactView;
import news.letknow.view.UserProfileHeaderView;

public class UserProfileBinding extends ContactProfileBinding {

    /**
     * Describes which tagged container includes which option layouts. It is filled in the static
     * block and read by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final CardView detailsCard;
    private final LinearLayout bottomLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized 21 to match the mapBindings array: slot 0 is the root, 1 to 6 are tagged
        // containers, 7 to 15 are included option bindings and 16 to 20 are views with plain ids.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        // Each call names the container slot, the layout names, the target slots and the layout
        // resources. Here container 1 holds one option at slot 7.
        includedLayouts.setIncludes(1, new String[] {"view_user_profile_option"}, new int[] {7}, new int[] {news.letknow.R.layout.view_user_profile_option});
        includedLayouts.setIncludes(2, new String[] {"view_user_profile_option", "view_user_profile_option"}, new int[] {8, 9}, new int[] {news.letknow.R.layout.view_user_profile_option, news.letknow.R.layout.view_user_profile_option});
        includedLayouts.setIncludes(3, new String[] {"view_user_profile_option"}, new int[] {10}, new int[] {news.letknow.R.layout.view_user_profile_option});
        includedLayouts.setIncludes(4, new String[] {"view_user_profile_option"}, new int[] {11}, new int[] {news.letknow.R.layout.view_user_profile_option});
        // Container 5 holds three options at slots 12 to 14. Across the six calls, 1+2+1+1+3+1
        // gives nine included bindings, the same nine passed as localFieldCount.
        includedLayouts.setIncludes(5, new String[] {"view_user_profile_option", "view_user_profile_option", "view_user_profile_option"}, new int[] {12, 13, 14}, new int[] {news.letknow.R.layout.view_user_profile_option, news.letknow.R.layout.view_user_profile_option, news.letknow.R.layout.view_user_profile_option});
        includedLayouts.setIncludes(6, new String[] {"view_user_profile_option"}, new int[] {15}, new int[] {news.letknow.R.layout.view_user_profile_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(news.letknow.R.id.toolbar, 16);
        sViewsWithIds.put(news.letknow.R.id.header, 17);
        sViewsWithIds.put(news.letknow.R.id.otherProfileOptionsContainer, 18);
        sViewsWithIds.put(news.letknow.R.id.blockedContactNotification, 19);
        sViewsWithIds.put(news.letknow.R.id.floatingActionButton, 20);
    }

    public UserProfileBinding(androidx.databinding.DataBindingComponent component, View root) {
        // 21 is the total slot count set up in the static block, and it must grow if a view or
        // include is added.
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, includedLayouts, sViewsWithIds));
    }

    private UserProfileBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // localFieldCount 9 reserves one local field per included option binding, matching the
        // nine cases in onFieldChange. The slot order here must follow ContactProfileBinding's
        // parameter order.
        super(component, root, 9, (AmountDetailsBinding) objs[7], (CardView) objs[1], (BlockedContactView) objs[19], (AmountDetailsBinding) objs[12], (FloatingActionButton) objs[20], (UserProfileHeaderView) objs[17], (AmountDetailsBinding) objs[15], (CardView) objs[6], (AmountDetailsBinding) objs[14], (AmountDetailsBinding) objs[9], (LinearLayout) objs[18], (AmountDetailsBinding) objs[8], (AmountDetailsBinding) objs[10], (CardView) objs[3], (AmountDetailsBinding) objs[13], (AmountDetailsBinding) objs[11], (Toolbar) objs[16]);
        // Containers in slots 0 to 6 carried the layout tags that mapBindings relied on. Clearing
        // them frees each view's tag once the references are held.
        blockedCard.setTag(null);
        headerCard.setTag(null);
        rootLayout = (RelativeLayout) objs[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) objs[2];
        contentLayout.setTag(null);
        detailsCard = (CardView) objs[4];
        detailsCard.setTag(null);
        bottomLayout = (LinearLayout) objs[5];
        bottomLayout.setTag(null);
        footerCard.setTag(null);
        setRootTag(root);
        // Sets bit 0x200 and marks every included binding dirty, so the first pass binds the fixed
        // option resources.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passes the same owner to all nine included bindings, so lifecycle-aware values in them
        // follow this screen's lifecycle.
        super.setLifecycleOwner(owner);
        blockedStub.setLifecycleOwner(owner);
        footerStub.setLifecycleOwner(owner);
        actionsStub.setLifecycleOwner(owner);
        footerDetailStub.setLifecycleOwner(owner);
        extraDetailStub.setLifecycleOwner(owner);
        contactStub.setLifecycleOwner(owner);
        extraStub.setLifecycleOwner(owner);
        statusStub.setLifecycleOwner(owner);
        profileStub.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first, then the nine included bindings in a fixed order,
        // returning true at the first one with pending work. It returns false only when all ten
        // are clean.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (blockedStub.hasPendingBindings()) {
            return true;
        }
        if (footerStub.hasPendingBindings()) {
            return true;
        }
        if (actionsStub.hasPendingBindings()) {
            return true;
        }
        if (footerDetailStub.hasPendingBindings()) {
            return true;
        }
        if (extraDetailStub.hasPendingBindings()) {
            return true;
        }
        if (contactStub.hasPendingBindings()) {
            return true;
        }
        if (extraStub.hasPendingBindings()) {
            return true;
        }
        if (statusStub.hasPendingBindings()) {
            return true;
        }
        if (profileStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the bit executeBindings tests for the fixed resources. It replaces any
            // earlier bits rather than adding to them.
            mDirtyFlags = 512L;
        }
        // Invalidating the children before requestRebind means the single scheduled pass finds
        // them dirty too.
        blockedStub.invalidateAll();
        footerStub.invalidateAll();
        actionsStub.invalidateAll();
        footerDetailStub.invalidateAll();
        extraDetailStub.invalidateAll();
        contactStub.invalidateAll();
        extraStub.invalidateAll();
        statusStub.invalidateAll();
        profileStub.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 8 each map to one handler and one bit, 1 shifted left by the id.
        // For example, id 3 sets 0x8 and id 8 sets 0x100. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBioItem((AmountDetailsBinding) object, fieldId);
            case 1 :
                return onChangeMuteItem((AmountDetailsBinding) object, fieldId);
            case 2 :
                return onChangeSoundsItem((AmountDetailsBinding) object, fieldId);
            case 3 :
                return onChangeSecurityItem((AmountDetailsBinding) object, fieldId);
            case 4 :
                return onChangeLogoutItem((AmountDetailsBinding) object, fieldId);
            case 5 :
                return onChangeChatMediaItem((AmountDetailsBinding) object, fieldId);
            case 6 :
                return onChangeNicknameItem((AmountDetailsBinding) object, fieldId);
            case 7 :
                return onChangeOptionsItemTint((AmountDetailsBinding) object, fieldId);
            case 8 :
                return onChangeStarredItem((AmountDetailsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBioItem(AmountDetailsBinding item, int fieldId) {
        // fieldId 0 is the id for a change to the whole object. Only that id sets a bit and
        // returns true, so a rebind is requested; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMuteItem(AmountDetailsBinding item, int fieldId) {
        // Local field 1 owns bit 0x2. The bit is set under the lock so a concurrent
        // executeBindings snapshot cannot clear it unseen.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSoundsItem(AmountDetailsBinding item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecurityItem(AmountDetailsBinding item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogoutItem(AmountDetailsBinding item, int fieldId) {
        // Local field 4 owns bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatMediaItem(AmountDetailsBinding item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNicknameItem(AmountDetailsBinding item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsItemTint(AmountDetailsBinding item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStarredItem(AmountDetailsBinding item, int fieldId) {
        // Local field 8 owns bit 0x100, the highest change bit below the 0x200 resource bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock, so a change arriving while binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The static option texts, icons and colours are bound only after invalidateAll()
        if ((dirtyFlags & 0x200L) != 0) {
            // Strings, colours and drawables are read through the root view's resources, so the
            // current configuration, such as locale and theme, applies.
            blockedStub.setValue(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_bio_title));
            blockedStub.setSubtitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.userProfile_bio_text));
            contactStub.setSubtitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_chatMedia));
            contactStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_profile_chat_media));
            contactStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color14));
            // setShowIcon(true) reaches the contact, profile, status, footer-detail, extra and
            // extra-detail options. The blocked, actions and footer options receive no such call
            // here.
            contactStub.setShowIcon(true);
            profileStub.setSubtitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_logout_text));
            profileStub.setValueColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.userProfile_logout_text));
            profileStub.setShowIcon(true);
            statusStub.setSubtitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_muteNotifications));
            statusStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_unmute_conversation));
            statusStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color16));
            statusStub.setShowIcon(true);
            // The actions and footer options get a title rather than a subtitle.
            actionsStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_profile_nickname));
            actionsStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color5));
            actionsStub.setTitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_nickname_secondaryText));
            footerStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_profile_phone));
            footerStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color9));
            footerStub.setTitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_phoneNumber_secondaryText));
            footerDetailStub.setSubtitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_securityVerification));
            footerDetailStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_profile_security_verification));
            footerDetailStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color12));
            footerDetailStub.setShowIcon(true);
            extraStub.setSubtitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_sounds));
            extraStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_profile_sounds));
            extraStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color15));
            extraStub.setShowIcon(true);
            extraDetailStub.setSubtitle(getRoot().getResources().getString(news.letknow.R.string.userProfile_option_starredMessages));
            extraDetailStub.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), news.letknow.R.drawable.ic_conversation_message_star));
            extraDetailStub.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), news.letknow.R.color.optionsItemIconTint_color13));
            extraDetailStub.setShowIcon(true);
        }
        // Runs after the setters above, so each included binding renders the values just pushed in
        // this same pass. It also runs when only bits 0x1 to 0x100 were set.
        ViewDataBinding.executeBindingsOn(blockedStub);
        ViewDataBinding.executeBindingsOn(footerStub);
        ViewDataBinding.executeBindingsOn(actionsStub);
        ViewDataBinding.executeBindingsOn(footerDetailStub);
        ViewDataBinding.executeBindingsOn(extraDetailStub);
        ViewDataBinding.executeBindingsOn(contactStub);
        ViewDataBinding.executeBindingsOn(extraStub);
        ViewDataBinding.executeBindingsOn(statusStub);
        ViewDataBinding.executeBindingsOn(profileStub);
    }
}
