package com.e.a.share.qq;

import com.e.a.share.ShareParams;

/**
 * What a QQ share shows: title, summary and image, opening targetUrl; appName names the sender.
 */
public class QQShareParams implements ShareParams {

    public final String title;
    public final String summary;
    public final String imageUrl;
    public final String targetUrl;
    public final String appName;

    /**
     * Every value is put by doShare into the share bundle under the key of the same name.
     */
    public QQShareParams(String title, String summary, String imageUrl, String targetUrl, String appName) {
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.appName = appName;
    }
}
