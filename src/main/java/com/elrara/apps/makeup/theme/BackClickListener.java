/*
 * Closes the theme activity when the title bar's back button is clicked.
 */
package com.elrara.apps.makeup.theme;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MakeupThemeActivity activity;

    BackClickListener(MakeupThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
