/*
 * Binds paged account transactions into item_transaction rows on top of BaseSelectableAdapter,
 * which gets each transaction's id as its key and the retry listener for its loading view. Each
 * row takes its icons, direction text and amount colour from TransactionFormatter, the other
 * party's title from WalletIconResolver and the date from DateFormatter. The walletFiltered flag
 * is fixed at construction and applies the same way to every row.
 */
package news.letknow.wallets.feature.transactions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;
import news.letknow.core.base.adapter.BaseSelectableAdapter;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.ui.WalletIconResolver;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.util.DateFormatter;
import news.letknow.wallet.util.TransactionFormatter;
import news.letknow.wallets.view.PaginatedLoadingView;

/**
 * A paged list of transactions: direction, the other end, amount, date and state. A list of one
 * wallet's transactions leaves out the wallet line each row shows otherwise.
 */
public class TransactionSelectableAdapter
        extends BaseSelectableAdapter<TransactionSelectableAdapter.TransactionViewHolder, AccountTransaction> {

    private final boolean walletFiltered;

    public TransactionSelectableAdapter(boolean walletFiltered, PaginatedLoadingView.RetryListener retryListener) {
        // The method reference lets the base adapter tell transactions apart by their id.
        super(AccountTransaction::getId, retryListener);
        this.walletFiltered = walletFiltered;
    }

    @Override
    protected TransactionViewHolder createViewHolder(ViewGroup parent) {
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    protected void onBindItem(TransactionViewHolder holder, int position) {
        AccountTransaction transaction = getItem(position);
        Context context = holder.itemView.getContext();
        holder.typeIcon.setImageResource(TransactionFormatter.getAmountIcon(transaction));
        holder.type.setText(TransactionFormatter.getAmountText(context, transaction));
        // Outgoing transactions show the recipient and all others the sender, so the row always
        // names the other end of the transfer.
        holder.party.setText(TransactionFormatter.isOutgoing(transaction)
                ? WalletIconResolver.getRecipientTitle(transaction) : WalletIconResolver.getSenderTitle(transaction));
        // Visibility is set on every bind because holders are recycled across rows and must not
        // keep an earlier row's state; the address text is set even while the line is hidden.
        holder.wallet.setVisibility(walletFiltered ? View.GONE : View.VISIBLE);
        holder.wallet.setText(transaction.getAccountAddress());
        holder.date.setText(DateFormatter.formatDate(context, transaction.getCreatedAt()));
        // The number comes from CryptoAmount and its colour from TransactionFormatter, so the two
        // follow separate rules.
        holder.amount.setText(CryptoAmount.from(context, transaction).toDisplayString());
        holder.amount.setTextColor(TransactionFormatter.getAmountColor(context, transaction));
        holder.statusIcon.setImageResource(TransactionFormatter.getStatusIcon(transaction));
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        final ImageView typeIcon;
        final TextView type;
        final TextView party;
        final TextView wallet;
        final TextView date;
        final TextView amount;
        final ImageView statusIcon;

        TransactionViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.it_type_icon);
            type = itemView.findViewById(R.id.it_type);
            party = itemView.findViewById(R.id.it_party);
            wallet = itemView.findViewById(R.id.it_wallet);
            date = itemView.findViewById(R.id.it_date);
            amount = itemView.findViewById(R.id.it_amount);
            statusIcon = itemView.findViewById(R.id.it_status_icon);
        }
    }
}
