/* Stand-in for the maker's share library (com.elrara.libs.share): the choices of the share sheet. */
package com.elrara.libs.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;

/**
 * An item's id is its share type.
 */
class ShareItemAdapter extends BaseAdapter {

    static final int[] types = {1, 2};
    static final String[] names = {"QQ", "QQ空间"};
    static final int[] icons = {R.drawable.icon_qq_normal, R.drawable.icon_qzone_normal};

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return types[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            Context context = parent.getContext();
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, padding, 0, padding);
            view.setCompoundDrawablePadding(padding / 2);
            view.setTextColor(context.getResources().getColor(R.color.popwindow_share_txt));
        }
        view.setText(names[position]);
        view.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        return view;
    }
}
