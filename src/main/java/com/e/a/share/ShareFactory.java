package com.e.a.share;

import android.content.Context;

import com.e.a.share.qq.QQShareParams;
import com.e.a.share.qq.QQShareTask;
import com.sdk.social.share.qq.qzone.QQZoneShareParams;
import com.sdk.social.share.qq.qzone.QQZoneShareTask;

public class ShareFactory {

    // type: 1 = QQ, 2 = QQ空间，其他类型返回 null
    public static ShareTask createTask(Context context, int type, ShareParams params) {
        ShareTask task;
        switch (type) {
            case 1:
                task = new QQShareTask(context, (QQShareParams) params);
                break;
            case 2:
                task = new QQZoneShareTask(context, (QQZoneShareParams) params);
                break;
            default:
                task = null;
                break;
        }
        return task;
    }
}
