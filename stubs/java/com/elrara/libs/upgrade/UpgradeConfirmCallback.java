/* Stand-in for the maker's upgrade library (com.elrara.libs.upgrade): the answer to the update offer. */
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.dialog.ConfirmCallback;
import com.elrara.libs.download.DownloadHelper;

class UpgradeConfirmCallback implements ConfirmCallback {

    final Activity activity;
    final String url;
    final String desc;

    UpgradeConfirmCallback(Activity activity, String url, String desc) {
        this.activity = activity;
        this.url = url;
        this.desc = desc;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        DownloadHelper.startDownload(activity, url, activity.getString(R.string.app_name), desc);
    }
}
