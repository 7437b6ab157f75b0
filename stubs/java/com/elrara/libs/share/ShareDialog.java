/*
 * Stand-in for the maker's share library (com.elrara.libs.share): a sheet at the bottom offering
 * QQ (type 1) and QQ空间 (type 2); a pick runs the app's ShareFactory task and a toast tells the
 * result.
 */
package com.elrara.libs.share;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.e.a.share.ShareFactory;
import com.e.a.share.ShareParams;
import com.e.a.share.ShareTask;
import com.e.a.share.qq.QQShareParams;
import com.elrara.apps.cosmetic.R;
import com.sdk.social.share.qq.qzone.QQZoneShareParams;

public class ShareDialog {

    final Activity activity;
    final Dialog dialog;

    String title;
    String desc;
    String imageUrl;
    String url;

    public ShareDialog(Activity activity, String title) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_share, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.popwindow_share_title_txt)).setText(title);
        }
        GridView gridView = (GridView) view.findViewById(R.id.popwindow_share_gridview);
        gridView.setAdapter(new ShareItemAdapter());
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        view.findViewById(R.id.popwindow_share_cancel).setOnClickListener(new ShareCancelClickListener(this));

        dialog = new Dialog(activity, R.style.standard_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /** The content to share; ShareContentBinder sets it. */
    public void setContent(String title, String desc, String imageUrl, String url) {
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public void show() {
        dialog.show();
    }

    void share(int type) {
        dialog.dismiss();
        String appName = activity.getString(R.string.app_name);
        ShareParams params;
        if (type == 1) {
            params = new QQShareParams(title, desc, imageUrl, url, appName);
        } else {
            params = new QQZoneShareParams(title, desc, imageUrl, url, appName);
        }
        ShareTask task = ShareFactory.createTask(activity, type, params);
        task.share(new ShareResultListener(activity));
    }
}
