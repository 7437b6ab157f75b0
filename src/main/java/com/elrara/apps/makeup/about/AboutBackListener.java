/*
 * Closes the about screen when the title bar's back button is pressed, by finishing the activity.
 */
package com.elrara.apps.makeup.about;

import android.view.View;

class AboutBackListener implements View.OnClickListener {

    final AboutActivity activity;
    
    AboutBackListener(AboutActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
