package com.yl.wisdom.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for lists nested in a scrolling parent, where the list must be
 * as tall as all its rows: a wrap_content RecyclerView measured by it (LinearLayoutManager
 * auto-measures) lays out every row and takes their full height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Vertical and not reversed, which are the one-argument LinearLayoutManager defaults.
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
