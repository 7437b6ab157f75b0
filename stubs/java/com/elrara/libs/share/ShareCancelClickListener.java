/* Stand-in for the maker's share library (com.elrara.libs.share): the share sheet's cancel. */
package com.elrara.libs.share;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    ShareCancelClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        shareDialog.dialog.dismiss();
    }
}
