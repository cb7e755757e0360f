/*
 * Stand-in for codewaves' StickyHeaderGridLayoutManager (not served by any registry): written for
 * this project. A grid of the given span count in which the headers of a
 * {@link StickyHeaderGridAdapter} take a whole row; the headers scroll with their sections
 * instead of sticking to the top.
 */
package com.codewaves.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's class, which extends RecyclerView.LayoutManager directly, this one is a
 * GridLayoutManager and so carries all of GridLayoutManager's members.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    private RecyclerView.Adapter<?> adapter;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager keeps no use of the context.
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter instanceof StickyHeaderGridAdapter) {
                    StickyHeaderGridAdapter grid = (StickyHeaderGridAdapter) adapter;
                    if (grid.isHeaderViewType(grid.getItemViewType(position))) {
                        return getSpanCount();
                    }
                }
                return 1;
            }
        });
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = view.getAdapter();
    }
}
