/*
 * Handles the reply to a load-more request: parseResponse stores the next offset and hasMore, and
 * handleArticles appends the new rows to the current category and refreshes the adapter. Every
 * effect is skipped once the activity is finishing or destroyed, or once requestTag no longer
 * matches. A failure keeps the existing rows and shows a toast.
 */
package com.elrara.apps.makeup.clazz;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.libs.http.RequestCallback;
import com.e.a.ui.helper.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class NextPageCallback implements RequestCallback {
    int offset;
    String categoryId;
    boolean hasMore = true;
    final MakeupClassActivity activity;
    final String requestTag;

    NextPageCallback(MakeupClassActivity activity, String requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
        // Records the category id current when the request is made.
        this.categoryId = this.activity.currentCategory.getId();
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
        if (!this.activity.isFinishing() && !this.activity.isActivityDestroyed() && this.activity.requestTag.equals(this.requestTag)) {
            // Reports 1 when more pages remain, else 0.
            this.activity.listView.onLoadMoreComplete(this.hasMore ? 1 : 0);
            this.activity.currentCategory.setHasMore(this.hasMore);
            this.activity.currentCategory.setOffset(this.offset);
            // Appends instead of replacing, so earlier pages stay; the offset stored above is
            // where the next request starts.
            this.activity.currentCategory.getArticles().addAll(articles);
            this.activity.articleAdapter.notifyDataSetChanged();
        }
    }

    @Override
	public void onFailure(int code, String message) {
        if (!this.activity.isFinishing() && !this.activity.isActivityDestroyed() && this.activity.requestTag.equals(this.requestTag)) {
            ToastUtils.show(this.activity, R.string.network_exception);
            this.activity.listView.onLoadMoreError();
        }
    }

    public List<MakeupArticleEntity> parseResponse(JSONObject json) throws JSONException {
        // Only the integer 1 keeps paging open.
        this.hasMore = json.getInt("hasMore") == 1;
        this.offset = json.getInt("offset");
        return MakeupArticleEntity.fromJsonArray(json.getJSONArray("data"));
    }
}
