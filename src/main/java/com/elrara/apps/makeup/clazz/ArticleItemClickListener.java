/*
 * Opens the detail screen for a tapped article unless it is flagged deleted, first storing it in
 * the activity's selectedArticle so a returned result can update that row.
 */
package com.elrara.apps.makeup.clazz;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final MakeupClassActivity activity;

    ArticleItemClickListener(MakeupClassActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the current category's article list.
        if (position >= 0 && position < this.activity.currentCategory.getArticles().size()) {
            this.activity.selectedArticle = this.activity.currentCategory.getArticles().get(position);
            if (!this.activity.selectedArticle.isDeleted()) {
                MakeupArticleDetailActivity.start(this.activity, this.activity.selectedArticle);
            }
        }
    }
}
