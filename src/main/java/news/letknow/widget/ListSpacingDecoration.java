/*
 * Adds a top gap to every row after the first, sized by a dimension resource that is turned into
 * whole pixels once, at construction, so rows stand apart with no gap above the list.
 */
package news.letknow.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a space of the given size between the rows of a list.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ListSpacingDecoration(Context context, @DimenRes int spacing) {
        this.spacing = context.getResources().getDimensionPixelSize(spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 and a missing position (-1) both get no gap; only top is set, and the other
        // sides stay as RecyclerView passed them.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? spacing : 0;
    }
}
