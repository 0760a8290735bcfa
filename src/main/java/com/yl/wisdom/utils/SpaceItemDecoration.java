package com.yl.wisdom.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap (in px) to the right of and below every item, e.g. between the spec tags
 * of a flow layout.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // No left or top gap, so the first row and column sit on the edge; the last item keeps its
        // right and bottom gaps.
        outRect.right = space;
        outRect.bottom = space;
    }
}
