/*
 * Callback set a ShareTask reports to: error, completion with response, or cancel.
 */
package com.e.a.share;

import org.json.JSONObject;

public interface ShareListener {

    void onError();

    void onComplete(JSONObject response);

    void onCancel();
}
