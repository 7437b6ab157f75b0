/*
 * Maps a share type number to a ShareTask, casting the params to the class that task needs.
 */
package com.e.a.share;

import android.content.Context;

import com.e.a.share.qq.QQShareParams;
import com.e.a.share.qq.QQShareTask;
import com.sdk.social.share.qq.qzone.QQZoneShareParams;
import com.sdk.social.share.qq.qzone.QQZoneShareTask;

public class ShareFactory {

    // type: 1 = QQ, 2 = QQ空间，其他类型返回 null
    public static ShareTask createTask(Context context, int type, ShareParams params) {
        switch (type) {
            case 1:
                // Params of any other class make the cast throw ClassCastException here rather
                // than inside the task.
                return new QQShareTask(context, (QQShareParams) params);
            case 2:
                return new QQZoneShareTask(context, (QQZoneShareParams) params);
            default:
                return null;
        }
    }
}
