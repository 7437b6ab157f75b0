package com.elrara.apps.makeup.collect;

import com.elrara.apps.makeup.dialog.ConfirmCallback;

class DeleteConfirmListener implements ConfirmCallback {
	final CollectItemLongClickListener outer;
	final int position;
	DeleteConfirmListener(CollectItemLongClickListener o, int pos) {
		outer = o;
		position = pos;
	}
	@Override
	public void onCancel() {
		
	}
	@Override
	public void onConfirm() {
		// Removing through the store shrinks the shared list, which is why the emptiness check and
		// refresh follow.
		outer.activity.store.removeEntity(outer.activity.articles.get(position));
		if (outer.activity.articles.isEmpty()) {
			// The grid is left in place; the tips view is shown over it once the last item is
			// gone.
			outer.activity.dataTipsView.showNormal();
		}
		outer.activity.adapter.notifyDataSetChanged();
	}
}
