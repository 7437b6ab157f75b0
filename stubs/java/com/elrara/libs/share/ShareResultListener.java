/* Stand-in for the maker's share library (com.elrara.libs.share): toasts a share's result. */
package com.elrara.libs.share;

import android.app.Activity;

import org.json.JSONObject;

import com.e.a.share.ShareListener;
import com.e.a.ui.helper.ToastUtils;

class ShareResultListener implements ShareListener {

    final Activity activity;

    ShareResultListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        ToastUtils.show(activity, "分享失败");
    }

    @Override
    public void onComplete(JSONObject response) {
        ToastUtils.show(activity, "分享成功");
    }

    @Override
    public void onCancel() {
        ToastUtils.show(activity, "已取消分享");
    }
}
