/*
 * Handles the reply to a first-page article request for the current category. parse stores hasMore
 * and offset from the JSON and returns the article list; onSuccess then passes that list to
 * handleArticles, which replaces the category's rows and updates the list, tips and adapter.
 * handleArticles relies on parse having run first; if it hasn't, hasMore stays true and offset 0.
 * A failure shows the error screen only when no rows are displayed.
 */
package com.elrara.apps.makeup.clazz;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.libs.http.RequestCallback;
import com.e.a.ui.helper.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FirstPageCallback implements RequestCallback {
    /**
     * Set by parseResponse; the constructor starts it at 0, and hasMore starts true.
     */
    int offset;
    boolean hasMore = true;
    final MakeupClassActivity activity;
    final String requestTag;

    FirstPageCallback(MakeupClassActivity activity, String requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
        this.offset = 0;
    }

    @Override
	public void onSuccess(Object result) {
        handleArticles((List) result);
    }

    @Override
	public Object parse(JSONObject json) throws JSONException {
        return parseResponse(json);
    }

    public void handleArticles(List<MakeupArticleEntity> articles) {
        // Drops results if the screen is gone or a newer request or a category switch replaced the tag.
        if (!this.activity.isFinishing() && !this.activity.isActivityDestroyed() && this.activity.requestTag.equals(this.requestTag)) {
            // An empty first page shows the normal empty tips state; any rows hide the tips.
            if (articles.isEmpty()) {
                this.activity.dataTips.showNormal();
            } else {
                this.activity.dataTips.hide();
            }
            // Reports completion as 1 when the reply said more pages remain, else 0.
            this.activity.listView.onRefreshComplete(this.hasMore ? 1 : 0);
            this.activity.currentCategory.setHasMore(this.hasMore);
            this.activity.currentCategory.setOffset(this.offset);
            // Clearing first makes a refresh replace the cached rows instead of appending; the
            // adapter holds this same list, so notifying is enough to redraw.
            this.activity.currentCategory.getArticles().clear();
            this.activity.currentCategory.getArticles().addAll(articles);
            this.activity.articleAdapter.notifyDataSetChanged();
        }
    }

    @Override
	public void onFailure(int code, String message) {
        if (!this.activity.isFinishing() && !this.activity.isActivityDestroyed() && this.activity.requestTag.equals(this.requestTag)) {
            // With no rows shown, the full-screen error state appears; with rows present, only a
            // toast is raised so they stay visible.
            if (this.activity.currentCategory.getArticles().isEmpty()) {
                this.activity.dataTips.showError();
            } else {
                ToastUtils.show(this.activity, R.string.network_exception);
            }
            this.activity.listView.onRefreshError();
        }
    }

    public List<MakeupArticleEntity> parseResponse(JSONObject json) throws JSONException {
        // Only the integer 1 keeps paging open; 0 or 2 both end it. A missing key throws
        // JSONException.
        this.hasMore = json.getInt("hasMore") == 1;
        this.offset = json.getInt("offset");
        return MakeupArticleEntity.fromJsonArray(json.getJSONArray("data"));
    }
}
