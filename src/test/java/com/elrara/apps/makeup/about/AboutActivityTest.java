/*
 * Builds AboutActivity under Robolectric and checks three things: the header title, that the about
 * text appears in the window exactly once, and that the header's left button finishes the
 * activity.
 */
package com.elrara.apps.makeup.about;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTitleAndContentAndGoesBack() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.about_title),
                ((TextView) activity.findViewById(R.id.head_title_txt)).getText().toString());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches every view under the decor view, so a count of one means the
        // content string is shown, and shown in only one view.
        activity.getWindow().getDecorView().findViewsWithText(found,
                activity.getString(R.string.about_content), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        // Clicking the left header button must close the screen; isFinishing is true as soon as
        // finish() has been called.
        activity.findViewById(R.id.head_title_btn_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
