/*
 * Caches a row's three child views so recycled rows skip findViewById.
 */
package com.elrara.apps.makeup.clazz;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleViewHolder {
	TextView readCountView;
	TextView titleView;
	ImageView picView;
}
