/*
 * Base class for anchored popup menus. The constructor builds the adapter, inflates and styles the
 * list, wraps it in a focusable PopupWindow and lets the subclass compute its placement, in that
 * order. A tapped row first closes the popup and then reports its position to the
 * OverflowSelectListener. Subclasses supply the adapter, background, styling, layout and
 * positioning through the abstract hooks, which run from this constructor before the subclass's
 * own field initializers.
 */
package com.elrara.apps.makeup.common.view.overflow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.cosmetic.R;

import java.util.List;

public  abstract class OverflowPopup implements AdapterView.OnItemClickListener{

	private PopupWindow popupWindow;
	
	private View contentView;
	private ListView listView;
	
	private BaseAdapter adapter;
	
	private Activity activity;
	private View anchorView;
	private OverflowSelectListener listener;
	
	private List items;
	
	public OverflowPopup(Activity activity, View anchorView, List items, OverflowSelectListener listener){
		this.activity = activity;
		this.anchorView = anchorView;
		this.listener = listener;
		this.items = items;
		
		// The adapter is created first because initContent attaches it to the list.
		this.adapter = createAdapter(activity, items);
		
		initContent();
		initPopup();
		configureLayout(activity);
	}
	
	private void initContent(){
		contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_over_flow, null);
		contentView.setBackgroundResource(getBackgroundRes());
		listView = (ListView) contentView.findViewById(R.id.dialog_over_flow_listview);
		
		// Styling runs before the adapter is set, while the list is still empty.
		styleList(listView);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		contentView.setOnKeyListener(new OverflowKeyListener(this));
	}

	private void initPopup(){
		popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// An empty but non-null background, together with outside-touchable, lets touches outside
		// the window dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
		popupWindow.setOutsideTouchable(true);
		// Focus lets the content view receive the back key that OverflowKeyListener handles.
		popupWindow.setFocusable(true);
	}
	
	@Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		
		dismiss();
		
		listener.onSelected(position);
	}
	
	public void dismiss(){
		if (popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	public void show(){
		
		if (popupWindow != null){
			showPopup(popupWindow, anchorView);
		}
	}
	
	protected abstract BaseAdapter createAdapter(Activity activity, List items);
	
	protected abstract void configureLayout(Activity activity);
	
	protected abstract void styleList(ListView listView);
	
	protected abstract void showPopup(PopupWindow popupWindow, View anchorView);
	
	protected abstract int getBackgroundRes();
	
}
