/*
 * Renders each OverflowItem as one row of text with an optional left icon in the overflow popup's
 * list, reusing recycled row views.
 */
package com.elrara.apps.makeup.common.view.overflow;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;

import java.util.List;

public class OverflowAdapter extends BaseAdapter {

	final DefaultOverflowPopup popup;

	private Activity activity;

	private List<OverflowItem> items;

	public OverflowAdapter(DefaultOverflowPopup popup, Activity activity, List items) {
		this.popup = popup;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getOverflowItem(position);
	}
	
	public OverflowItem getOverflowItem(int position){
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OverflowItem overflowItem = (OverflowItem) getItem(position);
		// A row is inflated only when no recycled one is offered; a recycled row keeps its old
		// text and icon until they are overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_over_flow, parent, false);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.dialog_over_flow_item_txt);
		textView.setText(overflowItem.getText());
		
		Drawable drawable = null;
		// An icon of 0 means no icon, and the null drawable passed below then clears any icon left
		// on a recycled row.
		if (overflowItem.getIconRes() != 0){
			drawable = activity.getResources().getDrawable(overflowItem.getIconRes());
			// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
			// drawable's minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		textView.setCompoundDrawables(drawable, null, null, null);

		return convertView;
	}

}
