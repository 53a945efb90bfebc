/*
 * Lists the conversations from the conversation database, one row per record, with the other
 * party's display name and a preview of the last message. onStart registers for
 * ConversationUpdatedEvent and loads, each such event loads again, and onStop unregisters, so the
 * list refreshes only while the activity is started. A load reads the records and builds their
 * previews on a background executor. It then hands the finished rows to the adapter on the main
 * thread, where RowHolder binds each one.
 */
package news.letknow.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.letknow.R;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.model.MessageRecord;
import news.letknow.database.preview.MessagePreview;
import news.letknow.database.preview.PlainTextPreview;
import news.letknow.database.preview.PreviewException;
import news.letknow.database.preview.ThreadPreview;
import news.letknow.event.ConversationUpdatedEvent;

/**
 * The conversations of the app's message store, the latest first: each row shows who it is with
 * and a preview of its last message.
 */
public class ConversationListActivity extends AppCompatActivity {

    /**
     * Static and single-threaded, so every load of every instance runs one after another in
     * submission order, and the last load submitted is also the last to post its rows.
     */
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    /**
     * Carries finished rows back to the main thread, where the adapter and views must be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConversationAdapter adapter = new ConversationAdapter();
    private TextView empty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConversationListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ConversationListActivity_title);
        empty = findViewById(R.id.empty);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Loading on every start picks up changes made while the activity was stopped and not
        // receiving events.
        load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so load is called just as it is from onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationUpdatedEvent(ConversationUpdatedEvent event) {
        load();
    }

    /**
     * Reads the conversations and builds their previews in the background, then shows them.
     */
    private void load() {
        // The background task uses the application context for its database and recipient lookups.
        Context context = getApplicationContext();
        loader.execute(() -> {
            List<Row> rows = new ArrayList<>();
            for (MessageRecord record : DatabaseProvider.getConversationDatabase(context).getConversationList()) {
                MessagePreview preview;
                try {
                    preview = new ThreadPreview(context, record);
                } catch (PreviewException e) {
                    // The call's message could not be read: its stored text stands in.
                    preview = new PlainTextPreview(record.getBody());
                }
                rows.add(new Row(record.getRecipient().getDisplayName(context), preview));
            }
            // The whole list is swapped in one step on the main thread, and the empty view shows
            // only when the load found no conversations.
            handler.post(() -> {
                adapter.setRows(rows);
                empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    private static class Row {
        final String name;
        final MessagePreview preview;

        Row(String name, MessagePreview preview) {
            this.name = name;
            this.preview = preview;
        }
    }

    private static class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {
        private List<Row> rows = new ArrayList<>();

        /**
         * Keeps the given list itself rather than a copy, so the caller must not change it
         * afterwards; notifyDataSetChanged then redraws every row.
         */
        void setRows(List<Row> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_conversation_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            holder.bind(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView preview;

        RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            preview = itemView.findViewById(R.id.preview);
        }

        void bind(Row row) {
            Context context = itemView.getContext();
            MessagePreview item = row.preview;
            name.setText(row.name);
            // Unread conversations stand out in bold.
            name.setTypeface(null, item.isRead() ? Typeface.NORMAL : Typeface.BOLD);
            preview.setText(item.getText());
            preview.setTextColor(item.resolveTextColor(context));
            // An icon resource of 0 means the preview has no icon; the null then clears any icon
            // left on a recycled row by the call below.
            Drawable icon = null;
            if (item.getIconRes() != 0) {
                // mutate gives this row its own drawable state, so tinting it does not tint other
                // drawables loaded from the same resource.
                icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, item.getIconRes()).mutate());
                DrawableCompat.setTint(icon, item.resolveIconColor(context));
            }
            preview.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        }
    }
}
