/* Stand-in for the maker's title bar helper (com.elrara.libs.common.titlebar): wraps the views of layout_include_title_bar. */
package com.elrara.libs.common.titlebar;

import android.view.View;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;

public class TitleBar {

    private final View backView;
    private final TextView titleView;
    private final View closeView;

    /**
     * @param root a view that contains the title bar views
     */
    public TitleBar(View root) {
        backView = root.findViewById(R.id.head_title_btn_left);
        titleView = (TextView) root.findViewById(R.id.head_title_txt);
        closeView = root.findViewById(R.id.head_title_btn_right);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * The close button is hidden in the layout; asking for it shows it.
     */
    public View getCloseView() {
        closeView.setVisibility(View.VISIBLE);
        return closeView;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
