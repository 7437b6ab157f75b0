/*
 * Grid form of the pull-to-refresh view. It builds the grid with a column count read from the
 * layout attributes and adds the footer to this container rather than into the grid. Its public
 * refresh and load-more calls go to the base class, and both completion methods share finished,
 * which tells refresh (true) from load-more (false) by its second argument.
 */
package com.elrara.apps.makeup.common.view.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * A GridViewWithHeaderAndFooter with pull-to-refresh and load-more; the footer sits below the
 * grid. Two columns unless the layout sets android:numColumns.
 */
public class ScrollGridView extends PullToRefreshView<GridViewWithHeaderAndFooter> {
    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    GridViewWithHeaderAndFooter createRefreshableView(Context context, AttributeSet attrs) {
        GridViewWithHeaderAndFooter grid = new GridViewWithHeaderAndFooter(context, attrs);
        // The attribute array has one entry, so index 0 below is numColumns; a layout without it
        // gets the default of 2.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.numColumns});
        grid.setNumColumns(a.getInt(0, 2));
        a.recycle();
        return grid;
    }

    @Override
    void addFooter(View footerView) {
        addView(footerView);
    }

    public void startRefresh() {
        refreshStarted();
    }

    /** 1: more pages to load; 0: none. */
    public void onRefreshComplete(int hasMore) {
        finished(hasMore, true);
    }

    public void onRefreshFailed() {
        refreshFailed();
    }

    public void startLoadMore() {
        loadMoreStarted();
    }

    public void onLoadMoreComplete(int hasMore) {
        finished(hasMore, false);
    }

    public void onLoadMoreFailed() {
        loadMoreFailed();
    }
}
