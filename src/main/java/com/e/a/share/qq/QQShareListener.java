/*
 * Relays QQ share results to a ShareListener, passing the raw response on completion; it overrides
 * every base hook without calling super, so only its own shareToQQ log lines appear.
 */
package com.e.a.share.qq;

import org.json.JSONObject;

import com.e.a.share.ShareListener;
import com.e.a.util.DebugLog;
import com.tencent.tauth.UiError;

class QQShareListener extends QQBaseListener {

    final QQShareTask shareTask;
    final ShareListener listener;

    QQShareListener(QQShareTask task, ShareListener listener) {
        super(task);
        this.shareTask = task;
        this.listener = listener;
    }


    @Override
    public void handleComplete(JSONObject o) {
        DebugLog.debug(QQShareTask.tag, "shareToQQ, onComplete");
        // Unlike the login listener, the response JSON is forwarded unchanged rather than replaced
        // by null.
        listener.onComplete(o);
    }

    @Override
    public void onError(UiError error) {
        DebugLog.error(QQShareTask.tag, "shareToQQ, onError code:"+error.errorCode+", msg:"+error.errorMessage
                +", detail:"+error.errorDetail);
        listener.onError();
    }

    @Override
    public void onCancel() {
        DebugLog.debug(QQShareTask.tag, "shareToQQ, onCancel");
        listener.onCancel();
    }
}
