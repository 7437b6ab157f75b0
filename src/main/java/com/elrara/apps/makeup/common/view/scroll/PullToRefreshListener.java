package com.elrara.apps.makeup.common.view.scroll;

/**
 * Hears a pull-down refresh and a scroll to the end of a list.
 */
public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
