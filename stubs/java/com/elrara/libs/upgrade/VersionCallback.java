/* Stand-in for the maker's upgrade library (com.elrara.libs.upgrade): the newest version's answer. */
package com.elrara.libs.upgrade;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import com.e.a.ui.helper.ToastUtils;
import com.elrara.apps.makeup.dialog.ConfirmDialog;
import com.elrara.libs.http.RequestCallback;

class VersionCallback implements RequestCallback {

    final Activity activity;

    VersionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return json.getJSONObject("data");
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        JSONObject data = (JSONObject) result;
        int installedCode = 0;
        try {
            installedCode = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (data.optInt("version_code") > installedCode) {
            String desc = data.optString("desc");
            ConfirmDialog dialog = new ConfirmDialog(activity,
                    "发现新版本 " + data.optString("version_name") + "\n" + desc,
                    new UpgradeConfirmCallback(activity, data.optString("url"), desc));
            dialog.setConfirmText("立即更新");
            dialog.setCancelText("以后再说");
            dialog.show();
        } else {
            ToastUtils.show(activity, "已是最新版本");
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        if (activity.isFinishing()) {
            return;
        }
        ToastUtils.show(activity, "检查更新失败，请稍后重试");
    }
}
