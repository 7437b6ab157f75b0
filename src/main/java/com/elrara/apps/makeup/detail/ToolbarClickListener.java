/*
 * Routes clicks from the activity's back button and its two share labels: back finishes the
 * screen, and either share label opens the share dialog. Clicks from any other view are ignored.
 */
package com.elrara.apps.makeup.detail;

import android.view.View;

import com.elrara.apps.cosmetic.R;

class ToolbarClickListener implements View.OnClickListener {
    final MakeupArticleDetailActivity activity;

    ToolbarClickListener(MakeupArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.makeup_article_detail_back_imageview:
                activity.finish();
                break;
            case R.id.makeup_article_detail_top_share_txt:
            case R.id.makeup_article_detail_bottom_share_txt:
                activity.share();
                break;
        }
    }
}
