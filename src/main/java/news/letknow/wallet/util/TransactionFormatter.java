/*
 * Maps a transaction to the icon, colour and label that show its direction and its state.
 * Direction comes from isOutgoing alone, so the amount icon, colour and text always agree with
 * each other. State picks one of three looks: confirmed, rejected, or pending for anything else.
 * Colours are resolved through the caller's Context, and icons are returned as drawable ids.
 */
package news.letknow.wallet.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import news.letknow.R;
import news.letknow.wallet.model.AccountTransaction;

/**
 * How a transaction's direction and state are shown: icons, colours and the type text. A
 * transaction is outgoing when the wallet it belongs to is its sender.
 */
public final class TransactionFormatter {

    /**
     * Only static helpers here, so no instance is ever made.
     */
    private TransactionFormatter() {
    }

    public static boolean isOutgoing(AccountTransaction transaction) {
        // A null own address or missing metadata makes the transaction count as incoming. A null
        // sender address never equals a non-null own address, so that case is incoming too.
        String own = transaction.getAccountAddress();
        return own != null && transaction.getMetaData() != null
                && own.equals(transaction.getMetaData().getSenderAddress());
    }

    public static int getAmountIcon(AccountTransaction transaction) {
        return isOutgoing(transaction) ? R.drawable.ic_transaction_outgoing : R.drawable.ic_transaction_incoming;
    }

    public static int getAmountColor(Context context, AccountTransaction transaction) {
        return ContextCompat.getColor(context,
                isOutgoing(transaction) ? R.color.transaction_outgoing : R.color.transaction_incoming);
    }

    public static String getAmountText(Context context, AccountTransaction transaction) {
        return context.getString(isOutgoing(transaction) ? R.string.transaction_type_outgoing : R.string.transaction_type_incoming);
    }

    public static int getStatusIcon(AccountTransaction transaction) {
        AccountTransaction.State state = transaction.getState();
        if (state == AccountTransaction.State.CONFIRMED) {
            return R.drawable.ic_transaction_status_confirmed;
        }
        // Any state other than CONFIRMED and REJECTED, null included, falls through to the pending
        // icon.
        return state == AccountTransaction.State.REJECTED
                ? R.drawable.ic_transaction_status_rejected : R.drawable.ic_transaction_status_pending;
    }

    public static int getStatusColor(Context context, AccountTransaction transaction) {
        AccountTransaction.State state = transaction.getState();
        // This picks a colour resource id in the same three-way split as getStatusIcon, so the
        // status icon and colour stay matched.
        int color = state == AccountTransaction.State.CONFIRMED ? R.color.transaction_status_confirmed
                : state == AccountTransaction.State.REJECTED ? R.color.transaction_status_rejected
                : R.color.transaction_status_pending;
        // ContextCompat turns the resource id into a colour int, which is what the views take.
        return ContextCompat.getColor(context, color);
    }
}
