/*
 * Checks that ShareFactory gives no task for share type 3. It also checks that QQLoginListener
 * sends two replies to the share listener's onError and stores no session: one with a nonzero ret,
 * even though it carries openid and token, and one with ret 0 that lacks those fields.
 */
package com.e.a.share.qq;

import static org.junit.Assert.*;

import android.app.Activity;

import com.e.a.share.ShareFactory;
import com.e.a.share.ShareListener;
import com.elrara.apps.makeup.AppTestBase;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class QQLoginListenerTest extends AppTestBase {

    @Test
    public void failedLoginReachesListenerAndUnknownTypeHasNoTask() throws Exception {
        // Clears Tencent's static instance so that a session left by another test cannot reach the
        // check at the end.
        setStatic(Tencent.class, "instance", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQShareParams params = new QQShareParams("t", "s", "", "u", "n");
        assertNull(ShareFactory.createTask(activity, 3, params));
        StringBuilder heard = new StringBuilder();
        QQLoginListener login = new QQLoginListener();
        login.shareTask = new QQShareTask(activity, params);
        login.listener = new ShareListener() {
            public void onError() { heard.append('e'); }
            public void onComplete(JSONObject response) { heard.append('c'); }
            public void onCancel() { heard.append('x'); }
        };
        login.onComplete(new JSONObject("{\"ret\":100030,\"openid\":\"o\",\"access_token\":\"a\",\"expires_in\":\"60\"}"));
        login.onComplete(new JSONObject("{\"ret\":0}"));
        // One 'e' per reply: neither complete nor cancel was heard.
        assertEquals("ee", heard.toString());
        assertFalse(login.shareTask.tencent.isSessionValid());
    }
}
