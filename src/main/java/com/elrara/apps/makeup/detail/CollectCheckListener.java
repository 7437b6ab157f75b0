/*
 * Keeps the article's collected state in step with a check box. Each toggle shows a toast, adds
 * the article to the activity's collect store or removes it, and records the action with the
 * tracker.
 */
package com.elrara.apps.makeup.detail;

import android.widget.CompoundButton;

import com.elrara.apps.makeup.ArticleTracker;
import com.e.a.ui.helper.ToastUtils;

class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MakeupArticleDetailActivity activity;

    CollectCheckListener(MakeupArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ToastUtils.show(activity, "收藏成功");
            activity.collectManager.addEntity(activity.article);
            // The tracker receives 1 for a collect and 0 for removing one.
            ArticleTracker.trackCollect(activity, activity.article.getId(), 1, null);
        } else {
            ToastUtils.show(activity, "已取消收藏");
            activity.collectManager.removeEntity(activity.article);
            ArticleTracker.trackCollect(activity, activity.article.getId(), 0, null);
        }
    }
}
