/*
 * Fetches one page of a theme's or a class's articles. The two public methods differ only in
 * endpoint path, and both go through requestArticles, which sends id and offset as request
 * parameters.
 */
package com.elrara.apps.makeup.article;

import android.content.Context;

import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.RequestCallback;

/**
 * Requests one page of a theme's or a class's articles, starting at the given offset.
 */
public class ArticleApi {

    public static void requestThemeArticles(Context context, String id, int offset, RequestCallback callback) {
        requestArticles(context, "/v1/get_theme_courses.json", id, offset, callback);
    }

    public static void requestClassArticles(Context context, String id, int offset, RequestCallback callback) {
        requestArticles(context, "/v1/get_class_courses.json", id, offset, callback);
    }

    private static void requestArticles(Context context, String path, String id, int offset, RequestCallback callback) {
        ApiRequest request = ApiRequest.create(context, path, callback);
        request.addParam("id", id);
        // Parameters are strings, so an offset of 20 is sent as "20".
        request.addParam("offset", String.valueOf(offset));
        request.send();
    }
}
