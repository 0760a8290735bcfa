package com.yl.wisdom.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing inside a grid of spanCount columns: horizontalSpace (px) between columns and
 * verticalSpace (px) between rows, none at the outer edges, and every cell the same width.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int spanCount;

    public RecyclerItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column gives up the same total width, so the cells stay equal.
        outRect.left = column * horizontalSpace / spanCount;
        // With 3 columns and 30 px, the left/right offsets are 0/20, 10/10 and 20/0. Each gap
        // between cells then totals 30.
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Only rows after the first get a top gap, so the grid starts flush with the top.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
