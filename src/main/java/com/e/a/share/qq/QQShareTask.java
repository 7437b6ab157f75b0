/*
 * Shares a link card to QQ through a Tencent SDK instance made in the constructor from the app's
 * QQ id. share checks the SDK session first. Without a valid session it starts a login, and the
 * LoginShareListener handed to that login calls doShare once it hears completion. With a valid
 * session it calls doShare at once. doShare packs the share params into a Bundle and passes it to
 * shareToTencent, the one step subclasses replace. getResponse turns a login answer's JSON into a
 * QQResponse.
 */
package com.e.a.share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import com.e.a.share.ShareListener;
import com.e.a.share.ShareTask;
import com.elrara.apps.cosmetic.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares to QQ; without a valid session it logs in first. The context must be an Activity.
 */
public class QQShareTask implements ShareTask {

    static final String tag = "QQShareTask";

    final Context context;
    final QQShareParams params;
    protected final Tencent tencent;

    public QQShareTask(Context context, QQShareParams params) {
        this.context = context;
        this.params = params;
        // The SDK instance gets the application context; the Activity itself is only passed in at
        // login and share time.
        tencent = Tencent.createInstance(context.getString(R.string.qq_id), context.getApplicationContext());
    }

    @Override
    public void share(ShareListener listener) {
        if (!tencent.isSessionValid()) {
            // The login listener carries both this task and a LoginShareListener wrapping the
            // caller's listener, so errors and cancels still reach the caller.
            QQLoginListener loginListener = new QQLoginListener();
            loginListener.shareTask = this;
            loginListener.listener = new LoginShareListener(this, listener);
            tencent.login((Activity) context, "all", loginListener);
        } else {
            doShare(listener);
        }
    }

    void doShare(ShareListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", params.title);
        bundle.putString("summary", params.summary);
        bundle.putString("imageUrl", params.imageUrl);
        bundle.putString("targetUrl", params.targetUrl);
        bundle.putString("appName", params.appName);
        // Each share builds a fresh QQShareListener around this task and the caller's listener, so
        // the share's result reaches the caller.
        shareToTencent((Activity) context, bundle, new QQShareListener(this, listener));
    }

    /**
     * The SDK call that shares; QQ here, subclasses share elsewhere.
     */
    protected void shareToTencent(Activity activity, Bundle bundle, IUiListener listener) {
        tencent.shareToQQ(activity, bundle, listener);
    }

    QQResponse getResponse(JSONObject json) throws JSONException {
        // getString throws JSONException when openid, access_token or expires_in is missing;
        // expires_in stays a string, the form setAccessToken takes.
        return new QQResponse(json.getString("openid"), json.getString("access_token"),
                json.getString("expires_in"));
    }
}
