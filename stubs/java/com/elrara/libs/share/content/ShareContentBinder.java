/* Stand-in for the maker's share library (com.elrara.libs.share.content): puts content on a share dialog. */
package com.elrara.libs.share.content;

import com.elrara.libs.share.ShareDialog;

public class ShareContentBinder {

    public static void bind(ShareDialog dialog, String title, String desc, String imageUrl, String url) {
        dialog.setContent(title, desc, imageUrl, url);
    }
}
