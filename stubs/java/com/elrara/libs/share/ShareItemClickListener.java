/* Stand-in for the maker's share library (com.elrara.libs.share): a pick in the share sheet. */
package com.elrara.libs.share;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialog shareDialog;

    ShareItemClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        shareDialog.share((int) id);
    }
}
