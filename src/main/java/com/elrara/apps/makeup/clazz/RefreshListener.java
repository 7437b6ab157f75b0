/*
 * Routes the list's pull-to-refresh gesture to loadFirstPage and its load-more trigger to
 * loadNextPage on the owning activity.
 */
package com.elrara.apps.makeup.clazz;

import com.elrara.apps.makeup.common.view.scroll.PullToRefreshListener;

class RefreshListener implements PullToRefreshListener {
    final MakeupClassActivity activity;

    RefreshListener(MakeupClassActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onRefresh() {
        this.activity.loadFirstPage();
    }

    @Override
	public void onLoadMore() {
        this.activity.loadNextPage();
    }
}
