/*
 * One click listener for the browser's two title buttons, chosen by view id: back finishes the
 * activity, and refresh reloads its webView.
 */
package com.elrara.apps.makeup.browser;

import android.view.View;

import com.elrara.apps.cosmetic.R;

class BrowserClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    BrowserClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.h5_title_btn_back:
            activity.finish();
            break;
        case R.id.h5_title_btn_refresh:
            activity.webView.reload();
            break;
        }
    }
}
