/*
 * Handles a tap on a collected article by recording it on the activity and then starting
 * MakeupArticleDetailActivity, so a later activity result can be tied to it.
 */
package com.elrara.apps.makeup.collect;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final MakeupCollectActivity activity;
	CollectItemClickListener(MakeupCollectActivity act) {
		activity = act;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedArticle = activity.articles.get(position);
		// Articles flagged deleted are still recorded as selected but open nothing.
		if (activity.selectedArticle.isDeleted() == false) {
			MakeupArticleDetailActivity.start(activity, activity.selectedArticle);
		}
	}
}
