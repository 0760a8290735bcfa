package com.yl.wisdom.view.flowview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A horizontal step bar: total nodes joined by a line, the first progress nodes done (filled,
 * with the line up to them drawn in the done colour), a title under each node and an optional
 * text above it. A title that is a key of the colour map is drawn in that colour, and so is its
 * node while it is not done.
 */
public class FlowViewHorizontal extends View {
    private static final int DONE_COLOR = Color.parseColor("#FF3939");
    private static final int UNDONE_COLOR = Color.parseColor("#DDDDDD");
    private static final int TEXT_COLOR = Color.parseColor("#666666");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;
    private int total;
    private String[] titles;
    private String[] times;
    private Map<String, String> keyColor = new HashMap<>();

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress number of nodes done
     * @param total    number of nodes
     * @param titles   text under each node, or null
     * @param times    text above each node, or null
     */
    public void setProgress(int progress, int total, String[] titles, String[] times) {
        this.progress = progress;
        this.total = total;
        this.titles = titles;
        this.times = times;
        requestLayout();
        invalidate();
    }

    /**
     * Colours (as "#RRGGBB") for the nodes whose title is the key.
     */
    public void setKeyColor(Map<String, String> keyColor) {
        this.keyColor = keyColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // One text row plus a 6dp gap above the nodes, the same below, and 16dp for a node of
        // radius 8dp. At density 2 with a 28px text row: 2 * (28 + 12) + 32 = 112px plus padding.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * (textHeight + 6 * density) + 16 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw; returning here also keeps cell below from dividing by zero.
        if (total <= 0) {
            return;
        }
        float radius = 8 * density;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // The node centre sits under the top text row and its 6dp gap.
        float cy = getPaddingTop() + textHeight + 6 * density + radius;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each node is centred in an equal cell: 300px over 3 nodes gives centres at 50, 150 and
        // 250.
        float cell = width / total;

        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < total - 1; i++) {
            float x1 = left + cell * i + cell / 2;
            float x2 = x1 + cell;
            // Segment i joins node i and node i + 1 and is done only when both are, so with
            // progress 2 only segment 0 is.
            paint.setColor(i + 1 < progress ? DONE_COLOR : UNDONE_COLOR);
            // Ends stop a radius short of each centre so the line does not run into the circles.
            canvas.drawLine(x1 + radius, cy, x2 - radius, cy, paint);
        }

        for (int i = 0; i < total; i++) {
            float cx = left + cell * i + cell / 2;
            // Titles shorter than total leave the last nodes without a title; a progress above
            // total marks every node done.
            String title = titles != null && i < titles.length ? titles[i] : null;
            int nodeColor = i < progress ? DONE_COLOR : UNDONE_COLOR;
            int titleColor = TEXT_COLOR;
            String key = title != null && keyColor != null ? keyColor.get(title) : null;
            if (key != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every map value must be a colour string such as "#RRGGBB".
                titleColor = Color.parseColor(key);
                if (i >= progress) {
                    nodeColor = titleColor;
                }
            }
            paint.setStyle(i < progress ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(nodeColor);
            // The 2dp stroke is centred on the outline, so an undone circle 1dp smaller ends at
            // the same outer edge as a filled one.
            canvas.drawCircle(cx, cy, i < progress ? radius : radius - density, paint);
            paint.setStyle(Paint.Style.FILL);
            if (title != null) {
                paint.setColor(titleColor);
                // Baseline minus ascent puts the top of the title 6dp below the node.
                canvas.drawText(title, cx, cy + radius + 6 * density - fm.ascent, paint);
            }
            if (times != null && i < times.length && times[i] != null) {
                paint.setColor(TEXT_COLOR);
                // Baseline minus descent puts the bottom of the text 6dp above the node.
                canvas.drawText(times[i], cx, cy - radius - 6 * density - fm.descent, paint);
            }
        }
    }
}
