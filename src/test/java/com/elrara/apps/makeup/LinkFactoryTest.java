package com.elrara.apps.makeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.browser.BrowserActivity;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;
import com.elrara.apps.makeup.server.AppServer;
import com.elrara.apps.makeup.theme.MakeupThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class LinkFactoryTest extends AppTestBase {

    Activity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asserts that the link was handled and takes the next started intent off the shadow's queue,
     * so each call sees only its own launch.
     */
    Intent open(String link) {
        assertTrue(LinkFactory.execute(activity, link));
        return shadowOf(activity).getNextStartedActivity();
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Application.DOWNLOAD_SERVICE));
    }

    /**
     * Reads the newest enqueued request, so each call checks the download just made.
     */
    void assertDownload(String url, String title, String desc) {
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals(title, shadowOf(request).getTitle());
        assertEquals(desc, shadowOf(request).getDescription());
    }

    @Test
    public void appLinksOpenTheirScreens() {
        // The url value is percent-encoded twice: %253A decodes to %3A and then to ':', and the
        // expected extra shows both decodings applied.
        Intent intent = open("cosmetic://webview?title=课堂&url=http%253A%252F%252Fa.com%252Fb%253Fx%253D1%2526y%253D2");
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("课堂", intent.getStringExtra("title"));
        assertEquals("http://a.com/b?x=1&y=2", intent.getStringExtra("url"));

        intent = open("cosmetic://theme?id=2&name=面试妆");
        assertEquals(MakeupThemeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("面试妆", intent.getStringExtra("themeName"));
        assertEquals("2", intent.getStringExtra("themeId"));

        // The detail screen is started for a result, so its intent is read from the for-result
        // queue rather than through open.
        assertTrue(LinkFactory.execute(activity, "cosmetic://detail?id=3&name=底妆"));
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MakeupArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        MakeupArticleEntity article = (MakeupArticleEntity) detail.getSerializableExtra("articleEntity");
        assertEquals("3", article.getId());
        assertEquals("底妆", article.getTitle());

        intent = open("cosmetic://market?package=com.x.y");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.x.y", intent.getDataString());
    }

    @Test
    public void downloadLinkTakesTitleAndDescInEitherOrder() {
        // Title and desc may come in either order. The third link lacks desc: it is still handled,
        // but it enqueues nothing and the count stays at 2.
        open("cosmetic://download?url=http%3A%2F%2Fa.com%2Fa.apk&title=T1&desc=D1");
        assertDownload("http://a.com/a.apk", "T1", "D1");
        open("cosmetic://download?url=http%3A%2F%2Fa.com%2Fb.apk&desc=D2&title=T2");
        assertDownload("http://a.com/b.apk", "T2", "D2");
        open("cosmetic://download?url=http%3A%2F%2Fa.com%2Fc.apk&title=T3");
        assertEquals(2, downloads().getRequestCount());
    }

    @Test
    public void otherLinksGoToTheBrowser() {
        Intent intent = open("http://a.com/x");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://a.com/x", intent.getDataString());
        // Empty and null links return false and start nothing.
        assertFalse(LinkFactory.execute(activity, ""));
        assertFalse(LinkFactory.execute(activity, null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // From here on, starting an intent that no activity resolves fails. The browser and market
        // launches therefore end in their toasts, while execute still returns true.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open("http://a.com/x");
        assertEquals("打开失败，未找到浏览器", ShadowToast.getTextOfLatestToast());
        open("cosmetic://market?package=com.x.y");
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeOffersANewerVersion() throws Exception {
        open("cosmetic://upgrade");
        // The check runs against the test server off the main thread; waitUntil drives the main
        // looper until the offer dialog appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog and enqueues the newer apk, titled with the app name and
        // described with the server's notes.
        dialog.findViewById(R.id.dialog_alert_confirm_button).performClick();
        assertFalse(dialog.isShowing());
        assertDownload(server.url() + "/download/cosmetic-1.1.apk",
                activity.getString(R.string.app_name), "新增妆容分类，修复已知问题");
    }

    @Test
    public void upgradeSaysWhenCurrentOrFailed() throws Exception {
        // Serves a copy of the data file with version_code 1 from a new server, so the installed
        // app counts as current.
        File data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8")
                .replace("\"version_code\": 2", "\"version_code\": 1").getBytes("UTF-8"));
        AppServer old = server;
        server = AppServer.start(data);
        ServerHosts.baseUrl = server.url();
        old.stop();
        open("cosmetic://upgrade");
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Points at the stopped old server, so this check fails to connect.
        ServerHosts.baseUrl = old.url();
        open("cosmetic://upgrade");
        waitUntil(() -> "检查更新失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Neither case showed an upgrade dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
