/*
 * Closes the collection screen by finishing the activity when the title bar's back control is
 * clicked.
 */
package com.elrara.apps.makeup.collect;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MakeupCollectActivity activity;
	BackClickListener(MakeupCollectActivity act) {
		activity = act;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
