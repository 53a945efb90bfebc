/*
 * Gives every row a margin_medium gap on its left, right and bottom, and a top gap only on the
 * first row, so two neighbouring rows share a single gap instead of two.
 */
package news.letknow.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;

/**
 * Leaves a margin around every row of a list, so cards stand apart.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With spacing 16 px, row 0 gets (16, 16, 16, 16) and row 1 gets (16, 0, 16, 16), so the
        // gap between them is 16, not 32.
        outRect.set(spacing, parent.getChildAdapterPosition(view) == 0 ? spacing : 0, spacing, spacing);
    }
}
