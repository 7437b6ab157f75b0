/*
 * Click handler for the title bar's close view; finishes the activity passed to its constructor.
 */
package com.elrara.apps.makeup.clazz;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MakeupClassActivity activity;

    CloseClickListener(MakeupClassActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        this.activity.finish();
    }
}
