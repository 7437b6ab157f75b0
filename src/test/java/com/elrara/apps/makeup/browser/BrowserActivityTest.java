/*
 * Starts BrowserActivity with a title and URL in its intent. It then checks that the title is
 * shown and the URL is loaded into the WebView, that the refresh button reloads the page without
 * closing it, and that the back button finishes the activity.
 */
package com.elrara.apps.makeup.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BrowserActivityTest extends AppTestBase {

    @Test
    public void showsThePageAndRefreshesAndGoesBack() {
        // The activity reads the "title" and "url" extras; both values come back in the assertions
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("title", "课堂").putExtra("url", "http://a.com/x");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("课堂", ((TextView) activity.findViewById(R.id.h5_title_txt)).getText().toString());
        WebView webView = activity.findViewById(R.id.h5_webview);
        // The WebView shadow records the last URL passed to loadUrl, so the page load can be
        // checked without a network.
        assertEquals("http://a.com/x", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.h5_title_btn_refresh).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // Checked before the back click, to show that the refresh click alone did not finish the
        // activity.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.h5_title_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
