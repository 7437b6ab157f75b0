package com.e.a.share.qq;

import org.json.JSONObject;

import com.e.a.share.ShareListener;

/**
 * Hears the login made before a share: once logged in the share starts, else the failure goes on.
 */
class LoginShareListener implements ShareListener {

    final QQShareTask shareTask;
    final ShareListener listener;

    LoginShareListener(QQShareTask shareTask, ShareListener listener) {
        this.shareTask = shareTask;
        this.listener = listener;
    }

    @Override
    public void onError() {
        listener.onError();
    }

    @Override
    public void onComplete(JSONObject response) {
        // The login response itself is not read here. Once logged in, the share runs and reports
        // to the caller's own listener.
        shareTask.doShare(listener);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }
}
