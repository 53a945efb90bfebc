/*
 * Declares the views of a user profile menu and five click-listener variables, one for each option
 * row. The abstract setters are left to subclasses. The five option rows are nested
 * OptionBaseBinding instances. The header view and the two LinearLayouts are plain views.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import news.letknow.view.UserProfileHeaderView;

public abstract class UserProfileBinding2 extends ViewDataBinding {
    public final OptionBaseBinding archiveOption;
    public final OptionBaseBinding contactsOption;
    public final UserProfileHeaderView userProfileHeader;
    public final LinearLayout headerContainer;
    public final LinearLayout inviteLayout;
    public final OptionBaseBinding preferencesOption;
    public final OptionBaseBinding qrCodeOption;
    public final OptionBaseBinding webAppsOption;
    // variables
    protected View.OnClickListener archiveListener;
    /**
     * Like archiveListener, each of these fields holds the listener last passed to its setter, and
     * a subclass reads it when it rebinds.
     */
    protected View.OnClickListener contactsListener;
    protected View.OnClickListener preferencesListener;
    protected View.OnClickListener qrCodeListener;
    protected View.OnClickListener webAppsListener;

    protected UserProfileBinding2(Object bindingComponent, View root, int localFieldId
        , OptionBaseBinding archiveOption, OptionBaseBinding contactsOption, UserProfileHeaderView userProfileHeader
        , LinearLayout headerContainer, LinearLayout inviteLayout, OptionBaseBinding preferencesOption
        , OptionBaseBinding qrCodeOption, OptionBaseBinding webAppsOption) {
        // The third argument goes to ViewDataBinding as the count of observed local fields.
        super(bindingComponent, root, localFieldId);
        this.archiveOption = archiveOption;
        // Each OptionBaseBinding row is registered as contained, so its rebind requests go up to
        // this binding. The header view and the layouts need no such step.
        setContainedBinding(this.archiveOption);
        this.contactsOption = contactsOption;
        setContainedBinding(this.contactsOption);
        this.userProfileHeader = userProfileHeader;
        this.headerContainer = headerContainer;
        this.inviteLayout = inviteLayout;
        this.preferencesOption = preferencesOption;
        setContainedBinding(this.preferencesOption);
        this.qrCodeOption = qrCodeOption;
        setContainedBinding(this.qrCodeOption);
        this.webAppsOption = webAppsOption;
        setContainedBinding(this.webAppsOption);
    }
    public abstract void setArchiveListener(View.OnClickListener o);
    public abstract void setContactsListener(View.OnClickListener o);
    public abstract void setPreferencesListener(View.OnClickListener o);
    public abstract void setQrCodeListener(View.OnClickListener o);
    public abstract void setWebAppsListener(View.OnClickListener o);
}
