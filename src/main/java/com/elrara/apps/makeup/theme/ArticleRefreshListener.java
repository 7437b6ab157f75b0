/*
 * Passes the grid's pull gestures to the activity: refresh restarts from the first page, and
 * load-more fetches the next page from the current offset.
 */
package com.elrara.apps.makeup.theme;

import com.elrara.apps.makeup.common.view.scroll.PullToRefreshListener;

class ArticleRefreshListener implements PullToRefreshListener {
    final MakeupThemeActivity activity;

    ArticleRefreshListener(MakeupThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
