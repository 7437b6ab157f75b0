package com.elrara.apps.makeup.common.view;

import android.view.View;

class DataTipsEmptyListener implements View.OnClickListener {
	final DataTipsView owner;
	DataTipsEmptyListener(DataTipsView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// intentionally empty: consumes clicks on the loading overlay
	}
}
