/*
 * One click listener shared by the main screen's title button, theme labels and class tiles; it
 * switches on the clicked view's id. The more button calls back into the activity. A theme label
 * opens the theme page with the label's current text as title and a fixed theme id. A class tile
 * opens the class page with a fixed class id.
 */
package com.elrara.apps.makeup;

import android.view.View;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.clazz.MakeupClassActivity;
import com.elrara.apps.makeup.theme.MakeupThemeActivity;

class MainClickListener implements View.OnClickListener {

    final MainActivity activity;
    
    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Ids without a case fall through with no action, so a view given this listener but
        // missing from the switch does nothing.
        switch(v.getId()){
        case R.id.main_title_more_imagebtn:
            activity.openMore();
            break;
        case R.id.main_theme_dating_txt:
            // The title is read from the on-screen text at click time, so it follows whatever the
            // activity has set. The ids "1" to "6" are fixed per label.
            MakeupThemeActivity.start(activity, activity.datingThemeText.getText().toString(), "1");
            break;
        case R.id.main_theme_interview_txt:
            MakeupThemeActivity.start(activity, activity.interviewThemeText.getText().toString(), "2");
            break;
        case R.id.main_theme_peach_txt:
            MakeupThemeActivity.start(activity, activity.peachThemeText.getText().toString(), "3");
            break;
        case R.id.main_theme_smoky_txt:
            MakeupThemeActivity.start(activity, activity.smokyThemeText.getText().toString(), "4");
            break;
        case R.id.main_theme_korean_txt:
            MakeupThemeActivity.start(activity, activity.koreanThemeText.getText().toString(), "5");
            break;
        case R.id.main_theme_japanese_txt:
            MakeupThemeActivity.start(activity, activity.japaneseThemeText.getText().toString(), "6");
            break;
        // Class ids do not follow the order of the cases: the tiles map to 7 through 16, with
        // eyebrow at 10 and skin at 15. Check this table, not the layout, when adding a tile.
        case R.id.main_class_lips_layout:
            MakeupClassActivity.start(activity, "8");
            break;
        case R.id.main_class_eye_layout:
            MakeupClassActivity.start(activity, "9");
            break;
        case R.id.main_class_natural_bare_layout:
            MakeupClassActivity.start(activity, "11");
            break;
        case R.id.main_class_daily_commuting_layout:
            MakeupClassActivity.start(activity, "12");
            break;
        case R.id.main_class_eyebrow_layout:
            MakeupClassActivity.start(activity, "10");
            break;
        case R.id.main_class_foundation_layout:
            MakeupClassActivity.start(activity, "7");
            break;
        case R.id.main_class_skin_layout:
            MakeupClassActivity.start(activity, "15");
            break;
        case R.id.main_class_tips_layout:
            MakeupClassActivity.start(activity, "13");
            break;
        case R.id.main_class_lipstick_test_layout:
            MakeupClassActivity.start(activity, "16");
            break;
        case R.id.main_class_cosmetics_recommand_layout:
            MakeupClassActivity.start(activity, "14");
            break;
        }
    }

}
