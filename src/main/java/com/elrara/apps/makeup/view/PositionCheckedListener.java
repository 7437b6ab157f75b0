package com.elrara.apps.makeup.view;

import android.widget.RadioGroup;

/**
 * Turns a checked button id into its position; a cleared check (no button) is not reported.
 */
class PositionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final AdaptableRadioGroup group;

    PositionCheckedListener(AdaptableRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A cleared check finds no view, and indexOfChild returns -1 for it.
        int position = group.indexOfChild(group.findViewById(checkedId));
        // Nothing is reported for -1 or when no listener is set.
        if (position >= 0 && group.onItemCheckedListener != null) {
            group.onItemCheckedListener.onItemChecked(position);
        }
    }
}
