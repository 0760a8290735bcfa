// Stand-in for pager-layoutmanager (com.gcssloop.widget): lays the items out in pages of rows x columns side by side
// and scrolls through them horizontally; the page listener hears the page count and the page shown.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private int mOffsetX;
    private int mPageCount = -1;
    private int mCurrentPage = -1;
    private PageListener mPageListener;

    /**
     * orientation is ignored: pages always sit side by side and scroll horizontally, unlike the
     * library, where VERTICAL stacks the pages and scrolls vertically.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    int perPage() {
        return mRows * mColumns;
    }

    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int pageCount() {
        return (getItemCount() + perPage() - 1) / perPage();
    }

    int offsetX() {
        return mOffsetX;
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageWidth());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            updatePages();
            return;
        }
        mOffsetX = Math.max(0, Math.min(maxOffset(), mOffsetX));
        fill(recycler);
        updatePages();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(maxOffset(), mOffsetX + dx));
        int consumed = newOffset - mOffsetX;
        mOffsetX = newOffset;
        fill(recycler);
        updatePages();
        return consumed;
    }

    /** Lays out the items whose cells show in the viewport. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        int pageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int itemWidth = pageWidth / mColumns;
        int itemHeight = pageHeight / mRows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage();
            int index = i % perPage();
            int left = getPaddingLeft() + page * pageWidth + (index % mColumns) * itemWidth - mOffsetX;
            int top = getPaddingTop() + (index / mColumns) * itemHeight;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0,
                    itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0,
                    itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
        }
        // Views scrapped above and not shown again go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void updatePages() {
        int pageCount = pageCount();
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
        int pageWidth = pageWidth();
        int current = pageWidth > 0 ? Math.round(mOffsetX / (float) pageWidth) : 0;
        if (pageCount > 0 && current != mCurrentPage) {
            mCurrentPage = current;
            if (mPageListener != null) {
                mPageListener.onPageSelect(current);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int targetOffset = (targetPosition / perPage()) * pageWidth();
        return new PointF(Integer.signum(targetOffset - mOffsetX), 0);
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
