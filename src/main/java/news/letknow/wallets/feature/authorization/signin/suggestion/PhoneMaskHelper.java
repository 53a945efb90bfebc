/*
 * Holds at most one suggestion: each query rebuilds the list from the stored login, and the
 * adapter draws it as a single-line row whose click is passed back through the presenter. The
 * Placeholder policy leaves opening to the field and closes the popup once text is typed.
 */
package news.letknow.wallets.feature.authorization.signin.suggestion;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.autocomplete.AutocompletePolicy;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import news.letknow.util.AccountUtils;

/**
 * The phone field's suggestion popup: offers the wallet login saved at the last sign-in when it
 * begins with what is typed.
 */
public class PhoneMaskHelper extends RecyclerViewPresenter<String> {

    /**
     * Filled by onQuery and read by the adapter; it holds zero or one entry.
     */
    private final List<String> items = new ArrayList<>();
    private SuggestionAdapter adapter;

    public PhoneMaskHelper(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.Adapter<?> instantiateAdapter() {
        adapter = new SuggestionAdapter();
        return adapter;
    }

    @Override
    protected void onQuery(CharSequence query) {
        items.clear();
        String login = AccountUtils.getUserLogin(getContext());
        // An empty login offers nothing. Otherwise a null query or a matching prefix shows it:
        // login 79001234567 with query 7900 is offered, but with query 8 it is not. An empty query
        // always matches, since every string starts with the empty one.
        if (!TextUtils.isEmpty(login) && (query == null || login.startsWith(query.toString()))) {
            items.add(login);
        }
        // The adapter exists only after instantiateAdapter; before that, only the list changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Typing never opens the popup (the field opens it on focus); once text is typed it closes.
     */
    public static class Placeholder implements AutocompletePolicy {

        @Override
        public boolean shouldShowPopup(Spannable text, int cursorPos) {
            return false;
        }

        @Override
        public boolean shouldDismissPopup(Spannable text, int cursorPos) {
            return text.length() > 0;
        }

        @Override
        public CharSequence getQuery(Spannable text) {
            return text;
        }
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is made.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String item = items.get(position);
            ((TextView) holder.itemView).setText(item);
            holder.itemView.setOnClickListener(v -> dispatchClick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
