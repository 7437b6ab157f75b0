/*
 * The static start method opens the about screen from any activity. onCreate inflates the layout,
 * then builds a title bar over the window's decor view, sets the about title and wires the back
 * button to finish the screen.
 */
package com.elrara.apps.makeup.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elrara.apps.cosmetic.R;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.titlebar.TitleBar;

public class AboutActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews();
    }
    
    private void initViews(){
        TitleBar titleBar = new TitleBar(getWindow().getDecorView());
        titleBar.getTitleView().setText(R.string.about_title);
        titleBar.setOnBackClickListener(new AboutBackListener(this));
    }
}
