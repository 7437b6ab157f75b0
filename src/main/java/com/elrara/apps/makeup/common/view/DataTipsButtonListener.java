/*
 * Forwards an action-button click to the DataTipsAction that DataTipsView bound, and ignores the
 * click when no callback was given.
 */
package com.elrara.apps.makeup.common.view;

import android.view.View;

class DataTipsButtonListener implements View.OnClickListener {
	final DataTipsView owner;
	final DataTipsAction callback;
	DataTipsButtonListener(DataTipsView owner, DataTipsAction callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onAction();
		}
	}
}
