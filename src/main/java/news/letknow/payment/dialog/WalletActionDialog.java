/*
 * Builds a list dialog titled with the wallet's label and passes the tapped entry to the hosting
 * fragment. show() stores the wallet in the fragment arguments, which onCreateDialog reads back,
 * so the dialog can be rebuilt after recreation. Tap positions 0, 1 and 2 map to onDeselected,
 * onSelected and onConfirmed of the parent's PaymentEventListener.
 */
package news.letknow.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import news.letknow.R;
import news.letknow.payment.listener.PaymentEventListener;
import news.letknow.wallet.model.PersonalAccount;

/**
 * The actions on one wallet, offered on a long press in the wallet list. The choice goes to the
 * parent fragment, a {@link PaymentEventListener}: pinning or unpinning the wallet, receiving to it
 * or sending from it.
 */
public class WalletActionDialog extends DialogFragment {

    private static final String WALLET = "wallet";

    public static void show(Context context, FragmentManager fragmentManager, PersonalAccount wallet) {
        WalletActionDialog dialog = new WalletActionDialog();
        Bundle args = new Bundle();
        // PersonalAccount travels as Serializable under the WALLET key; onCreateDialog depends on
        // it being set here.
        args.putSerializable(WALLET, wallet);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "WalletActionDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PersonalAccount wallet = (PersonalAccount) requireArguments().getSerializable(WALLET);
        // Position 0 calls onDeselected whether this label reads pin or unpin; only the wallet's
        // pinned flag tells them apart.
        CharSequence pin = getString(wallet.getPinned() ? R.string.walletAction_unpin : R.string.walletAction_pin);
        return new AlertDialog.Builder(requireContext())
                .setTitle(wallet.getLabel())
                .setItems(new CharSequence[]{pin, getString(R.string.walletAction_receive), getString(R.string.walletAction_send)},
                        (dialog, which) -> {
                            // Throws unless the fragment manager passed to show() belonged to a
                            // parent fragment implementing PaymentEventListener.
                            PaymentEventListener listener = (PaymentEventListener) requireParentFragment();
                            if (which == 0) {
                                listener.onDeselected(wallet);
                            } else if (which == 1) {
                                listener.onSelected(wallet);
                            } else {
                                listener.onConfirmed(wallet);
                            }
                        })
                .create();
    }
}
