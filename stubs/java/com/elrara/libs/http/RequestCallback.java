/* Stand-in for the maker's HTTP library (com.elrara.libs.http): the callback of an ApiRequest. */
package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface RequestCallback {

    /**
     * Main thread: the object parse returned.
     */
    void onSuccess(Object result);

    /**
     * Main thread: errno -1 for no network or an I/O or JSON error, else the server's errno.
     */
    void onFailure(int errno, String errmsg);

    /**
     * Background thread: turns the whole reply JSON into the result.
     */
    Object parse(JSONObject json) throws JSONException;
}
