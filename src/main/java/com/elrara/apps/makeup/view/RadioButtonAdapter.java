package com.elrara.apps.makeup.view;

import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * Supplies the buttons of an AdaptableRadioGroup, one per position.
 */
public interface RadioButtonAdapter {
    int getCount();

    /**
     * Called once per position, in order, each time setAdapter runs. The group adds the button
     * itself.
     */
    RadioButton getRadioButton(int position, ViewGroup parent);
}
