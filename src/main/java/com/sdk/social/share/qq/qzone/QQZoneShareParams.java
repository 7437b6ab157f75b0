package com.sdk.social.share.qq.qzone;

import com.e.a.share.qq.QQShareParams;

/**
 * What a QQ空间 share shows; the same fields as a QQ share.
 */
public class QQZoneShareParams extends QQShareParams {

    /**
     * Passes every field unchanged to QQShareParams.
     */
    public QQZoneShareParams(String title, String summary, String imageUrl, String targetUrl, String appName) {
        super(title, summary, imageUrl, targetUrl, appName);
    }
}
