/*
 * Click handler for the title bar's back button; finishes the activity given at construction.
 */
package com.elrara.apps.makeup.clazz;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MakeupClassActivity activity;

    FinishClickListener(MakeupClassActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        this.activity.finish();
    }
}
