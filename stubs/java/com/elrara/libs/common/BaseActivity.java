/* Stand-in for the maker's base activity (com.elrara.libs.common): remembers whether onDestroy has run. */
package com.elrara.libs.common;

import android.app.Activity;

public class BaseActivity extends Activity {

    private boolean activityDestroyed;

    @Override
    protected void onDestroy() {
        activityDestroyed = true;
        super.onDestroy();
    }

    /**
     * True once onDestroy has run, so late callbacks can leave the screen alone.
     */
    public boolean isActivityDestroyed() {
        return activityDestroyed;
    }
}
