/*
 * Item decoration that spaces the cells of a grid list. getItemOffsets gives each cell a top gap
 * of space, except cells in the first row. It splits space horizontally between neighbouring
 * cells, and outer edges get nothing.
 */
package com.yl.wisdom.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int space;
    private int color;


    /**
     * The default 1-pixel space halves to 0 under integer division, so only the 1-pixel top gap
     * remains.
     */
    public RecycleGridDivider() {
        this(1);
    }

    //默认透明分割线
    public RecycleGridDivider(int space) {
        this(space, Color.TRANSPARENT);
    }

    //分割线的宽度和颜色
    public RecycleGridDivider(int space, @ColorInt int color) {
        this.space = space;
        this.color = color;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }


    /**
     * 此方法可设置 item 偏移量，item 会根据设置的偏移量来显示.
     *
     * @param outRect 边界
     * @param view    recyclerView ’ s item
     * @param parent  recyclerView
     * @param state   recycler 内部数据管理
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The list must use a GridLayoutManager, or this cast throws ClassCastException.
        GridLayoutManager mlayoutMananer = (GridLayoutManager) parent.getLayoutManager();
        parent.getChildCount();
        int spanCount = mlayoutMananer.getSpanCount();
        // Integer half of space, so an odd space loses a pixel between columns: 5 gives 2 per
        // side, 4 in total.
        int lineSpace = space / 2;
        // The column is taken as position modulo span count, which matches the layout only when
        // every item occupies exactly one span.
        int viewPosition = parent.getChildAdapterPosition(view);

        //view 是否在第一排
        if (viewPosition < spanCount) {
            int vPos = viewPosition % spanCount;
            // With a single span, vPos is always 0, so this branch wins and every cell gets a
            // right offset of lineSpace.
            if (vPos == 0) {
                outRect.set(0, 0, lineSpace, 0);
            } else if (vPos == (spanCount -1)) {
                outRect.set(lineSpace, 0, 0, 0);
            } else {
                outRect.set(lineSpace, 0, lineSpace, 0);
            }
        } else {
            int vPos = viewPosition % spanCount;
            if (vPos == 0) {
                outRect.set(0, space, lineSpace, 0);
            } else if (vPos == spanCount -1) {
                outRect.set(lineSpace, space, 0, 0);
            } else {
                outRect.set(lineSpace, space, lineSpace, 0);
            }
        }
    }


    /**
     * 这个方法是画Decoration的图层,和Outsets是不一样的,这个图层是独立于item View 和 RecyclerView .
     * 这个方法是先于绘制item之前执行.因此这绘制会被itemView 覆盖住一部分，如果想要绘制在item之上，则使用onDrawOver()方法
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
