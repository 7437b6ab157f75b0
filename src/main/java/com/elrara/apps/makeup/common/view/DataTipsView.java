/*
 * Drives a shared empty, error and loading panel inside an inflated layout. The constructor finds
 * the child views and hides everything, and callers then switch between showNormal, showError,
 * showLoading and hide. Each show method first writes a built-in icon and message, then applies
 * any overrides stored in the matching DataTipsState, so overrides that were never set fall back
 * to the defaults. Loading is an overlay inside the same root, and every other state change hides
 * it.
 */
package com.elrara.apps.makeup.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;

public class DataTipsView {
	private View rootView;
	
	private Button actionButton;
	
	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;
	private View loadingView;

	private ImageView loadingIcon;
	
	private DataTipsState normalTips;
	private DataTipsState errorTips;

	/**
	 * 数据提示组件
	 * 
	 * @param view 应是由R.layout.layout_include_page_data_tips 填充的View
	 * 
	 * @throws Exception 当查询R.layout.layout_include_page_data_tips里面的组件时发生任何异常
	 * 
	 */
	public DataTipsView(View view) throws Exception {
		normalTips = new DataTipsState();
		errorTips = new DataTipsState();
		rootView = view;
		// Any lookup failure, such as a cast to the wrong widget type or a missing loading
		// container, is rethrown as a checked Exception with a fixed message.
		try {
			actionButton = (Button) rootView.findViewById(R.id.include_page_data_tips_btn_action);
			
			iconView = (ImageView) rootView.findViewById(R.id.include_page_data_tips_img_icon);
			titleView = (TextView) rootView.findViewById(R.id.include_page_data_tips_txt_tips);
			subtitleView = (TextView) rootView.findViewById(R.id.include_page_data_tips_txt_tips1);
			
			loadingView = rootView.findViewById(R.id.include_page_data_tips_layout_loading);
			loadingIcon = (ImageView) loadingView.findViewById(R.id.loading_img_loading);
		} catch (Exception ex) {
			throw new Exception("the view is not inflate from R.layout.layout_include_page_data_tips");
		}
		
		// This runs only after every child reference is set, because it touches all of them.
		resetViews();
	}
	
	private void resetViews() {
		actionButton.setVisibility(View.GONE);
		
		iconView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		subtitleView.setVisibility(View.GONE);
		
		loadingView.setVisibility(View.GONE);
		
		// The panel starts hidden until a show method is called.
		hide();
	}
	
	private void bindAction(final DataTipsAction callback) {
		// Each call installs a new listener, which replaces the one from the previous show.
		actionButton.setOnClickListener(new DataTipsButtonListener(this, callback));
	}

	public void hide() {
		hideLoading();
		rootView.setVisibility(View.GONE);
	}
	
	public void setNormalTitle(String title) {
		normalTips.setTitleText(title);
	}
	
	public void setErrorTitle(String title) {
		errorTips.setTitleText(title);
	}
	
	public void setErrorIcon(int iconId) {
		errorTips.setIconRes(iconId);
	}
	
	public void setErrorAction(DataTipsAction callback) {
		errorTips.setActionListener(callback);
	}
	
	public void showNormal() {
		hideLoading();
		rootView.setVisibility(View.VISIBLE);

		DataTipsState state = normalTips;
		
		
		// The defaults are written first; the state's title and icon overwrite them below only
		// when they are set.
		iconView.setImageResource(R.drawable.icon_loading);
		titleView.setText(rootView.getContext().getString(R.string.null_tips));
		
		if (state.getActionText() != null) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(state.getActionText());
		}
		
		// This check decides the button's final visibility, so a label with no listener still
		// leaves the button gone.
		if (state.getActionListener() != null) {
			actionButton.setVisibility(View.VISIBLE);
			bindAction(state.getActionListener());
		} else {
			actionButton.setVisibility(View.GONE);
		}
		
		if (state.getTitleText() != null) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(state.getTitleText());
		}
		// The subtitle is made visible here, and neither show method hides it again.
		if (state.getSubtitleText() != null) {
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(state.getSubtitleText());
		}
		
		if (state.getIconRes() != -1) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(state.getIconRes());
		}
	}
	
	public void showError() {
		hideLoading();
		rootView.setVisibility(View.VISIBLE);
	
		DataTipsState state = errorTips;
		
		iconView.setImageResource(R.drawable.icon_loading_error);
		titleView.setText(rootView.getContext().getString(R.string.network_exception));
		
		if (state.getActionText() != null) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(state.getActionText());
		}
		
		if (state.getIconRes() != -1) {
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(state.getIconRes());
		}
		if (state.getTitleText() != null) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(state.getTitleText());
		}
		
		if (state.getActionListener() != null) {
			actionButton.setVisibility(View.VISIBLE);
			bindAction(state.getActionListener());
		} else {
			actionButton.setVisibility(View.GONE);
		}
	}
	
	public void showLoading() {
		rootView.setVisibility(View.VISIBLE);
		
		loadingView.setVisibility(View.VISIBLE);
		// Setting any click listener makes the overlay clickable, so taps stop there instead of
		// reaching the tips beneath it.
		loadingView.setOnClickListener(new DataTipsEmptyListener(this));
		
	}
	
	private void hideLoading() {
		loadingView.setVisibility(View.GONE);
		
		// Stops any animation on the loading icon; the panel root's visibility is left unchanged.
		loadingIcon.clearAnimation();
	}
}
