/*
 * RecyclerView decoration that reserves space around items and paints filled strips into it. In
 * vertical lists, getItemOffsets gives each item top, left and right space; in horizontal lists it
 * gives top, bottom and left space. The last item also gets a closing bottom or right gap. onDraw
 * then paints strips below and to the right of each visible child before the children themselves
 * are drawn. The layout manager must be a LinearLayoutManager or a subclass such as
 * GridLayoutManager, or the cast fails.
 */
package com.yl.wisdom.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    /**
     * Horizontal spacing in the offsets, and the width of the vertical strips.
     */
    private int leftRight;//左右间隔
    /**
     * Vertical spacing in the offsets, and the height of the horizontal strips.
     */
    private int topBottom;//上下间隔

    /**
     * 带颜色的
     * @param leftRight
     * @param topBottom
     * @param color
     */
    public GridDividerItemDecoration(int leftRight, int topBottom, int color){
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }
    /**
     * Same as the colored constructor, but paints the strips gray.
     */
    public GridDividerItemDecoration(int leftRight, int topBottom){
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 获取 item 的偏移量（间隔）
     *
     * @param outRect    item 的偏移量
     * @param view       item 在 parent 中的视图
     * @param parent     即RecyclerView本身
     * @param state      RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        /**
         *  竖向布局时  最后一个 item 需要额外的底部间隔
         *  横向布局时  最后一个 item 需要额外的右侧间隔
         *
         *  这里的leftRight和topBottom是矩形分割线的宽度
         */
        LinearLayoutManager layoutManager= (LinearLayoutManager) parent.getLayoutManager();
        // Example with topBottom 10 and three items: each item gets 10 above it and only the last
        // gets 10 below, so neighbours sit 10 apart, not 20.
        if (layoutManager.getOrientation()==RecyclerView.VERTICAL){
            if (parent.getChildAdapterPosition(view)==layoutManager.getItemCount() - 1){
                outRect.bottom=topBottom;
            }
            outRect.top=topBottom;
            outRect.left=leftRight;
            outRect.right=leftRight;
        }else {
            // In horizontal lists the last item also gets a right gap, matching the left gap that
            // every item has.
            if (parent.getChildAdapterPosition(view)==layoutManager.getItemCount() - 1){
                outRect.right=leftRight;
            }
            outRect.top=topBottom;
            outRect.left=leftRight;
            outRect.bottom=topBottom;

        }


    }

    /**
     * 绘制
     *
     * @param c      Canvas
     * @param parent RecyclerView 在绘制 item 之前调用，所以绘制的 item 会在上面，不会遮挡item
     * @param state
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Painting here rather than in onDrawOver means the item views are drawn on top of the
        // strips.
        draw(c, parent);

    }

    private void draw(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            //item 底部的水平间隔
            int left = child.getLeft();
            int right =child.getRight();
            // The horizontal strip starts just below the child's bottom margin and is topBottom
            // tall, filling the next item's top offset or the last item's bottom offset.
            int top = child.getBottom() + params.bottomMargin;
            int bottom =top + topBottom;
            if (mPaint != null) {
                //绘制水平间隔
                c.drawRect(left, top, right, bottom, mPaint);
            }
            //item 右侧的竖直间隔
            int top2 = child.getTop( );
            // The vertical strip extends leftRight past the child's bottom, not topBottom.
            int bottom2 = child.getBottom( ) + leftRight;
            int left2 = child.getRight( ) + params.rightMargin;
            // Example: a child with right 100, rightMargin 0 and leftRight 8 gives a strip from x
            // 100 to 108.
            int right2 =left2 + leftRight;
            if (mPaint != null) {
                //绘制竖直间隔
                c.drawRect(left2, top2, right2, bottom2, mPaint);
            }
        }
    }


}
