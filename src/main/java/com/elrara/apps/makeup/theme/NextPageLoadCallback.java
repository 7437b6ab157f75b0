package com.elrara.apps.makeup.theme;

import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.libs.http.RequestCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the request for a further page of theme articles. parseResponse updates hasMore and
 * offset on the activity, so the next load-more continues from the new offset. On success the
 * parsed articles are appended to the shared list and the grid is told whether more remain. On
 * failure only the grid's load-more state is reset and the list is left as it was. Both paths do
 * nothing once the activity is finishing or destroyed.
 */
class NextPageLoadCallback implements RequestCallback {
    final MakeupThemeActivity activity;
    NextPageLoadCallback(MakeupThemeActivity activity){
        this.activity = activity;
    }
    @Override
    @SuppressWarnings(value="unchecked")
    public void onSuccess(Object data){
        appendPage((List<MakeupArticleEntity>)data);
    }

    @Override
    public Object parse(JSONObject response) throws JSONException{
        return parseResponse(response);
    }

    public void appendPage(List<MakeupArticleEntity> data){
        if(!activity.isFinishing() && !activity.isActivityDestroyed()){
            // Passes 1 when the response reported more pages and 0 otherwise.
            activity.gridView.onLoadMoreComplete(activity.hasMore ? 1 : 0);
            activity.articles.addAll(data);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg){
        if(!activity.isFinishing() && !activity.isActivityDestroyed()){
            activity.gridView.onLoadMoreFailed();
        }
    }

    public List<MakeupArticleEntity> parseResponse(JSONObject response) throws JSONException{
        activity.hasMore = response.getInt("hasMore") == 1;
        activity.offset = response.getInt("offset");
        return MakeupArticleEntity.fromJsonArray(response.getJSONArray("data"));
    }

}
