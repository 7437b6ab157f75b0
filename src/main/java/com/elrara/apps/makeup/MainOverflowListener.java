/*
 * Turns the position picked in the main "more" popup into an action. Position 0 opens the
 * collection and 1 shows a share dialog for the app with its download link. Position 2 opens the
 * market page, 3 shows the app wall in the in-app browser and 4 opens About. Any other position
 * does nothing.
 */
package com.elrara.apps.makeup;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.about.AboutActivity;
import com.elrara.apps.makeup.browser.BrowserActivity;
import com.elrara.apps.makeup.collect.MakeupCollectActivity;
import com.elrara.apps.makeup.common.view.overflow.OverflowSelectListener;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.config.WebUrls;
import com.elrara.libs.market.MarketHelper;
import com.elrara.libs.share.ShareDialog;
import com.elrara.libs.share.content.ShareContentBinder;

/**
 * Handles the "more" menu, in the order MainActivity.openMore adds the items.
 */
class MainOverflowListener implements OverflowSelectListener {

    final MainActivity activity;

    MainOverflowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        switch (position) {
        case 0:
            MakeupCollectActivity.start(activity);
            break;
        case 1:
            ShareDialog dialog = new ShareDialog(activity, "");
            ShareContentBinder.bind(dialog, activity.getString(R.string.app_name),
                    activity.getString(R.string.share_app_desc), "", WebUrls.downloadUrl);
            dialog.show();
            break;
        case 2:
            // The app's own package name is passed, so the market opens this app's listing for
            // rating.
            MarketHelper.openMarket(activity, activity.getPackageName());
            break;
        case 3:
            // The menu item's own label doubles as the browser title, and the page address is the
            // server base joined with the app wall path.
            BrowserActivity.start(activity, activity.getString(R.string.overflow_item_appwall),
                    ServerHosts.baseUrl + WebUrls.appWallUrl);
            break;
        case 4:
            AboutActivity.start(activity);
            break;
        }
    }
}
