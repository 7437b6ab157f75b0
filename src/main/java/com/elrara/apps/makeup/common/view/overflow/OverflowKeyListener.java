/*
 * Closes the overflow popup on the back key and consumes the key; dismiss checks isShowing, so the
 * second call on key-up does nothing.
 */
package com.elrara.apps.makeup.common.view.overflow;

import android.view.KeyEvent;
import android.view.View;

class OverflowKeyListener implements View.OnKeyListener {
	final OverflowPopup owner;
	OverflowKeyListener(OverflowPopup own) {
		owner = own;
	}
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			owner.dismiss();
			return true;
		}
		return false;
	}
}
