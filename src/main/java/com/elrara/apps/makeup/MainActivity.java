/*
 * Builds the app's main screen. onCreate first lets initViews size the banner gallery to the
 * screen and look up the six theme texts. initViews then gives one shared MainClickListener to
 * every view in clickableIds. After that, onCreate asks the server for banners through a
 * MainDataCallback, renders an ad, stores the current time as the activation time, and hands any
 * "link" extra to a MainLinkListener. openMore shows the "more" popup, whose item order is the
 * contract MainOverflowListener's positions rely on.
 */
package com.elrara.apps.makeup;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.common.view.overflow.DefaultOverflowPopup;
import com.elrara.apps.makeup.common.view.overflow.OverflowItem;
import com.elrara.apps.makeup.gallery.BannerGallery;
import com.elrara.apps.makeup.push.PushActivationStore;
import com.elrara.dsp.dtdsp.DspIconDescView;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.http.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: banners, six themes, ten lesson categories and the "more" menu.
 */
public class MainActivity extends BaseActivity {

    /**
     * Every id here must exist in activity_main: findViewById returns null for a missing id, and
     * setOnClickListener on it throws a NullPointerException.
     */
    private static final int[] clickableIds = {
            R.id.main_title_more_imagebtn,
            R.id.main_theme_dating_txt, R.id.main_theme_interview_txt, R.id.main_theme_peach_txt,
            R.id.main_theme_smoky_txt, R.id.main_theme_korean_txt, R.id.main_theme_japanese_txt,
            R.id.main_class_lips_layout, R.id.main_class_eye_layout, R.id.main_class_natural_bare_layout,
            R.id.main_class_daily_commuting_layout, R.id.main_class_eyebrow_layout,
            R.id.main_class_foundation_layout, R.id.main_class_skin_layout, R.id.main_class_tips_layout,
            R.id.main_class_lipstick_test_layout, R.id.main_class_cosmetics_recommand_layout
    };

    /**
     * The gallery and its pixel size are set once in initViews and keep the 640:280 banner ratio.
     */
    BannerGallery bannerGallery;
    int imageWidth;
    int imageHeight;

    TextView datingThemeText;
    TextView interviewThemeText;
    TextView peachThemeText;
    TextView smokyThemeText;
    TextView koreanThemeText;
    TextView japaneseThemeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be found before the banner request and the ad render start, since both are
        // given this activity.
        initViews();
        ApiRequest.create(this, "/v1/get_banners.json", new MainDataCallback(this)).send();
        ((DspIconDescView) findViewById(R.id.main_ad_view)).render(10, new MainAdRenderCallback(this));
        // The 30-day reminder counts from the last time the app was used.
        PushActivationStore.saveActivateTime(this, System.currentTimeMillis());
        // A tapped notification hands its link through the splash screen.
        new MainLinkListener(this).onLink(getIntent().getStringExtra("link"));
    }

    private void initViews() {
        // Banners are 640x280 pictures shown across the whole screen width.
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer precision. For example, a 1080-pixel-wide
        // screen gives 1080 * 280 / 640 = 472 pixels, with the fraction dropped.
        imageHeight = imageWidth * 280 / 640;
        bannerGallery = (BannerGallery) findViewById(R.id.main_banner_gallery);
        bannerGallery.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));

        datingThemeText = (TextView) findViewById(R.id.main_theme_dating_txt);
        interviewThemeText = (TextView) findViewById(R.id.main_theme_interview_txt);
        peachThemeText = (TextView) findViewById(R.id.main_theme_peach_txt);
        smokyThemeText = (TextView) findViewById(R.id.main_theme_smoky_txt);
        koreanThemeText = (TextView) findViewById(R.id.main_theme_korean_txt);
        japaneseThemeText = (TextView) findViewById(R.id.main_theme_japanese_txt);

        // A single listener serves all clickable views; it tells them apart by view id.
        MainClickListener clickListener = new MainClickListener(this);
        for (int id : clickableIds) {
            findViewById(id).setOnClickListener(clickListener);
        }
    }

    /**
     * Items are added in the order 0 collect, 1 share, 2 rating, 3 app wall, 4 about. Reordering
     * them here means changing MainOverflowListener's switch in the same way.
     */
    void openMore() {
        List<OverflowItem> items = new ArrayList<OverflowItem>();
        items.add(new OverflowItem(R.drawable.icon_more_collect, getString(R.string.overflow_item_collect)));
        items.add(new OverflowItem(R.drawable.icon_more_share, getString(R.string.overflow_item_share)));
        items.add(new OverflowItem(R.drawable.icon_more_market_rating, getString(R.string.overflow_item_market_rating)));
        items.add(new OverflowItem(R.drawable.icon_more_appwall, getString(R.string.overflow_item_appwall)));
        items.add(new OverflowItem(R.drawable.icon_more_about, getString(R.string.overflow_item_about)));
        new DefaultOverflowPopup(this, findViewById(R.id.main_title_more_imagebtn), items,
                new MainOverflowListener(this)).show();
    }
}
