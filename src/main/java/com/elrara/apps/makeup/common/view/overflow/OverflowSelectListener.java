/*
 * Receives the position of the row tapped in an overflow popup.
 */
package com.elrara.apps.makeup.common.view.overflow;

public interface OverflowSelectListener {
	public void onSelected(int position);
}
