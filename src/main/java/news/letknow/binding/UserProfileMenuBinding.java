/*
 * Binds a user profile menu whose five option rows are included copies of one layout. Each row
 * gets a fixed icon, accent color and title once, and a click listener from the matching variable.
 * A setter stores its listener, sets one dirty bit under the lock, notifies the variable id and
 * requests a rebind. executeBindings then takes the bits and clears them, rewraps only the
 * listeners whose own bit or the full-invalidation bit 0x400 is set, assigns them to the rows and
 * runs each row's own bindings. invalidateAll, called last in the constructor, sets 0x400 and
 * invalidates all five rows.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import news.letknow.R;
import news.letknow.view.UserProfileHeaderView;

public class UserProfileMenuBinding extends UserProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, one for each bindings index 0 to 10. Slot 1 (the CardView) includes one
        // option row into slot 3, and slot 2 (a LinearLayout) includes four rows into slots 4 to
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"view_user_profile_option_onclick"}, new int[]{3}, new int[]{R.layout.view_user_profile_option_onclick});
        sIncludes.setIncludes(2, new String[]{"view_user_profile_option_onclick", "view_user_profile_option_onclick", "view_user_profile_option_onclick", "view_user_profile_option_onclick"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.view_user_profile_option_onclick, R.layout.view_user_profile_option_onclick, R.layout.view_user_profile_option_onclick, R.layout.view_user_profile_option_onclick});
        sViewsWithIds = new SparseIntArray();
        // Plain views found by id take slots 8 to 10: the header container, the header view and
        // the invite layout.
        sViewsWithIds.put(R.id.headerContainer, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.invite, 10);
    }
    // views
    private final LinearLayout mboundView0;
    private final CardView mboundView1;
    private final LinearLayout mboundView2;
    // listeners

    private QrCodeClickListener mQrCodeListenerWrapper;
    private ArchiveClickListener mArchiveListenerWrapper;
    private ContactsClickListener mContactsListenerWrapper;
    private PreferencesClickListener mPreferencesListenerWrapper;
    private WebAppsClickListener mWebAppsListenerWrapper;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrCodeOption
        flag 1 (0x2L): contactsOption
        flag 2 (0x4L): archiveOption
        flag 3 (0x8L): preferencesOption
        flag 4 (0x10L): webAppsOption
        flag 5 (0x20L): qrCodeListener
        flag 6 (0x40L): archiveListener
        flag 7 (0x80L): contactsListener
        flag 8 (0x100L): preferencesListener
        flag 9 (0x200L): webAppsListener
        flag 10 (0x400L): null
    flag mapping end*/

    public UserProfileMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 must match the slot count in sIncludes and cover the highest index, 10,
        // that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids map to setters as follows: 8 QR code, 13 archive, 12 contacts, 11
        // preferences, 20 web apps. An unknown id returns false and changes nothing. A value of
        // the wrong type fails at the cast.
        if (8 == variableId) {
            setQrCodeListener((View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setArchiveListener((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setContactsListener((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setPreferencesListener((View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setWebAppsListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setArchiveListener(View.OnClickListener ArchiveListener) {
        this.archiveListener = ArchiveListener;
        synchronized(this) {
            // Each listener setter owns one bit, 0x20 to 0x200, in the order QR code, archive,
            // contacts, preferences, web apps. A later pass therefore rebinds only that row's
            // listener.
            dirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged runs before requestRebind, so observers learn of the change before
        // the views are updated.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setContactsListener(View.OnClickListener ContactsListener) {
        this.contactsListener = ContactsListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPreferencesListener(View.OnClickListener PreferencesListener) {
        this.preferencesListener = PreferencesListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setQrCodeListener(View.OnClickListener QrCodeListener) {
        this.qrCodeListener = QrCodeListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setWebAppsListener(View.OnClickListener WebAppsListener) {
        this.webAppsListener = WebAppsListener;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and zeroing them inside the lock means a setter that runs during this
        // pass sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners are read after the bits are taken. A listener set later in this pass is
        // still picked up by the next pass, because its bit stays set.
        android.view.View.OnClickListener qrCodeListener = this.qrCodeListener;
        android.view.View.OnClickListener archiveListener = this.archiveListener;
        android.view.View.OnClickListener contactsListener = this.contactsListener;
        android.view.View.OnClickListener preferencesListener = this.preferencesListener;
        android.view.View.OnClickListener webAppsListener = this.webAppsListener;

        QrCodeClickListener qrCodeListenerWrapper = null;
        // Mask 0x420 is the QR code listener bit 0x20 plus 0x400. Example: after only
        // setQrCodeListener, dirtyFlags is 0x20, so this test passes, while 0x440, 0x480, 0x500
        // and 0x600 all give 0 and the other rows keep their listeners.
        if ((dirtyFlags & 0x420L) != 0) {
                // A null listener leaves qrCodeListenerWrapper null, which later clears the row's
                // listener.
                if (qrCodeListener != null) {
                    // One wrapper per row is created on first use and kept. wrap swaps its target
                    // and returns the same object, so later listener changes allocate nothing.
                    qrCodeListenerWrapper = (mQrCodeListenerWrapper == null) ? (mQrCodeListenerWrapper = new QrCodeClickListener()) : mQrCodeListenerWrapper;
                    qrCodeListenerWrapper = qrCodeListenerWrapper.wrap(qrCodeListener);
                }
        }
        ArchiveClickListener archiveListenerWrapper = null;
        // The masks below follow the same rule, each pairing a row's own bit with 0x400: 0x440
        // archive, 0x480 contacts, 0x500 preferences, 0x600 web apps.
        if ((dirtyFlags & 0x440L) != 0) {
                if (archiveListener != null) {
                    archiveListenerWrapper = (mArchiveListenerWrapper == null) ? (mArchiveListenerWrapper = new ArchiveClickListener()) : mArchiveListenerWrapper;
                    archiveListenerWrapper = archiveListenerWrapper.wrap(archiveListener);
                }
        }
        ContactsClickListener contactsListenerWrapper = null;
        if ((dirtyFlags & 0x480L) != 0) {
                if (contactsListener != null) {
                    contactsListenerWrapper = (mContactsListenerWrapper == null) ? (mContactsListenerWrapper = new ContactsClickListener()) : mContactsListenerWrapper;
                    contactsListenerWrapper = contactsListenerWrapper.wrap(contactsListener);
                }
        }
        PreferencesClickListener preferencesListenerWrapper = null;
        if ((dirtyFlags & 0x500L) != 0) {
                if (preferencesListener != null) {
                    preferencesListenerWrapper = (mPreferencesListenerWrapper == null) ? (mPreferencesListenerWrapper = new PreferencesClickListener()) : mPreferencesListenerWrapper;
                    preferencesListenerWrapper = preferencesListenerWrapper.wrap(preferencesListener);
                }
        }
        WebAppsClickListener webAppsListenerWrapper = null;
        if ((dirtyFlags & 0x600L) != 0) {
                if (webAppsListener != null) {
                    webAppsListenerWrapper = (mWebAppsListenerWrapper == null) ? (mWebAppsListenerWrapper = new WebAppsClickListener()) : mWebAppsListenerWrapper;
                    webAppsListenerWrapper = webAppsListenerWrapper.wrap(webAppsListener);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // fixed icon, tint and title of each option, set on full invalidation only
            this.archiveOption.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_archive));
            this.archiveOption.setAccentColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.optionsItemIconTint_color11));
            this.archiveOption.setTitle(getRoot().getResources().getString(R.string.fragment_userMenu_option_archive));
            this.archiveOption.setHighlighted(true);
            this.contactsOption.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_contact_list));
            this.contactsOption.setAccentColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.optionsItemIconTint_color3));
            this.contactsOption.setTitle(getRoot().getResources().getString(R.string.fragment_userMenu_option_contacts));
            this.contactsOption.setHighlighted(true);
            this.preferencesOption.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_preferences));
            this.preferencesOption.setAccentColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.optionsItemIconTint_color5));
            this.preferencesOption.setTitle(getRoot().getResources().getString(R.string.fragment_userMenu_option_preferences));
            this.preferencesOption.setHighlighted(true);
            this.qrCodeOption.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_qr_code));
            this.qrCodeOption.setAccentColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.optionsItemIconTint_color3));
            this.qrCodeOption.setTitle(getRoot().getResources().getString(R.string.fragment_userMenu_option_qrCode));
            this.webAppsOption.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_blogs_web));
            this.webAppsOption.setAccentColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.optionsItemIconTint_color5));
            this.webAppsOption.setTitle(getRoot().getResources().getString(R.string.fragment_userMenu_option_webApps));
            this.webAppsOption.setHighlighted(true);
        }
        // Listeners are assigned under the same masks that built their wrappers. A row whose bit
        // is clear keeps its current listener, and a row whose listener was set to null receives
        // null.
        if ((dirtyFlags & 0x440L) != 0) {
            this.archiveOption.setClickListener(archiveListenerWrapper);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.contactsOption.setClickListener(contactsListenerWrapper);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.preferencesOption.setClickListener(preferencesListenerWrapper);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.qrCodeOption.setClickListener(qrCodeListenerWrapper);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.webAppsOption.setClickListener(webAppsListenerWrapper);
        }
        // Each included row's pending bindings run within this pass, after the values above have
        // been handed to it.
        ViewDataBinding.executeBindingsOn(this.qrCodeOption);
        ViewDataBinding.executeBindingsOn(this.contactsOption);
        ViewDataBinding.executeBindingsOn(this.archiveOption);
        ViewDataBinding.executeBindingsOn(this.preferencesOption);
        ViewDataBinding.executeBindingsOn(this.webAppsOption);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all five rows, because each included binding keeps its own
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.qrCodeOption.setLifecycleOwner(lifecycleOwner);
        this.contactsOption.setLifecycleOwner(lifecycleOwner);
        this.archiveOption.setLifecycleOwner(lifecycleOwner);
        this.preferencesOption.setLifecycleOwner(lifecycleOwner);
        this.webAppsOption.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or any of the five rows still has work. The
        // rows are checked in a fixed order, and the first one with work returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (qrCodeOption.hasPendingBindings()) {
            return true;
        }
        if (contactsOption.hasPendingBindings()) {
            return true;
        }
        if (archiveOption.hasPendingBindings()) {
            return true;
        }
        if (preferencesOption.hasPendingBindings()) {
            return true;
        }
        if (webAppsOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x400 alone, which every listener mask and the fixed-value
            // block test. It then invalidates each row so that the rows' own bindings rerun too.
            dirtyFlags = 0x400L;
        }
        qrCodeOption.invalidateAll();
        contactsOption.invalidateAll();
        archiveOption.invalidateAll();
        preferencesOption.invalidateAll();
        webAppsOption.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId 0 to 4 are the five observed rows (count 5 in the private constructor): 0
        // QR code, 1 contacts, 2 archive, 3 preferences, 4 web apps. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCodeOption((OptionBaseBinding) variable, fieldId);
            case 1 :
                return onChangeContactsOption((OptionBaseBinding) variable, fieldId);
            case 2 :
                return onChangeArchiveOption((OptionBaseBinding) variable, fieldId);
            case 3 :
                return onChangePreferencesOption((OptionBaseBinding) variable, fieldId);
            case 4 :
                return onChangeWebAppsOption((OptionBaseBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCodeOption(OptionBaseBinding binding, int fieldId) {
        // Only fieldId 0 marks the row as changed, and returning true asks the base class to
        // request a rebind. executeBindings does not test bit 0x1, so it only keeps
        // hasPendingBindings true until the next pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContactsOption(OptionBaseBinding binding, int fieldId) {
        // Same rule for contacts with bit 0x2. Archive, preferences and web apps use 0x4, 0x8 and
        // 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArchiveOption(OptionBaseBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePreferencesOption(OptionBaseBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWebAppsOption(OptionBaseBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private UserProfileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observed local fields, the option rows at localFieldId 0 to 4. The
        // casts take archive from slot 5, contacts from 4, the header from 9, the header container
        // from 8, invite from 10, preferences from 6, QR code from 3 and web apps from 7.
        super(bindingComponent, root, 5
            , (OptionBaseBinding) bindings[5], (OptionBaseBinding) bindings[4], (UserProfileHeaderView) bindings[9]
            , (LinearLayout) bindings[8], (LinearLayout) bindings[10], (OptionBaseBinding) bindings[6]
            , (OptionBaseBinding) bindings[3], (OptionBaseBinding) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0]
        ;
        // The tags that located the root, the card and the inner LinearLayout are cleared once
        // those views are mapped. setRootTag then marks the root as bound to this object.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1]
        ;
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2]
        ;
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last so that the first pass, with bit 0x400, finds every field and row assigned.
        invalidateAll();
    }
     /**
      * Forwards clicks to a replaceable target, so one listener object per row can be reused
      * across rebinds. wrap returns this for a non-null target and null otherwise. The four
      * classes below behave the same way.
      */
     public static class ArchiveClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ArchiveClickListener wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whatever target the most recent wrap stored.
            this.value.onClick(arg0);
        }
    }

     public static class ContactsClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ContactsClickListener wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

     public static class PreferencesClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public PreferencesClickListener wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

     public static class QrCodeClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public QrCodeClickListener wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

     public static class WebAppsClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public WebAppsClickListener wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
