/*
 * Callback run when the tips view's action button is clicked.
 */
package com.elrara.apps.makeup.common.view;

public interface DataTipsAction {
	void onAction();
}
