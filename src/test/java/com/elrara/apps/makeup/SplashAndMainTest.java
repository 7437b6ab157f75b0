/*
 * Tests the splash and main screens against the local test server. The splash is checked for its
 * layout and its 3-second hand-off to main. The main screen is checked for its endless banner
 * gallery with auto-scroll, click counting and links, its theme texts, category tiles and overflow
 * menu, and a notification link passed through. The hidden ad space and the recording of use time
 * are checked too.
 */
package com.elrara.apps.makeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.about.AboutActivity;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.browser.BrowserActivity;
import com.elrara.apps.makeup.clazz.MakeupClassActivity;
import com.elrara.apps.makeup.collect.MakeupCollectActivity;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.config.WebUrls;
import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;
import com.elrara.apps.makeup.push.PushActivationStore;
import com.elrara.apps.makeup.splashscreen.WelcomeActivity;
import com.elrara.apps.makeup.theme.MakeupThemeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

public class SplashAndMainTest extends AppTestBase {

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Takes the next started intent and asserts that it targets the given class; each call
     * consumes one launch.
     */
    private static Intent next(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads a field by reflection, even a private one; only fields declared on the object's own
     * class are found.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Opens main and waits until the banner request has answered and set the gallery's adapter.
     */
    private MainActivity bannersShown() throws Exception {
        final MainActivity a = main(null);
        waitUntil(() -> a.bannerGallery.getAdapter() != null);
        return a;
    }

    /**
     * Reads the course's click_count straight from the server's JSON, so clicks counted by the app
     * are seen from the server side.
     */
    private long clicks(String id) throws Exception {
        String body = new Scanner(new URL(server.url() + "/v1/get_course.json?id=" + id).openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        return new JSONObject(body).getJSONObject("data").getLong("click_count");
    }

    /**
     * Under the xxhdpi qualifier, the splash shows a white background, the welcome logo, and the
     * name and slogan in text_xl. It starts nothing at once; after 3 s of looper time it finishes
     * and opens main.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void splashShowsBrandingThenOpensMain() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(0xffffffff, ((ColorDrawable) w.findViewById(R.id.splash_default_layout).getBackground()).getColor());
        ImageView logo = (ImageView) w.findViewById(R.id.splash_logo_imageview);
        assertEquals(R.drawable.icon_welcome_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        float xl = w.getResources().getDimension(R.dimen.text_xl);
        TextView name = (TextView) w.findViewById(R.id.splash_app_name_textview);
        TextView slogan = (TextView) w.findViewById(R.id.splash_slogan_textview);
        assertEquals(w.getString(R.string.app_name), name.getText().toString());
        assertEquals(w.getString(R.string.slogan), slogan.getText().toString());
        assertEquals(xl, name.getTextSize(), 0.01);
        assertEquals(xl, slogan.getTextSize(), 0.01);
        assertNull(shadowOf(w).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(w.isFinishing());
        next(w, MainActivity.class);
    }

    @Test
    public void bannersCycleScrollAndOpenTheirLink() throws Exception {
        MainActivity a = bannersShown();
        // The count is endless. The first selection is a multiple of 3, so it lands on the first
        // banner of a three-banner cycle.
        assertEquals(Integer.MAX_VALUE, a.bannerGallery.getAdapter().getCount());
        int first = a.bannerGallery.getSelectedItemPosition();
        assertEquals(0, first % 3);
        long before = clicks("1");
        // Clicking the selected banner opens the detail screen for article 3, and the server's
        // click count for course 1 then rises by one.
        assertTrue(a.bannerGallery.getSelectedView().performClick());
        Intent detail = next(a, MakeupArticleDetailActivity.class);
        assertEquals("3", ((MakeupArticleEntity) detail.getSerializableExtra("articleEntity")).getId());
        waitUntil(() -> clicks("1") == before + 1);
        // 5 s of looper time covers one 4 s auto-scroll step but not the second at 8 s, so the
        // selection moves by exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(first + 1, a.bannerGallery.getSelectedItemPosition());
    }

    @Test
    public void endlessAdapterWrapsPositions() throws Exception {
        MainActivity a = bannersShown();
        AdapterView<?> g = a.bannerGallery;
        // Asks the adapter directly for position 3001, far beyond any laid-out view. 3001 % 3 = 2
        // maps it to the third banner, whose link opens theme 1.
        View v = g.getAdapter().getView(3001, null, g);
        assertTrue(v.performClick());
        Intent theme = next(a, MakeupThemeActivity.class);
        assertEquals("1", theme.getStringExtra("themeId"));
        assertEquals("约会妆", theme.getStringExtra("themeName"));
    }

    @Test
    public void failedBannerRequestLeavesScreenUsable() throws Exception {
        // No test server answers at port 1, so the banner request fails.
        ServerHosts.baseUrl = "http://127.0.0.1:1";
        MainActivity a = main(null);
        // Real time lets the background request fail, and idling the main looper then delivers the
        // failure. The adapter stays unset and the theme texts still work.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.bannerGallery.getAdapter());
        a.datingThemeText.performClick();
        next(a, MakeupThemeActivity.class);
    }

    @Test
    public void themeTextsOpenTheirThemes() {
        MainActivity a = main(null);
        TextView[] texts = {a.datingThemeText, a.interviewThemeText, a.peachThemeText,
                a.smokyThemeText, a.koreanThemeText, a.japaneseThemeText};
        // The six theme texts map in order to theme ids 1 to 6, and each passes its own label as
        // the name.
        for (int i = 0; i < 6; i++) {
            texts[i].performClick();
            Intent intent = next(a, MakeupThemeActivity.class);
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("themeId"));
            assertEquals(texts[i].getText().toString(), intent.getStringExtra("themeName"));
        }
    }

    @Test
    public void categoryTilesOpenClassScreenPreselected() {
        MainActivity a = main(null);
        int[] tiles = {R.id.main_class_foundation_layout, R.id.main_class_lips_layout, R.id.main_class_eye_layout,
                R.id.main_class_eyebrow_layout, R.id.main_class_natural_bare_layout,
                R.id.main_class_daily_commuting_layout, R.id.main_class_tips_layout,
                R.id.main_class_cosmetics_recommand_layout, R.id.main_class_skin_layout,
                R.id.main_class_lipstick_test_layout};
        // Tile i opens the class screen with id 7 + i, so 7 to 16 for the ten tiles. Built with
        // that intent, the class screen checks the radio button whose label matches the tile's.
        for (int i = 0; i < tiles.length; i++) {
            TextView tile = (TextView) a.findViewById(tiles[i]);
            tile.performClick();
            Intent intent = next(a, MakeupClassActivity.class);
            assertEquals(String.valueOf(7 + i), intent.getStringExtra("id"));
            MakeupClassActivity c = Robolectric.buildActivity(MakeupClassActivity.class, intent).setup().get();
            RadioGroup group = (RadioGroup) c.findViewById(R.id.makeup_class_radiogroup);
            TextView checked = (TextView) group.findViewById(group.getCheckedRadioButtonId());
            assertEquals(tile.getText().toString(), checked.getText().toString());
        }
    }

    /**
     * Clicks the title's more button and returns the popup it showed.
     */
    private PopupWindow openMore(MainActivity a) {
        a.findViewById(R.id.main_title_more_imagebtn).performClick();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Opens the popup, checks its five entries, clicks the one at this position and checks that
     * the popup closed.
     */
    private void pick(MainActivity a, int position) {
        PopupWindow popup = openMore(a);
        ListView list = (ListView) popup.getContentView().findViewById(R.id.dialog_over_flow_listview);
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertFalse(popup.isShowing());
    }

    @Test
    public void moreMenuOpensEachItemAndBackCloses() throws Exception {
        MainActivity a = main(null);
        // The entries in order are the collection screen, the share dialog, the market page for
        // this app, the app wall in the browser and the about screen.
        pick(a, 0);
        next(a, MakeupCollectActivity.class);
        pick(a, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reaches the share dialog through the grid listener's shareDialog field, to check the app
        // name, description and download URL it will share.
        Object share = field(((AdapterView<?>) dialog.findViewById(R.id.popwindow_share_gridview))
                .getOnItemClickListener(), "shareDialog");
        assertEquals(a.getString(R.string.app_name), field(share, "title"));
        assertEquals(a.getString(R.string.share_app_desc), field(share, "desc"));
        assertEquals(WebUrls.downloadUrl, field(share, "url"));
        pick(a, 2);
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
        pick(a, 3);
        assertEquals(ServerHosts.baseUrl + WebUrls.appWallUrl, next(a, BrowserActivity.class).getStringExtra("url"));
        pick(a, 4);
        next(a, AboutActivity.class);
        PopupWindow popup = openMore(a);
        shadowOf(Looper.getMainLooper()).idle();
        // The back key sent to the popup's content is consumed and closes the popup.
        assertTrue(popup.getContentView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(popup.isShowing());
    }

    @Test
    public void notificationLinkPassesSplashToMain() {
        // The link extra given to the splash is carried in the intent to main, which opens the
        // linked theme.
        Intent start = new Intent().putExtra("link", "cosmetic://theme?id=5&name=韩式妆");
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity a = main(next(w, MainActivity.class));
        Intent theme = next(a, MakeupThemeActivity.class);
        assertEquals("5", theme.getStringExtra("themeId"));
        assertEquals("韩式妆", theme.getStringExtra("themeName"));
    }

    @Test
    public void emptyAdSpaceHides() {
        // With nothing to show, the ad view is GONE.
        assertEquals(View.GONE, main(null).findViewById(R.id.main_ad_view).getVisibility());
    }

    @Test
    public void openingMainRecordsUseTime() {
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        // Sets the activation time 40 days back. 40L * 24 * 3600 * 1000 = 3,456,000,000 ms, which
        // exceeds int's 2,147,483,647, hence the long literal. Opening main then leaves
        // shouldActivate false.
        PushActivationStore.saveActivateTime(ctx, System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        main(null);
        assertFalse(PushActivationStore.shouldActivate(ctx));
    }
}
