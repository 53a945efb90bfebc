package news.letknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import news.letknow.R;
import news.letknow.misc.NicknameResult;
import news.letknow.room.entity.UserProfile;

/**
 * The "@" suggestions of a chat's other members: profiles whose nickname starts with the typed
 * token. A tapped row goes to onPick.
 */
public class NicknameAdapter extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private final Consumer<UserProfile> onPick;
    private final Filter nicknameFilter = new NicknameFilter();
    private List<UserProfile> nicknames = Collections.emptyList();
    private List<UserProfile> shown = Collections.emptyList();

    public NicknameAdapter(Context context, Consumer<UserProfile> onPick) {
        this.inflater = LayoutInflater.from(context);
        this.onPick = onPick;
    }

    /** The other profiles of the chat; shown from the next filtering on. */
    public void setNicknames(NicknameResult result) {
        List<UserProfile> withNickname = new ArrayList<>();
        for (UserProfile profile : result.getUsers()) {
            if (profile.getUsername() != null) {
                withNickname.add(profile);
            }
        }
        nicknames = withNickname;
    }

    /** Filters by the token after "@"; a null token offers every nickname. */
    public Filter getNicknameFilter() {
        return nicknameFilter;
    }

    /**
     * The same filter, so the view's requests and the helper's run in the order made. The view
     * asks with its whole text (an Editable), which is no token and matches nothing.
     */
    @Override
    public Filter getFilter() {
        return nicknameFilter;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public UserProfile getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null
                ? convertView
                : inflater.inflate(R.layout.view_nickname_suggestions_item, parent, false);
        UserProfile profile = getItem(position);
        ((TextView) view.findViewById(R.id.nickname)).setText("@" + profile.getUsername());
        ((TextView) view.findViewById(R.id.name)).setText(profile.getFullName());
        view.setOnClickListener(v -> onPick.accept(profile));
        return view;
    }

    private class NicknameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String prefix = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            List<UserProfile> matches = new ArrayList<>();
            for (UserProfile profile : nicknames) {
                if ((constraint == null || constraint instanceof String)
                        && profile.getUsername().toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    matches.add(profile);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((UserProfile) resultValue).getUsername();
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            shown = (List<UserProfile>) results.values;
            notifyDataSetChanged();
        }
    }
}
