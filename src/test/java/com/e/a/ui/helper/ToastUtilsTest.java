/*
 * Checks the toast repeat rule. The same text or resource shown twice in a row yields one toast,
 * and a different one shows at once. The same one shows again once its last-shown time is pushed
 * back 3000 ms.
 */
package com.e.a.ui.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ToastUtilsTest extends AppTestBase {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sameTextShowsOnceIn3Seconds() throws Exception {
        ToastUtils.show(context, "a");
        ToastUtils.show(context, "a");
        assertEquals(1, ShadowToast.shownToastCount());
        ToastUtils.show(context, "b");
        assertEquals(2, ShadowToast.shownToastCount());
        // Backdates the text toast's last time by 3 s, so the repeat window for "b" has passed.
        setStatic(ToastUtils.class, "lastTime", System.currentTimeMillis() - 3000);
        ToastUtils.show(context, "b");
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void sameResourceShowsOnceIn3Seconds() throws Exception {
        ToastUtils.show(context, R.string.app_name);
        ToastUtils.show(context, R.string.app_name);
        assertEquals(1, ShadowToast.shownToastCount());
        ToastUtils.show(context, R.string.about_title);
        assertEquals(2, ShadowToast.shownToastCount());
        // Resource toasts keep their own time field, so that field is backdated here instead.
        setStatic(ToastUtils.class, "lastResTime", System.currentTimeMillis() - 3000);
        ToastUtils.show(context, R.string.about_title);
        assertEquals(3, ShadowToast.shownToastCount());
        // The shown text is the resolved string, not the resource id.
        assertEquals(context.getString(R.string.about_title), ShadowToast.getTextOfLatestToast());
    }
}
