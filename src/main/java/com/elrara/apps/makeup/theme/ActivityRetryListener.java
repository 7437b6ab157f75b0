/*
 * Retry action for the data tips error state: it reloads the first page of the theme's articles on
 * the owning activity.
 */
package com.elrara.apps.makeup.theme;

import com.elrara.apps.makeup.common.view.DataTipsAction;

class ActivityRetryListener implements DataTipsAction {
    final MakeupThemeActivity activity;

    ActivityRetryListener(MakeupThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.loadFirstPage();
    }
}
