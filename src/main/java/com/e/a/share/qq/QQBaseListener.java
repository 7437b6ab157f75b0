/*
 * Adapts the Tencent IUiListener callbacks to typed hooks that only log; subclasses override them
 * to forward results to a ShareListener.
 */
package com.e.a.share.qq;

import org.json.JSONObject;

import com.e.a.util.DebugLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQBaseListener implements IUiListener {

    final QQShareTask task;

    QQBaseListener(QQShareTask task) {
        this.task = task;
    }

    @Override
    public void onComplete(Object o) {
        // The SDK result arrives as Object and is cast here, so a result that is not a JSONObject
        // throws ClassCastException.
        handleComplete((JSONObject) o);
    }

    public void handleComplete(JSONObject o) {
        DebugLog.debug(QQShareTask.tag, "onComplete, response=" + o.toString());
    }

    @Override
    public void onError(UiError error) {
        DebugLog.error(QQShareTask.tag, "onError, msg=" + error.errorMessage
                + ",code=" + error.errorCode + ",detail=" + error.errorDetail);
    }

    @Override
    public void onCancel() {
        DebugLog.debug(QQShareTask.tag, "onCancel");
    }
}
