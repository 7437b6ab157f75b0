/*
 * Holds the overrides for one DataTipsView mode, normal or error; a null text or an icon of -1
 * means the view keeps its built-in default.
 */
package com.elrara.apps.makeup.common.view;

public class DataTipsState {
	private String actionText;
	private DataTipsAction actionListener;
	private String titleText;
	private String subtitleText;
	private int iconRes = -1;
	
	final String getActionText() {
		return actionText;
	}

	final DataTipsAction getActionListener() {
		return actionListener;
	}

	/**
	 * Setters are package-private, so they are filled only through DataTipsView's public setters.
	 */
	void setActionListener(DataTipsAction actionListener) {
		this.actionListener = actionListener;
	}

	final String getTitleText() {
		return titleText;
	}

	void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	final String getSubtitleText() {
		return subtitleText;
	}

	final int getIconRes() {
		return iconRes;
	}

	void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}
}
