package com.elrara.apps.makeup.view;

/**
 * Told the position of the radio button that became checked.
 */
public interface OnItemCheckedListener {
    /**
     * The position is the 0-based child index. Not called when the check is cleared.
     */
    void onItemChecked(int position);
}
