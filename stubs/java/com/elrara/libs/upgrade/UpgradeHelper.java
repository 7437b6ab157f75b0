/*
 * Stand-in for the maker's upgrade library (com.elrara.libs.upgrade): asks the app server for the
 * newest version; when it is newer than the installed one a ConfirmDialog offers to download it,
 * else a toast says the app is current.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.elrara.libs.http.ApiRequest;

public class UpgradeHelper {

    public static void checkUpgrade(Activity activity) {
        ApiRequest.create(activity, "/v1/get_version.json", new VersionCallback(activity)).send();
    }
}
