/*
 * Places the overflow menu at the top-right of the window, just below the status bar and title
 * bar, and styles it as a 150dp padded list with a pink 1px divider and a selector. The base
 * OverflowPopup constructor calls createAdapter, styleList and configureLayout, so the margins are
 * already computed before any show.
 */
package com.elrara.apps.makeup.common.view.overflow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.e.a.util.DensityUtils;
import com.elrara.apps.cosmetic.R;

import java.util.List;

public class DefaultOverflowPopup extends OverflowPopup{
	
	/**
	 * These fields have no initializers, so the values configureLayout writes during the
	 * superclass constructor are not reset when this constructor resumes.
	 */
	private int marginX;
	private int marginY;
	
	public DefaultOverflowPopup(Activity activity, View anchorView, List<OverflowItem> items, OverflowSelectListener listener){
		super(activity, anchorView, items, listener);
	}
	
	@Override
	protected void showPopup(PopupWindow popupWindow, View anchorView){
		popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, marginX, marginY);
	}
	
	@Override
	protected void configureLayout(Activity activity){
		Rect rect = new Rect();
		Window window = activity.getWindow();
		View decorView = window.getDecorView();
		decorView.getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;
        // The visible frame's top can be 0 before the window is laid out. In that case the
        // platform's status_bar_height dimen is used, and getIdentifier returns 0 when that
        // resource is absent.
        if (statusBarHeight == 0){
			int statusBarHeightRes = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (statusBarHeightRes > 0){
				statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightRes);
			}
		}
		
        marginX = DensityUtils.dpToPx(activity, 3.0F);
        // Example: with a 72px status bar, a 144px title height and 3dp equal to 9px, the menu's
        // top edge sits 225px below the window top.
        marginY = statusBarHeight
        		+ activity.getResources().getDimensionPixelSize(R.dimen.title_height)
        		+ DensityUtils.dpToPx(activity, 3.0F);
	}
	
	@Override
	protected BaseAdapter createAdapter(Activity activity, List items){
		return new OverflowAdapter(this, activity, items);
	}
	
	@Override
	protected int getBackgroundRes(){
		return R.drawable.icon_overflow_bg;
	}
	
	@Override
	protected void styleList(ListView listView){
		Context context = listView.getContext();
		listView.getLayoutParams().width = DensityUtils.dpToPx(context, 150.0F);
		
		int pad = DensityUtils.dpToPx(context, 5.0F);
		listView.setPadding(pad, pad, pad, pad);
		
		listView.setDivider(new ColorDrawable(Color.rgb(255, 134, 164)));
		listView.setDividerHeight(1);
		listView.setSelector(listView.getResources().getDrawable(R.drawable.bg_overflow_item_selector));
	}

}
