/* Stand-in for the maker's app market helper (com.elrara.libs.market): opens an app's page in a market app. */
package com.elrara.libs.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.e.a.ui.helper.ToastUtils;

public class MarketHelper {

    public static void openMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "未找到应用市场");
        }
    }
}
