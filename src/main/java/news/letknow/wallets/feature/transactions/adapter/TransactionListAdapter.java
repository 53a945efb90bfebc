/*
 * Shows account transactions in the platform's two-line list row: the first line holds the amount
 * formatted for its coin by CryptoAmount, the second the transaction's address. The constructor
 * stores the given list itself rather than a copy, and each bind reads it, so a change to that
 * list shows only once the adapter is notified of it.
 */
package news.letknow.wallets.feature.transactions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.ui.amount.CryptoAmount;

/**
 * A fixed list of transactions, one row each: the amount in its coin, and the address.
 */
public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder> {

    private final List<AccountTransaction> transactions;

    public TransactionListAdapter(List<AccountTransaction> transactions) {
        this.transactions = transactions;
    }

    public AccountTransaction getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown; getItem is only called for positions
        // below this count, so a null list never reaches it.
        return transactions == null ? 0 : transactions.size();
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_2 holds the text1 and text2 views the holder looks up; attachToRoot is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        AccountTransaction transaction = getItem(position);
        holder.amount.setText(CryptoAmount.from(holder.itemView.getContext(), transaction).toDisplayString());
        holder.address.setText(transaction.getAddress());
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {

        final TextView amount;
        final TextView address;

        TransactionViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(android.R.id.text1);
            address = itemView.findViewById(android.R.id.text2);
        }
    }
}
