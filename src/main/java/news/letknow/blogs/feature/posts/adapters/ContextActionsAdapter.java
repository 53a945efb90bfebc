/*
 * Shows the entries of a ContextActions object as RecyclerView rows, one row per action. Each row
 * is inflated from a fixed layout, and its title and optional icon are read from the actions
 * object by position. The adapter keeps no copy of the data: the row count and each row's content
 * are asked for at the moment they are needed.
 */
package news.letknow.blogs.feature.posts.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;
import news.letknow.blogs.misc.ContextActions;
import news.letknow.blogs.util.ViewVisibility;

public class ContextActionsAdapter extends RecyclerView.Adapter<ContextActionsAdapter.ContextActionViewHolder> {
    /**
     * Read on every count and bind call, so the list follows whatever this object reports at that
     * time.
     */
    private final ContextActions actions;

    public ContextActionsAdapter(ContextActions actions) {
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        return actions.getCount();
    }

    @Override
    public void onBindViewHolder(ContextActionViewHolder holder, int position) {
        holder.bind(actions.getTitle(position), actions.getIcon(position));
    }

    @NonNull
    @Override
    public ContextActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_context_actions_list_item, parent, false);
        return new ContextActionViewHolder(root);
    }

    public static class ContextActionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView label;

        public ContextActionViewHolder(View root) {
            super(root);
            icon = root.findViewById(R.id.image);
            label = root.findViewById(R.id.text);
        }

        public void bind(CharSequence text, Integer imageSrc) {
            // A null icon hides the image view, and the image is set only when an icon exists.
            ViewVisibility.setVisible(icon, imageSrc != null);
            if (imageSrc != null) icon.setImageResource(imageSrc);
            label.setText(text);
        }
    }
}
