/*
 * Click handler the activity attaches to its data-tips view, holding that activity.
 */
package com.elrara.apps.makeup.clazz;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MakeupClassActivity activity;

    EmptyClickListener(MakeupClassActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {

    }
}
