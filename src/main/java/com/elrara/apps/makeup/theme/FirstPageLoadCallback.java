/*
 * Handles the request for the first page of theme articles. parseResponse stores hasMore and
 * offset on the activity and turns the data array into article entities. On success the activity's
 * article list is replaced and the grid is told whether more pages remain. Both success and
 * failure do nothing once the activity is finishing or destroyed.
 */
package com.elrara.apps.makeup.theme;

import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.libs.http.RequestCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FirstPageLoadCallback implements RequestCallback {
    final MakeupThemeActivity activity;

    FirstPageLoadCallback(MakeupThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings(value="unchecked")
    public void onSuccess(Object data){
        showFirstPage((List<MakeupArticleEntity>) data);
    }

    @Override
    public Object parse(JSONObject response) throws JSONException{
        return parseResponse(response);
    }

    public void showFirstPage(List<MakeupArticleEntity> data){
        if(!activity.isFinishing() && !activity.isActivityDestroyed()){
            // An empty first page shows the normal tips state instead of a blank grid.
            if(data.isEmpty()){
                activity.dataTipsController.showNormal();
            }else{
                activity.dataTipsController.hide();
            }
            // Passes 1 when the response reported more pages and 0 otherwise.
            activity.gridView.onRefreshComplete(activity.hasMore ? 1 : 0);
            // The list's contents are replaced rather than the field reassigned, and the adapter
            // is notified afterwards.
            activity.articles.clear();
            activity.articles.addAll(data);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg){
        if(!activity.isFinishing() && !activity.isActivityDestroyed()){
            // The error tip appears only when nothing is on screen yet, so a failed refresh keeps
            // the earlier articles visible.
            if(activity.articles.isEmpty()){
                activity.dataTipsController.showError();
            }
            activity.gridView.onRefreshFailed();
        }
    }

    public List<MakeupArticleEntity> parseResponse(JSONObject response) throws JSONException{
        activity.hasMore = response.getInt("hasMore") == 1;
        // The next page request reads this offset, so paging continues from where the server says.
        activity.offset = response.getInt("offset");
        return MakeupArticleEntity.fromJsonArray(response.getJSONArray("data"));
    }

}
