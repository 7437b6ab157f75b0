/*
 * Tests MakeupCollectActivity over the CollectStore singleton. Entities are added to the store
 * before the activity is built, and the grid, the empty-tip view and the store are then checked
 * after taps, detail results and long-press deletes. Resetting the static instance forces a fresh
 * store, which shows that a change persisted.
 */
package com.elrara.apps.makeup.collect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CollectionScreenTest extends AppTestBase {

    /**
     * Set by open() and kept for later asserts that read the same store the activity used.
     */
    CollectStore store;

    /**
     * Entities must be stored before the activity is built so its first display includes them.
     * Each entity has title "标题" plus its id, a count of 0 and an empty fourth argument.
     */
    MakeupCollectActivity open(String... ids) {
        store = CollectStore.getInstance(RuntimeEnvironment.getApplication());
        for (String id : ids) {
            store.addEntity(new MakeupArticleEntity(id, "标题" + id, 0, ""));
        }
        return Robolectric.buildActivity(MakeupCollectActivity.class).setup().get();
    }

    @Test
    public void emptyCollectionShowsItsTip() {
        View tips = open().findViewById(R.id.makeup_collect_data_tips_view);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("哎呀！你还没有收藏任何东西哦！\n回去首页看看吧！", text(tips, R.id.include_page_data_tips_txt_tips));
    }

    @Test
    public void tapOpensDetailWhoseResultUpdatesTheEntry() throws Exception {
        // Article "20" is the one the stub server reports as deleted, so the detail screen closes
        // itself and returns it marked as deleted.
        MakeupCollectActivity a = open("20");
        GridView grid = a.findViewById(R.id.makeup_collect_gridview);
        assertEquals(View.GONE, a.findViewById(R.id.makeup_collect_data_tips_view).getVisibility());
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        MakeupArticleDetailActivity detail = Robolectric.buildActivity(MakeupArticleDetailActivity.class, open).setup().get();
        waitUntil(detail::isFinishing);
        // Feeds the detail result back by hand, since the two activities are not linked by a real
        // activity stack.
        shadowOf(a).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.makeup_article_list_deleted_txt).getVisibility());
        // Clearing the singleton makes getInstance build a new store, so the assertion reads the
        // persisted deleted flag rather than memory.
        setStatic(CollectStore.class, "instance", null);
        assertTrue(CollectStore.getInstance(a).getEntities().get(0).isDeleted());
        // An entry marked deleted no longer opens the detail screen.
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void longPressAsksAndRemovesOnlyOnYes() {
        MakeupCollectActivity a = open("1", "2");
        GridView grid = a.findViewById(R.id.makeup_collect_gridview);
        AdapterView.OnItemLongClickListener press = grid.getOnItemLongClickListener();
        View tips = a.findViewById(R.id.makeup_collect_data_tips_view);
        // The long-click listener returns true, consuming the event, and opens a confirm dialog;
        // Cancel must leave both entries.
        assertTrue(press.onItemLongClick(grid, null, 0, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除此条收藏？", text(dialog.getWindow().getDecorView(), R.id.dialog_alert_title_txt));
        dialog.findViewById(R.id.dialog_alert_cancel_button).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        // Each round confirms deletion at position 0: the first removes "1" and leaves "2" (tip
        // hidden); the second removes "2" and leaves none, so the empty tip shows.
        for (String left : new String[] {"2", ""}) {
            press.onItemLongClick(grid, null, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_confirm_button).performClick();
            assertEquals(left.isEmpty() ? 0 : 1, grid.getAdapter().getCount());
            assertEquals(left.isEmpty() ? View.VISIBLE : View.GONE, tips.getVisibility());
        }
        assertFalse(store.containsId("2"));
    }

    @Test
    public void storeIgnoresRepeatedIdAndRemovesById() {
        // Adding the same id twice keeps one entity, and removeEntity matches by id alone, because
        // the title passed here is empty.
        open("1", "1");
        assertEquals(1, store.getEntities().size());
        store.removeEntity(new MakeupArticleEntity("1", "", 0, ""));
        assertTrue(store.getEntities().isEmpty());
        assertFalse(store.containsId("1"));
    }
}
