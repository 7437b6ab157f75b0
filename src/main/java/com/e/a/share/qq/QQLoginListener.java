/*
 * Handles the QQ login callback and relays the outcome to a ShareListener; cancel and SDK errors
 * pass straight through after the base logging.
 */
package com.e.a.share.qq;

import org.json.JSONException;
import org.json.JSONObject;

import com.e.a.share.ShareListener;
import com.e.a.util.DebugLog;
import com.tencent.tauth.UiError;

class QQLoginListener extends QQBaseListener {

    /**
     * Assigned after construction, since the constructor leaves the inherited task null; both must
     * be set before any callback arrives.
     */
    QQShareTask shareTask;
    ShareListener listener;

    @Override
    public void handleComplete(JSONObject o) {
        super.handleComplete(o);
        try {
            // A missing or non-numeric ret throws JSONException, which the catch turns into
            // onError; only ret 0 goes on to response handling.
            int ret = o.getInt("ret");
            if (ret != 0) {
                listener.onError();
                return;
            } else {
                QQResponse response = shareTask.getResponse(o);
                QQResponseHandler.handleResponse(shareTask.tencent, response);
            }
            listener.onComplete(null);
        } catch (JSONException e) {
            DebugLog.logException(e);
            listener.onError();
        }
    }

    @Override
    public void onError(UiError error) {
        super.onError(error);
        listener.onError();

    }

    @Override
    public void onCancel() {
        super.onCancel();
        listener.onCancel();
    }

    protected QQLoginListener() {
        super(null);
    }
}
