/*
 * Exercises MakeupClassActivity against the stub server from AppTestBase. The helpers read rows,
 * the load-more footer and the data tip directly from the pull-to-refresh ListView and the radio
 * tabs. Tests cover the first load for a category id, paging, per-category caching when tabs
 * switch, replies that arrive late, and network failures. Failures are forced by pointing
 * ServerHosts.baseUrl at BAD_URL and then restoring server.url(). Most steps go through the main
 * looper, so helpers idle it before they read any views.
 */
package com.elrara.apps.makeup.clazz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;
import com.elrara.apps.makeup.config.ServerHosts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ClassScreenTest extends AppTestBase {
    /**
     * A loopback address on port 1; tests switch to it when a request must fail with a network
     * error.
     */
    static final String BAD_URL = "http://127.0.0.1:1";

    /**
     * Starts the activity for category id, then waits until the current category holds exactly
     * rows articles and dataTips has been set, so the first page has arrived.
     */
    MakeupClassActivity open(String id, int rows) throws Exception {
        MakeupClassActivity a = Robolectric.buildActivity(MakeupClassActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> a.currentCategory.getArticles().size() == rows && a.dataTips != null);
        return a;
    }

    static ListView list(MakeupClassActivity a) {
        return a.listView.getRefreshableView();
    }

    /**
     * Idles the main looper so that posted layout runs first. getChildAt is indexed by visible
     * child, so the adapter position is shifted by the first visible position; for example,
     * position 2 with first visible 0 gives child 2.
     */
    static View row(MakeupClassActivity a, int position) {
        shadowOf(getMainLooper()).idle();
        return list(a).getChildAt(position - list(a).getFirstVisiblePosition());
    }

    static String title(MakeupClassActivity a, int position) {
        return text(row(a, position), R.id.makeup_class_article_title_txt);
    }

    static void click(MakeupClassActivity a, int position) {
        list(a).performItemClick(row(a, position), position, 0);
    }

    static void pick(MakeupClassActivity a, int index) {
        ((RadioGroup) a.findViewById(R.id.makeup_class_radiogroup)).getChildAt(index).performClick();
    }

    /**
     * Gives the load-more state text only while the footer is visible, and "" otherwise, so a
     * hidden footer can be compared to "".
     */
    static String footer(MakeupClassActivity a) {
        View f = a.listView.findViewById(R.id.LL_loadMore);
        return f.getVisibility() == View.VISIBLE ? text(f, R.id.TV_loadMoreState) : "";
    }

    /**
     * Gives the tip text only when the tip view is shown and its loading spinner is gone; while a
     * load is running it returns "", even if the tip is visible.
     */
    static String tip(MakeupClassActivity a) {
        View t = a.findViewById(R.id.makeup_class_data_tips_view);
        return t.getVisibility() == View.VISIBLE && t.findViewById(R.id.include_page_data_tips_layout_loading)
                .getVisibility() == View.GONE ? text(t, R.id.include_page_data_tips_txt_tips) : "";
    }

    /**
     * Scrolling to the last article reaches the list end. Advancing the looper clock 100 ms lets
     * delayed work run, which starts the next page request.
     */
    static void loadMore(MakeupClassActivity a) {
        list(a).setSelection(a.currentCategory.getArticles().size() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void showsTileCategoryAndOpensArticleUpdatingRow() throws Exception {
        // Category "8" opens on the second tab (index 1) with three articles; the third is a
        // deleted article, whose row shows the deletion notice.
        MakeupClassActivity a = open("8", 3);
        RadioGroup radios = a.findViewById(R.id.makeup_class_radiogroup);
        assertEquals(10, radios.getChildCount());
        assertEquals("唇妆", ((RadioButton) radios.getChildAt(1)).getText().toString());
        assertEquals(radios.getChildAt(1).getId(), radios.getCheckedRadioButtonId());
        assertEquals("美妆课堂", ((TextView) a.findViewById(R.id.head_title_txt)).getText().toString());
        assertEquals("元气蜜桃唇", title(a, 0));
        assertEquals("该教程已被删除", title(a, 2));
        assertEquals("没有更多了", footer(a));

        ShadowActivity sa = shadowOf(a);
        // A click on the deleted row must not start the detail screen.
        click(a, 2);
        assertNull(sa.getNextStartedActivityForResult());
        click(a, 0);
        // The result from the detail screen carries a new count of 957; row 0 must show it without
        // a reload.
        returnFromDetail(a, "2", 957);
        assertEquals("关注 957", text(row(a, 0), R.id.makeup_class_article_read_count_txt));

        a.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(a.isFinishing());
        // The right header button also finishes the activity.
        MakeupClassActivity b = open("7", 6);
        b.findViewById(R.id.head_title_btn_right).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void pagesUntilNoMoreAndKeepsEachCategoryWhenSwitching() throws Exception {
        // Category "7" first loads 6 articles; one more page brings it to 7, the last with id
        // "19", and the footer then reports that nothing more is left.
        MakeupClassActivity a = open("7", 6);
        loadMore(a);
        waitUntil(() -> a.currentCategory.getArticles().size() == 7);
        assertEquals("19", a.currentCategory.getArticles().get(6).getId());
        assertEquals("没有更多了", footer(a));

        // Tab 9 is an empty category, so its tip shows the empty-content text once loading ends.
        pick(a, 9);
        waitUntil(() -> tip(a).equals("暂无内容"));
        pick(a, 0);
        // The adapter reports one entry beyond the articles, hence the minus one. Seven rows and
        // the no-more footer show that switching back reused the cached page instead of reloading.
        assertEquals(7, list(a).getAdapter().getCount() - 1);
        assertEquals("没有更多了", footer(a));
        assertEquals("", tip(a));
        pick(a, 9);
        assertEquals("暂无内容", tip(a));

        // A pull-to-refresh at the top reloads page one: the list drops back to 6 articles and the
        // footer is hidden again.
        pick(a, 0);
        list(a).setSelection(0);
        pull(a.listView);
        waitUntil(() -> a.currentCategory.getArticles().size() == 6);
        assertEquals("", footer(a));
    }

    @Test
    public void staleReplyIgnoredAndErrorsKeepRows() throws Exception {
        MakeupClassActivity a = open("7", 6);
        MakeupClass seven = a.currentCategory;
        // Switching away and straight back leaves the request for tab 1 in flight. The sleep lets
        // its reply arrive; category seven must keep its own rows ("3" first, 6 in all), so the
        // late reply is not applied to it.
        pick(a, 1);
        pick(a, 0);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("3", seven.getArticles().get(0).getId());
        assertEquals(6, list(a).getAdapter().getCount() - 1);

        // Starts a refresh for category seven and only then breaks the host. The failing tab-1
        // load must leave that category empty while seven still holds its 6 articles.
        pull(a.listView);
        Thread.sleep(500);
        ServerHosts.baseUrl = BAD_URL;
        pick(a, 1);
        waitUntil(() -> tip(a).equals("网络错误，请稍后重试"));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, a.currentCategory.getArticles().size());
        assertEquals(6, seven.getArticles().size());

        ServerHosts.baseUrl = server.url();
        // With the host restored, returning to tab 1 loads it again (3 articles) and clears the
        // error tip, so a failed category is retried when it is selected.
        pick(a, 0);
        pick(a, 1);
        waitUntil(() -> a.currentCategory.getArticles().size() == 3);
        assertEquals("", tip(a));

        pick(a, 0);
        ServerHosts.baseUrl = BAD_URL;
        // A failed next page shows the retry text in the footer and a network toast, and the 6
        // rows already loaded stay in place.
        loadMore(a);
        waitUntil(() -> footer(a).equals("加载失败，上拉重试"));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(6, a.currentCategory.getArticles().size());
    }
}
