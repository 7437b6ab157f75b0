package com.elrara.apps.makeup.common.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView with pull-to-refresh and load-more. The footer is the list's only extra row, after
 * the items, so a row position is the item index.
 */
public class ScrollListView extends PullToRefreshView<ListView> {
    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    @Override
    void addFooter(View footerView) {
        // The footer is not selectable, so a tap on it is not reported as an item click. It has no
        // data object.
        getRefreshableView().addFooterView(footerView, null, false);
    }

    public void startRefreshing() {
        refreshStarted();
    }

    /** 1: more pages to load; 0: none. */
    public void onRefreshComplete(int hasMore) {
        finished(hasMore, true);
    }

    public void onRefreshError() {
        refreshFailed();
    }

    public void startLoadingMore() {
        loadMoreStarted();
    }

    public void onLoadMoreComplete(int hasMore) {
        finished(hasMore, false);
    }

    public void onLoadMoreError() {
        loadMoreFailed();
    }

    /** For a newly shown list: ends any running request and hides the footer. */
    public void enableLoadMore() {
        // Same as a finished refresh that has more pages.
        finished(1, true);
    }

    /** For a newly shown list: ends any running request and shows "no more". */
    public void disableLoadMore() {
        // Same as a finished refresh that has no more pages.
        finished(0, true);
    }

    /**
     * Returns the footer held by the base view.
     */
    public FooterLayout getVisibleFooterLayout() {
        return footer;
    }
}
