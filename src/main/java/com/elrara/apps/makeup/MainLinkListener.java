/*
 * Forwards each link it receives to LinkFactory.execute with the main activity as context, and
 * ignores the result.
 */
package com.elrara.apps.makeup;

import com.elrara.libs.link.OnLinkListener;

class MainLinkListener implements OnLinkListener {

    final MainActivity activity;
    
    MainLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLink(String link) {
        LinkFactory.execute(activity, link);
    }

}
