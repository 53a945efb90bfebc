/*
 * Row showing a wallet, a coin address or a recipient, with a badge or avatar, name text and an
 * optional balance. Every public setter except setAccount starts with reset, which clears the
 * texts and hides the optional parts. Each setter then shows only what its case needs through the
 * private helpers. initView inflates the binding and applies the optional background and icon
 * attributes.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import news.letknow.R;
import news.letknow.StyleAttributes;
import news.letknow.binding.WalletBinding;
import com.bumptech.glide.RequestManager;
import news.letknow.recipients.Recipient;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.WalletIconResolver;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;

public class WalletView extends FrameLayout {
    private WalletBinding binding;

    public WalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public WalletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public WalletView(Context context) {
        super(context);
        initView((AttributeSet) null);
    }

    private void showBalance(PersonalAccount account) {
        ViewVisibility.show(binding.actionRow);

        // The subtitle shows the crypto amount and the detail line shows its fiat value.
        CryptoAmount amount = CryptoAmount.fromAccount(getContext(), account);
        binding.subtitleText.setText(amount.toDisplayString());
        binding.detailText.setText(amount.toFiat(getContext()).toDisplayString());
    }

    private void showAccountDetails(PersonalAccount account) {
        // The shared-wallet marker is shown only for accounts that are not private.
        setNameDetails(account.getLabel(), WalletIconResolver.resolve(account), !account.getIsPrivate());
    }

    /**
     * Does not call reset, so parts shown by an earlier setter stay visible. It shows the coin
     * symbol in place of a balance and clears the detail line.
     */
    public void setAccount(PersonalAccount account) {
        CryptoCurrency crypto = CryptoCurrency.fromAccount(account);
        setBadgeImage(crypto.getCoinIconRes());
        showAccountDetails(account);
        ViewVisibility.show(binding.actionRow);
        binding.subtitleText.setText(crypto.getSymbol(getContext()));
        binding.detailText.setText(null);
    }

    public void setWallet(PersonalAccount wallet) {
        setWallet(wallet, true);
    }

    public void setWallet(PersonalAccount wallet, boolean requestBalance) {
        reset();

        // A null wallet shows the caption and a new-wallet badge. Otherwise the coin icon and
        // account details are shown, plus the balance when requestBalance is true.
        if (wallet == null) {
            ViewVisibility.show(binding.captionText);
            setBadgeImage(R.drawable.ic_action_new_wallet);
        } else {
            setBadgeImage(CryptoCurrency.fromAccount(wallet).getIconRes());
            showAccountDetails(wallet);

            if (requestBalance) {
                showBalance(wallet);
            }
        }
    }

    public void setCoinDetails(CharSequence title, CharSequence address, String coin) {
        reset();
        setBadgeImage(CryptoCurrency.fromCode(coin).getIconRes());
        // Coin addresses are always shown without the shared-wallet marker.
        setNameDetails(title, address, false);
    }

    public void setRecipientAccount(RequestManager requestManager, Recipient recipient,
                                    PersonalAccount wallet) {
        reset();
        setAvatar(requestManager, recipient);
        // Without a wallet, only the avatar and the footer text are shown.
        if (wallet == null) {
            ViewVisibility.show(binding.footerText);
        } else {
            setArrowImage(CryptoCurrency.fromAccount(wallet).getCoinIconRes());
            showAccountDetails(wallet);
        }
    }

    public void setRecipientAndName(RequestManager requestManager, Recipient recipient,
                                    PersonalAccount wallet) {
        setRecipientAccount(requestManager, recipient, wallet);
        // Unlike setRecipientAccount, this calls wallet.getIsPrivate(), so wallet must not be
        // null. It replaces the account label with the recipient's display name.
        setActionText(recipient.getDisplayName(getContext()), !wallet.getIsPrivate());
    }

    private void setBadgeImage(int imageId) {
        ViewVisibility.show(binding.badgeImage);
        binding.badgeImage.setImageResource(imageId);
    }

    private void setArrowImage(int imageId) {
        ViewVisibility.show(binding.rightContainer);
        binding.arrowImage.setImageResource(imageId);
    }

    private void setAvatar(RequestManager requestManager, Recipient recipient) {
        ViewVisibility.show(binding.leftContainer);
        binding.avatar.bind(requestManager, recipient);
    }

    private void setNameDetails(CharSequence title, CharSequence details, boolean sharedWallet) {
        ViewVisibility.show(binding.footerRow);
        // A null title hides the action text while setActionText still clears it.
        ViewVisibility.setVisible(binding.actionText, title != null);
        setActionText(title, sharedWallet);
        binding.nameText.setText(details);
    }

    private void setActionText(CharSequence name, boolean sharedWallet) {
        binding.actionText.setText(name);
        binding.actionText.setRightCompoundDrawable(sharedWallet ? R.drawable.ic_shared_wallet : 0);
    }

    private void reset() {
        setActionText(null, false);
        binding.nameText.setText(null);
        // INVISIBLE keeps the footer row's space in the layout while its text is cleared.
        binding.footerRow.setVisibility(View.INVISIBLE);
        ViewVisibility.hide(binding.badgeImage,
                binding.leftContainer,
                binding.rightContainer,
                binding.captionText,
                binding.footerText,
                binding.actionRow);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = WalletBinding.inflate(inflater, this, true);

        boolean showIcon = true;
        // The default background is set first, so a background attribute, when present, overrides
        // it.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.screen_foreground));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleAttributes.WalletView);
            // The icon is shown by default when the attribute is absent or there are no
            // attributes.
            showIcon = a.getBoolean(1, true);
            Drawable background = a.getDrawable(0);
            a.recycle();
            if (background != null) {
                setBackground(background);
            }
        }

        ViewVisibility.setVisible(binding.iconImage, showIcon);
    }
}
