/*
 * Sends one request for an article's detail, passing its id as the "id" parameter and handing the
 * outcome to the given callback.
 */
package com.elrara.apps.makeup.detail;

import android.content.Context;

import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.RequestCallback;

public class ArticleApi {
    public static void fetchDetail(Context context, String id, RequestCallback callback){
        ApiRequest request = ApiRequest.create(context, "/v1/get_course.json", callback);
        request.addParam("id", id);
        request.send();
    }
}
