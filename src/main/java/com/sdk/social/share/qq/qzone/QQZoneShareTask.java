package com.sdk.social.share.qq.qzone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.e.a.share.qq.QQShareTask;
import com.tencent.tauth.IUiListener;

/**
 * Shares to QQ空间; login and the result work as for QQ.
 */
public class QQZoneShareTask extends QQShareTask {

    public QQZoneShareTask(Context context, QQZoneShareParams params) {
        super(context, params);
    }

    @Override
    protected void shareToTencent(Activity activity, Bundle bundle, IUiListener listener) {
        // Only the final send is overridden. The same bundle and listener go to shareToQzone.
        tencent.shareToQzone(activity, bundle, listener);
    }
}
