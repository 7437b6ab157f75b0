/*
 * A click handler that does nothing. Attaching it makes the data tips view clickable, so taps on
 * it are consumed there.
 */
package com.elrara.apps.makeup.theme;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MakeupThemeActivity activity;

    NoOpClickListener(MakeupThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ignore
    }
}
