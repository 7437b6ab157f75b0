/*
 * Asks for confirmation before removing a long-pressed collected article; the tapped position is
 * passed to DeleteConfirmListener, which does the removal.
 */
package com.elrara.apps.makeup.collect;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.makeup.dialog.ConfirmDialog;

class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MakeupCollectActivity activity;
	CollectItemLongClickListener(MakeupCollectActivity act) {
		activity = act;
	}
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity, "删除此条收藏？", new DeleteConfirmListener(this, position));
		confirmDialog.setCancelText("否");
		confirmDialog.setConfirmText("是");
		confirmDialog.show();
		// Returning true consumes the long press, so the plain item click does not also fire.
		return true;
	}
}
