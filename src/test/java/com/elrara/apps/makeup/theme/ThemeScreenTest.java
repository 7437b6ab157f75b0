/*
 * Tests MakeupThemeActivity, which loads a theme's articles into a pull-to-refresh GridView with a
 * header entry and a load-more footer. The helpers map adapter positions to visible cells and
 * trigger paging by selecting past the last article. Tests cover the first load, opening an
 * article and applying the detail result in place, offset paging and pull-to-refresh, deleted
 * entries, error tips with retry, and an empty theme served from a changed copy of the stub data.
 */
package com.elrara.apps.makeup.theme;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.server.AppServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class ThemeScreenTest extends AppTestBase {

    /**
     * Opens the theme named "约会" with the given id and waits until exactly rows articles have been
     * stored.
     */
    MakeupThemeActivity open(String id, int rows) throws Exception {
        Intent intent = new Intent().putExtra("themeName", "约会").putExtra("themeId", id);
        MakeupThemeActivity a = Robolectric.buildActivity(MakeupThemeActivity.class, intent).setup().get();
        waitUntil(() -> a.articles.size() == rows);
        return a;
    }

    static GridView grid(MakeupThemeActivity a) {
        return a.gridView.getRefreshableView();
    }

    /**
     * Idles the looper so layout has run, then converts the adapter position into a visible child
     * index.
     */
    static View cell(MakeupThemeActivity a, int position) {
        shadowOf(getMainLooper()).idle();
        GridView g = grid(a);
        return g.getChildAt(position - g.getFirstVisiblePosition());
    }

    static void click(MakeupThemeActivity a, int position) {
        grid(a).performItemClick(cell(a, position), position, 0);
    }

    static String footer(MakeupThemeActivity a) {
        View f = a.gridView.findViewById(R.id.LL_loadMore);
        return f.getVisibility() == View.VISIBLE ? text(f, R.id.TV_loadMoreState) : "";
    }

    /**
     * The adapter holds two entries ahead of the articles: for 6 articles getCount is 8, and
     * articles.get(0) sits at position 2. Selecting size + 1 therefore reaches the last article,
     * and the 100 ms idle lets the next-page request start.
     */
    static void loadMore(MakeupThemeActivity a) {
        grid(a).setSelection(a.articles.size() + 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void showsThemeAndOpensArticleUpdatingItInPlace() throws Exception {
        MakeupThemeActivity a = open("1", 6);
        assertEquals("约会", ((TextView) a.findViewById(R.id.head_title_txt)).getText().toString());
        assertEquals(8, grid(a).getAdapter().getCount());
        ViewGroup header = (ViewGroup) grid(a).getAdapter().getView(0, null, grid(a));
        // Position 0 is the header entry, and its first child is hidden for this screen.
        assertEquals(View.GONE, header.getChildAt(0).getVisibility());
        assertEquals("约会心机裸妆", text(cell(a, 2), R.id.makeup_article_list_name_txt));
        assertEquals("元气蜜桃唇", text(cell(a, 3), R.id.makeup_article_list_name_txt));

        // A click on the header position must not open the detail screen.
        click(a, 0);
        ShadowActivity sa = shadowOf(a);
        assertNull(sa.getNextStartedActivityForResult());
        // Position 2 is articles.get(0); the result with count 1281 must update both the model and
        // the visible cell.
        click(a, 2);
        returnFromDetail(a, "1", 1281);
        assertEquals(1281, a.articles.get(0).getClickCount());
        assertEquals("关注 1281", text(cell(a, 2), R.id.makeup_article_list_click_count_txt));

        a.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pagesByOffsetUntilNoMoreAndPullReloadsPageOne() throws Exception {
        MakeupThemeActivity a = open("1", 6);
        // The second page adds 3 articles (6 to 9), beginning with id "7". A further loadMore
        // after the no-more state must add nothing; the sleep and idle give a stray request time
        // to finish.
        loadMore(a);
        waitUntil(() -> a.articles.size() == 9);
        assertEquals("7", a.articles.get(6).getId());
        assertEquals("没有更多了", footer(a));
        loadMore(a);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(9, a.articles.size());

        grid(a).setSelection(0);
        shadowOf(getMainLooper()).idle();
        // Pulling from the top reloads page one, going back to 6 articles and hiding the footer.
        pull(a.gridView);
        waitUntil(() -> a.articles.size() == 6);
        assertEquals("", footer(a));
    }

    @Test
    public void deletedArticleShowsNoticeAndDoesNotOpen() throws Exception {
        // Theme "2" has 3 articles, and the one at position 4 (articles.get(2)) is deleted: its
        // notice is visible, its name hidden, and a click starts nothing.
        MakeupThemeActivity a = open("2", 3);
        View deleted = cell(a, 4);
        assertEquals(View.VISIBLE, deleted.findViewById(R.id.makeup_article_list_deleted_txt).getVisibility());
        assertEquals(View.GONE, deleted.findViewById(R.id.makeup_article_list_name_txt).getVisibility());
        click(a, 4);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void errorTipRetriesAndFailedNextPageKeepsRows() throws Exception {
        ServerHosts.baseUrl = "http://127.0.0.1:1";
        MakeupThemeActivity a = open("1", 0);
        View tips = a.findViewById(R.id.makeup_theme_data_tips_view);
        View retry = tips.findViewById(R.id.include_page_data_tips_btn_action);
        // The failed first load shows the tip with a retry button; retrying against the restored
        // host loads 6 articles and hides the tip.
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tips.getVisibility());

        ServerHosts.baseUrl = server.url();
        retry.performClick();
        waitUntil(() -> a.articles.size() == 6);
        assertEquals(View.GONE, tips.getVisibility());

        // A failed next page is reported in the footer only: the rows stay at 6 and the page tip
        // stays hidden.
        ServerHosts.baseUrl = "http://127.0.0.1:1";
        loadMore(a);
        waitUntil(() -> footer(a).equals("加载失败，上拉重试"));
        assertEquals(6, a.articles.size());
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void emptyThemeShowsEmptyTip() throws Exception {
        // Copies the stub data with theme "1" emptied into a temporary file and restarts the
        // server on it, so the theme request returns no articles.
        File file = new File("stubs/server/data.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        data.getJSONObject("themes").put("1", new JSONArray());
        file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        file.deleteOnExit();
        server.stop();
        server = AppServer.start(file);
        ServerHosts.baseUrl = server.url();
        MakeupThemeActivity a = open("1", 0);
        View tips = a.findViewById(R.id.makeup_theme_data_tips_view);
        // Once loading stops, the tip must show the empty-content text and the footer the no-more
        // text.
        waitUntil(() -> tips.findViewById(R.id.include_page_data_tips_layout_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("暂无内容", text(tips, R.id.include_page_data_tips_txt_tips));
        assertEquals("没有更多了", footer(a));
    }
}
