/*
 * Holds a mark from 0 to 5 and draws it as stars. Every touch position goes through markAt and
 * then setStarMark, which rounds and clamps the value, stores it, redraws and tells the listener.
 * onDraw rebuilds one shared star path for each slot. It paints the path grey, then paints it
 * again in the filled colour, clipped to the part of that star the mark covers.
 */
package com.yl.wisdom.view.starview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5, filled from the left (a part star for a
 * fractional mark). Touching or dragging over the row sets the mark; with integer marks on, a
 * mark is rounded up to whole stars.
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    private final int starSize;
    private final int starSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark;
    /**
     * Read only inside setStarMark, so turning it on does not round a mark that is already set;
     * the next set does.
     */
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds the dp size to the nearest pixel; at density 2 a
        // star is 40 px and a gap 12 px.
        starSize = (int) (20 * density + 0.5f);
        starSpacing = (int) (6 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounding up comes before clamping, so 2.1 becomes 3; the listener still fires when
            // the value has not changed.
            mark = (float) Math.ceil(mark);
        }
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Asks the parents not to take over the gesture, so a drag along the row keeps
                // setting the mark.
                getParent().requestDisallowInterceptTouchEvent(true);
                setStarMark(markAt(event.getX()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The mark for a touch at x: whole stars to its left plus the touched part of the star under
     * it.
     */
    private float markAt(float x) {
        float offset = x - getPaddingLeft();
        float mark = 0;
        for (int i = 0; i < STAR_COUNT; i++) {
            // With 40 px stars and 12 px gaps each star starts 52 px after the previous one; an
            // offset of 70 gives 1 + (70 - 52) / 40 = 1.45. An offset of 45 falls in the first gap
            // and gives 1.
            float starLeft = i * (starSize + starSpacing);
            if (offset >= starLeft + starSize) {
                mark = i + 1;
            } else if (offset > starLeft) {
                mark = i + (offset - starLeft) / starSize;
                break;
            } else {
                break;
            }
        }
        return mark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // For a mark of 1.45, star 0 gets 1 (full), star 1 gets 0.45 and the rest get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip stops at the fill fraction of the star's width, so the filled colour
                // covers only the left part and the grey shows through on the right.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the starSize square at (left, top).
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // There are ten vertices 36 degrees apart, starting straight up at -π/2. Even ones sit
            // on the outer radius (tips) and odd ones on the inner radius, which is 0.4 of it.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
