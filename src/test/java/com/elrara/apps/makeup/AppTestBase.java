package com.elrara.apps.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.e.a.ui.helper.ToastUtils;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.collect.CollectStore;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Runs each test against a fresh server replacement on 127.0.0.1 serving the shipped data file,
 * with the app's process-wide state (toast repeat rule, collection store) reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server. The path is relative to the working directory of the test
        // run.
        server = AppServer.start(new File("stubs/server/data.json"));
        // baseUrl is static, so app requests go to this test's server.
        ServerHosts.baseUrl = server.url();
        // ToastUtils remembers the last text and id across tests. Without this reset, a toast
        // already shown by an earlier test could be suppressed.
        setStatic(ToastUtils.class, "lastMessage", "");
        setStatic(ToastUtils.class, "lastResId", -1);
        // Forces a new collection store, so no items carry over between tests.
        setStatic(CollectStore.class, "instance", null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where replies from background threads arrive, until the condition
     * holds; fails after 10 s.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 200 tries × 50 ms = 10 s.
        for (int i = 0; i < 200; i++) {
            // idle runs the main-looper tasks that worker threads have posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in 10 s");
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Drags down from the top of a pull-to-refresh view far enough to refresh, and lets go.
     */
    protected static void pull(View v) {
        // All three events share one down time and one event time.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            // x stays at 50 while y goes from 10 to 400, a 390-pixel drag. UP ends it in place.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    /**
     * Checks that the detail screen was opened for result on the article with this id, and answers
     * it with the article at a new click count, as the detail screen does when it finishes.
     */
    protected static void returnFromDetail(Activity a, String id, long clickCount) {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // 1001 is the request code and 2001 the result code expected for the detail screen.
        assertEquals(1001, started.requestCode);
        MakeupArticleEntity sent = (MakeupArticleEntity) started.intent.getSerializableExtra("articleEntity");
        assertEquals(id, sent.getId());
        // The entity that was sent is changed and returned, so every field but the count stays the
        // same.
        sent.setClickCount(clickCount);
        shadowOf(a).receiveResult(started.intent, 2001, new Intent().putExtra("articleEntity", sent));
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // Needed for private fields. The null target works only because the field is static.
        field.setAccessible(true);
        field.set(null, value);
    }
}
