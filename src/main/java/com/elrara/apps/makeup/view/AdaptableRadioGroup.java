package com.elrara.apps.makeup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup filled from a RadioButtonAdapter; checks are reported as button positions.
 */
public class AdaptableRadioGroup extends RadioGroup {
    OnItemCheckedListener onItemCheckedListener;

    public AdaptableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed once here. Calling setOnCheckedChangeListener later would replace it and end
        // the position reports.
        setOnCheckedChangeListener(new PositionCheckedListener(this));
    }

    /**
     * Replaces the buttons with the adapter's, each given a fresh id.
     */
    public void setAdapter(RadioButtonAdapter adapter) {
        // Old buttons go first, so child index equals adapter position.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            RadioButton button = adapter.getRadioButton(i, this);
            // A fresh unique id lets check(id) and the listener's findViewById find exactly this
            // button.
            button.setId(View.generateViewId());
            addView(button);
        }
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        onItemCheckedListener = listener;
    }

    /**
     * Checks the button at the position, which reports it to the listener; -1 checks nothing.
     */
    public void setChecked(int position) {
        if (position == -1) {
            clearCheck();
        } else {
            // A position outside 0..count-1 gets null from getChildAt and throws.
            check(getChildAt(position).getId());
        }
    }
}
