/*
 * Draws a one-pixel divider in the placeholder_avatar colour above list rows: getItemOffsets opens
 * a gap of that height over a row, and onDraw fills the same gap, both asking hasDividerAbove so
 * the space and the line stay in step.
 */
package news.letknow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;

/**
 * A one-pixel line between the rows of a list, and above the first one when asked.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final boolean beforeFirst;
    private final Paint paint = new Paint();
    private final int height = 1;

    public DividerDecoration(Context context, boolean beforeFirst) {
        this.beforeFirst = beforeFirst;
        paint.setColor(context.getColor(R.color.placeholder_avatar));
    }

    /**
     * Adapter position 0 gets a line only when beforeFirst is set, and a row with no adapter
     * position (-1) gets none; for positions 0, 1 and 2 with beforeFirst false, lines appear above
     * 1 and 2 only.
     */
    private boolean hasDividerAbove(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position > 0 || (position == 0 && beforeFirst);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, hasDividerAbove(view, parent) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDividerAbove(child, parent)) {
                // The rectangle spans the row's width and covers the height pixels just above its
                // top, exactly the gap getItemOffsets reserved.
                canvas.drawRect(child.getLeft(), child.getTop() - height, child.getRight(), child.getTop(), paint);
            }
        }
    }
}
