// Stand-in for pager-layoutmanager (com.gcssloop.widget): makes a RecyclerView laid out by PagerGridLayoutManager come
// to rest on whole pages, a fling turning one page.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getPosition(targetView) / manager.perPage();
        // This stub gives only a horizontal distance and always 0 for y, whereas the library also
        // snaps pages of a vertically oriented PagerGridLayoutManager.
        return new int[]{page * manager.pageWidth() - manager.offsetX(), 0};
    }

    /** A shown item of the page nearest to the current scroll position. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.pageWidth() <= 0) {
            return null;
        }
        int nearest = Math.round(manager.offsetX() / (float) manager.pageWidth());
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPosition(child) / manager.perPage() == nearest) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.pageWidth() <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        float pages = manager.offsetX() / (float) manager.pageWidth();
        int target;
        if (velocityX > 0) {
            target = (int) Math.floor(pages) + 1;
        } else if (velocityX < 0) {
            target = (int) Math.ceil(pages) - 1;
        } else {
            target = Math.round(pages);
        }
        target = Math.max(0, Math.min(manager.pageCount() - 1, target));
        return target * manager.perPage();
    }
}
