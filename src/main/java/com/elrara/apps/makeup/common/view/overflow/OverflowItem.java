/*
 * Immutable menu entry that pairs a text label with a drawable resource id, where 0 means no icon.
 */
package com.elrara.apps.makeup.common.view.overflow;

public class OverflowItem {
	private int iconRes;
	private String text;
	
	public OverflowItem(int iconRes, String text) {
		this.iconRes = iconRes;
		this.text = text;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getText() {
		return text;
	}
}
