/*
 * Once the user confirms, removes the collected article at the long-pressed position and refreshes
 * the grid; cancelling does nothing.
 */
package com.elrara.apps.makeup.collect;

import com.elrara.apps.makeup.dialog.ConfirmCallback;

class DeleteConfirmListener implements ConfirmCallback {
	final CollectItemLongClickListener longClickListener;
	final int position;
	DeleteConfirmListener(CollectItemLongClickListener longClickListener, int pos) {
		this.longClickListener = longClickListener;
		position = pos;
	}
	@Override
	public void onCancel() {
		
	}
	@Override
	public void onConfirm() {
		longClickListener.activity.store.removeEntity(longClickListener.activity.articles.get(position));
		// If the activity's list ends up empty, the empty-state tips are shown in place of the
		// grid.
		if (longClickListener.activity.articles.isEmpty()) {
			longClickListener.activity.dataTipsView.showNormal();
		}
		longClickListener.activity.adapter.notifyDataSetChanged();
	}
}
