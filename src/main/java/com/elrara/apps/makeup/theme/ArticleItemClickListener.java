/*
 * Opens the detail screen for a tapped article in the theme grid. It maps grid positions to the
 * articles list after the header and ignores positions outside that range.
 */
package com.elrara.apps.makeup.theme;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final MakeupThemeActivity activity;

    ArticleItemClickListener(MakeupThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the grid has 2 columns and the header view takes the first two positions
        if (position >= 2 && position < activity.articles.size() + 2) {
            // Position 2 maps to articles[0]. With 5 articles, positions 2 to 6 are accepted and 7
            // is ignored.
            activity.selectedArticle = activity.articles.get(position - 2);
            // The article is recorded as selected even when deleted, but only a live article opens
            // its detail screen.
            if (!activity.selectedArticle.isDeleted()) {
                MakeupArticleDetailActivity.start(activity, activity.selectedArticle);
            }
        }
    }
}
