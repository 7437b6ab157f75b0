/*
 * Handles the detail request for the activity. parse unwraps the response's "data" object into a
 * DetailData, and onSuccess then fills the activity's header, footer and content list. onFailure
 * either marks the article deleted and closes the screen, or shows an error with a retry.
 */
package com.elrara.apps.makeup.detail;

import com.elrara.libs.http.RequestCallback;
import com.elrara.libs.image.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class DetailCallback implements RequestCallback {
    final MakeupArticleDetailActivity activity;

    DetailCallback(MakeupArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        showDetail((DetailData) data);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseDetail(json);
    }

    public void showDetail(DetailData data) {
        // The reply can arrive after the user has left the screen, so the views are left untouched
        // in that case.
        if (activity.isFinishing() || activity.isActivityDestroyed()) {
            return;
        }
        activity.detailData = data;
        // Copies the fresh click count onto the article, which finish() hands back to the caller.
        activity.article.setClickCount(data.getClickCount());
        activity.stateView.hide();

        activity.digestText.setText(data.getDigest());
        activity.picImage.setWidthHeightRatio((float)(data.getFigureWidth() * 1.0 / data.getFigureHeight()));
        ImageLoader.displayImage(data.getFigure(), activity.picImage, "type_no_default_image");

        // Header and footer are added before the adapter is set.
        activity.listView.addHeaderView(activity.headerView);
        activity.listView.addFooterView(activity.footerView);
        activity.listView.setAdapter(new ContentAdapter(data.getContent()));
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        if (activity.isFinishing() || activity.isActivityDestroyed()) {
            return;
        }
        // Error code 101 marks the article as deleted and closes the screen, so the caller sees
        // the flag in the returned result.
        if (errcode == 101) {
            activity.article.setIsDeleted(true);
            activity.finish();
        } else {
            activity.stateView.showError();
        }
    }

    public DetailData parseDetail(JSONObject json) throws JSONException {
        JSONObject jsonResult = json.getJSONObject("data");
        return DetailData.parse(jsonResult);
    }
}
