/*
 * Reloads the article detail when the user taps the error action of the state view.
 */
package com.elrara.apps.makeup.detail;

import com.elrara.apps.makeup.common.view.DataTipsAction;

class RetryListener implements DataTipsAction {
    final MakeupArticleDetailActivity activity;

    RetryListener(MakeupArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.loadData();
    }
}
