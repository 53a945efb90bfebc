/*
 * Reports taps and long presses on a RecyclerView's rows by their adapter position. addTo keeps
 * one live helper per list in a static weak map. The helper's constructor listens for rows
 * attaching to and detaching from the list. It puts the shared click and long-click listeners on
 * each row as it appears and removes them as it leaves. Those listeners read the callback fields
 * only when a click happens, so the setters can be called after addTo, and a later call replaces
 * the earlier callback.
 */
package news.letknow.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Clicks on the rows of a RecyclerView, reported with the row's adapter position.
 */
public class ItemClickHelper {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View view);
    }

    /**
     * Keys are weak, so a list that is gone drops out of the map. The values are weak too, because
     * a helper holds its list strongly, and a strong value would keep its WeakHashMap key from
     * ever being released.
     */
    private static final Map<RecyclerView, WeakReference<ItemClickHelper>> helpers = new WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position is looked up at click time because a recycled row view shows different
            // items over time. NO_POSITION is ignored; it occurs, for example, when the row is
            // being removed.
            int position = recyclerView.getChildAdapterPosition(view);
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(recyclerView, position, view);
            }
        }
    };

    private final View.OnLongClickListener longClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = recyclerView.getChildAdapterPosition(view);
            // Returns false, so the long press is not consumed, when no callback is set or the row
            // has no position.
            return longClickListener != null && position != RecyclerView.NO_POSITION
                    && longClickListener.onItemLongClicked(recyclerView, position, view);
        }
    };

    private ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(clickListener);
                view.setOnLongClickListener(longClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row that leaves the list stops reporting clicks through this helper.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
            }
        });
    }

    /** Starts reporting the clicks on the rows of this list; a list has one helper, made once. */
    public static ItemClickHelper addTo(RecyclerView recyclerView) {
        // A cleared reference counts as no helper. Calling addTo again on the same list returns
        // the existing helper, so callbacks set later replace earlier ones instead of stacking.
        WeakReference<ItemClickHelper> ref = helpers.get(recyclerView);
        ItemClickHelper helper = ref != null ? ref.get() : null;
        if (helper == null) {
            helper = new ItemClickHelper(recyclerView);
            helpers.put(recyclerView, new WeakReference<>(helper));
        }
        return helper;
    }

    public ItemClickHelper setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ItemClickHelper setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }
}
