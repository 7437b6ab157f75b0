/*
 * Tests MakeupArticleDetailActivity against the stub server. Each activity is opened through the
 * static start() from a host activity, so the intent is built by the production code, and tests
 * wait for the list adapter, which marks a loaded article. The tests check the header and content
 * blocks and the theme link from an image. They also check the result sent back on close, the
 * deleted and load-error paths, the collect checkbox persisting through CollectStore, and QQ/Qzone
 * sharing. Sharing is checked by reading private share fields through reflection.
 */
package com.elrara.apps.makeup.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.e.a.ui.helper.ToastUtils;
import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.collect.CollectStore;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.config.WebUrls;
import com.elrara.apps.makeup.theme.MakeupThemeActivity;
import com.tencent.tauth.Tencent;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

public class ArticleDetailTest extends AppTestBase {

    /**
     * Takes the intent that start() sent from the plain host activity and builds the detail
     * activity from it.
     */
    static MakeupArticleDetailActivity open(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MakeupArticleDetailActivity.start(host, new MakeupArticleEntity(id, "标题" + id, 0, ""));
        return Robolectric.buildActivity(MakeupArticleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static MakeupArticleDetailActivity loaded(String id) throws Exception {
        MakeupArticleDetailActivity a = open(id);
        waitUntil(() -> a.listView.getAdapter() != null);
        return a;
    }

    /**
     * Measures at an exact width with an UNSPECIFIED height spec (0), so the returned height is
     * what the view picks for that width.
     */
    static int height(View v, int width) {
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0);
        return v.getMeasuredHeight();
    }

    /**
     * Every close of the detail screen is expected to set result code 2001 with the entity in the
     * "articleEntity" extra.
     */
    static MakeupArticleEntity result(Activity a) {
        assertEquals(2001, shadowOf(a).getResultCode());
        return (MakeupArticleEntity) shadowOf(a).getResultIntent().getSerializableExtra("articleEntity");
    }

    @Test
    public void showsArticleFollowsImageLinkAndReturnsFreshCount() throws Exception {
        MakeupArticleDetailActivity a = loaded("3");
        View root = a.getWindow().getDecorView();
        assertEquals("标题3", text(root, R.id.makeup_article_detail_title_txt));
        assertEquals("轻薄服帖，一整天不卡粉", text(a.headerView, R.id.makeup_article_detail_digest_txt));
        // The header picture is 360 px high at a width of 640, within one pixel.
        assertEquals(360, height(a.picImage, 640), 1);
        ListView list = a.listView;
        // For article 3 the list has five entries: index 1 and index 3 are text steps STEP1 and
        // STEP2, and index 2 is an image block 320 px high at width 480.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("STEP1", text(list.getAdapter().getView(1, null, list), R.id.makeup_article_detail_text_step_txt));
        assertEquals("STEP2", text(list.getAdapter().getView(3, null, list), R.id.makeup_article_detail_text_step_txt));
        View image = list.getAdapter().getView(2, null, list).findViewById(R.id.makeup_article_detail_img_imageview);
        assertEquals(320, height(image, 480));
        // This image's link opens the theme screen with themeId "2".
        image.performClick();
        Intent theme = shadowOf(a).getNextStartedActivity();
        assertEquals(MakeupThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("2", theme.getStringExtra("themeId"));
        root.findViewById(R.id.makeup_article_detail_back_imageview).performClick();
        // Back returns the entity with the count fetched from the server (2301), not the 0 it was
        // opened with.
        assertEquals(2301, result(a).getClickCount());
    }

    @Test
    public void stepsCountTextBlocksOnlyAndUnknownBlocksAreDropped() throws Exception {
        // org.json accepts the unquoted keys and values here. The block of type 7 is dropped,
        // leaving three. The last text block is step 2, because the image block between the two
        // texts does not advance the count.
        List<ContentBlock> blocks = ContentBlock.parseBlocks(new JSONArray(
                "[{type:0,detail:a},{type:1,detail:i,width:2,height:1,link:''},{type:7},{type:0,detail:b}]"));
        assertEquals(3, blocks.size());
        assertEquals(2, ((TextBlock) blocks.get(2)).getStepNumber());
    }

    @Test
    public void deletedArticleIsMarkedAndClosed() throws Exception {
        // The deleted article finishes itself without user action and returns isDeleted in its
        // result.
        MakeupArticleDetailActivity a = open("20");
        waitUntil(a::isFinishing);
        assertTrue(result(a).isDeleted());
    }

    @Test
    public void failedLoadShowsErrorAndRetryLoads() throws Exception {
        ServerHosts.baseUrl = "http://127.0.0.1:1";
        MakeupArticleDetailActivity a = open("1");
        View tips = a.findViewById(R.id.makeup_article_detail_back_data_tips_view);
        View retry = tips.findViewById(R.id.include_page_data_tips_btn_action);
        // Once the load fails, the tip shows the network_exception string with a retry button;
        // retrying against the restored host loads the article and hides the tip.
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.network_exception), text(tips, R.id.include_page_data_tips_txt_tips));
        ServerHosts.baseUrl = server.url();
        retry.performClick();
        waitUntil(() -> a.listView.getAdapter() != null);
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void collectCheckboxStoresAndSurvivesRestart() throws Exception {
        MakeupArticleDetailActivity a = loaded("1");
        CheckBox box = a.findViewById(R.id.makeup_article_detail_collect_checkbox);
        assertFalse(box.isChecked());
        // Checking the box stores the id at once. The store singleton is then reset so containsId
        // reads persisted data, and a freshly opened detail shows the box already checked.
        box.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        setStatic(CollectStore.class, "instance", null);
        assertTrue(CollectStore.getInstance(a).containsId("1"));
        box = loaded("1").findViewById(R.id.makeup_article_detail_collect_checkbox);
        assertTrue(box.isChecked());
        box.performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // getInstance here returns the store rebuilt above, so unchecking must remove the id from
        // it too.
        assertFalse(CollectStore.getInstance(a).containsId("1"));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so the named
     * field must be declared there.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * The share dialog must be showing. Its grid listener holds a shareDialog whose title, desc
     * and url, joined by spaces, must match article 3 and shareUrlPrefix plus "3", and whose image
     * URL must end with the figure path. The item at position is then clicked.
     */
    static void pick(int position) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.popwindow_share_gridview);
        Object share = field(grid.getOnItemClickListener(), "shareDialog");
        assertEquals("清透水光底妆 轻薄服帖，一整天不卡粉 " + WebUrls.shareUrlPrefix + "3",
                field(share, "title") + " " + field(share, "desc") + " " + field(share, "url"));
        assertTrue(((String) field(share, "imageUrl")).endsWith("/images/fig.png"));
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
    }

    @Test
    public void shareTextsShareToQQAfterLoginAndToQzone() throws Exception {
        // Clearing the Tencent singleton starts the test with no session; after the QQ share, the
        // instance from createInstance must report a valid session.
        setStatic(Tencent.class, "instance", null);
        MakeupArticleDetailActivity a = loaded("3");
        a.headerView.findViewById(R.id.makeup_article_detail_top_share_txt).performClick();
        pick(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Tencent.createInstance(a.getString(R.string.qq_id), a).isSessionValid());
        // lastMessage is cleared before the second share, from the footer's share button to Qzone.
        // Two toasts in total are then expected, both with the same success text.
        setStatic(ToastUtils.class, "lastMessage", "");
        a.footerView.findViewById(R.id.makeup_article_detail_bottom_share_txt).performClick();
        pick(1);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
