/*
 * Forwards the radio group's checked position to selectCategory, which ignores the current index
 * and otherwise switches categories.
 */
package com.elrara.apps.makeup.clazz;

import com.elrara.apps.makeup.view.OnItemCheckedListener;

class CategoryCheckedListener implements OnItemCheckedListener {
    final MakeupClassActivity activity;

    CategoryCheckedListener(MakeupClassActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemChecked(int position) {
        this.activity.selectCategory(position);
    }
}
