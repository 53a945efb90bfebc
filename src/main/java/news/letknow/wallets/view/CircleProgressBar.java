/*
 * Draws a circular progress ring: a full background circle with a coloured arc on top whose sweep
 * is proportional to progress out of max. Colours, stroke width, progress and limits come from XML
 * attributes at construction. The setters update the matching field and paint and then redraw.
 * onMeasure forces a square size and fills the arc rectangle that onDraw uses, so drawing depends
 * on a measure pass having run first.
 */
package news.letknow.wallets.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import news.letknow.StyleAttributes;

public class CircleProgressBar extends View {
    /**
     * Canvas angles run clockwise from the three o'clock position, so -90 starts the arc at the
     * top of the circle.
     */
    private final int startAngle = -90;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private float strokeWidth = 4;
    private float progress;
    private int color = Color.DKGRAY;
    private int bgColor = Color.LTGRAY;
    private int max = 100;
    private int min;
    /**
     * One rectangle is shared by the background oval and the progress arc. It is allocated once in
     * initAttributes and refilled in onMeasure, so onDraw allocates nothing.
     */
    private RectF arcBounds;

    public CircleProgressBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        arcBounds = new RectF();
        // The numeric indexes read below are positions within the
        // StyleAttributes.CircleProgressBar array. Each read falls back to the field's current
        // default when the attribute is absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttributes.CircleProgressBar, 0, 0);

        try {
            strokeWidth = a.getDimension(3, strokeWidth);
            progress = a.getFloat(2, progress);
            color = a.getInt(5, color);
            bgColor = a.getInt(4, bgColor);
            min = a.getInt(1, min);
            max = a.getInt(0, max);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public int getColor() {
        return color;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, backgroundPaint);
        // The sweep scales progress against max only. For example, progress 25 with max 100 gives
        // 90 degrees, a quarter ring clockwise from the top.
        float angle = 360 * progress / max;
        canvas.drawArc(arcBounds, startAngle, angle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        // Taking the smaller side keeps the view square, so the oval is drawn as a circle.
        int size = Math.min(defaultWidth, defaultHeight);
        setMeasuredDimension(size, size);

        // Insetting by half the stroke keeps the whole stroke inside the view. With size 100 and
        // stroke 4, the bounds run from 2 to 98.
        float arcSweepRadius = strokeWidth / 2.0f;
        arcBounds.set(arcSweepRadius,
                arcSweepRadius,
                size - arcSweepRadius,
                size - arcSweepRadius);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        backgroundPaint.setColor(bgColor);
        invalidate();
        requestLayout();
    }

    public void setColor(int color) {
        this.color = color;
        progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * ObjectAnimator drives the setProgress/getProgress pair by the property name "progress",
     * animating from the current progress to the target over 1.5 seconds and slowing near the end.
     * Renaming those methods would break the animation.
     */
    public void setProgressWithAnimation(float progress) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                "progress",
                progress);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
        // The stroke width sets the arc inset, so requestLayout is needed for onMeasure to
        // recompute arcBounds.
        requestLayout();
    }
}
