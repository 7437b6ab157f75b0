package com.elrara.apps.makeup;

import android.content.Context;

import com.elrara.libs.http.ApiRequest;
import com.elrara.libs.http.RequestCallback;

/**
 * Reports article clicks, collects and shares to the app server; a null callback means nobody
 * waits for the answer.
 */
public class ArticleTracker {

    public static void trackClick(Context context, String id, RequestCallback callback) {
        ApiRequest.create(context, "/v1/track_click.json", callback).addParam("id", id).send();
    }

    /**
     * type: 1 = collected, 0 = collect cancelled.
     */
    public static void trackCollect(Context context, String id, int type, RequestCallback callback) {
        // type is sent as its decimal string, "1" or "0".
        ApiRequest.create(context, "/v1/track_collect.json", callback).addParam("id", id)
                .addParam("type", String.valueOf(type)).send();
    }

    /**
     * Every tracking call sends the article id under the key id, with its own endpoint path.
     */
    public static void trackShare(Context context, String id, RequestCallback callback) {
        ApiRequest.create(context, "/v1/track_share.json", callback).addParam("id", id).send();
    }
}
