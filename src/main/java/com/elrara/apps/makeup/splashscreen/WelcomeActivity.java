/*
 * Splash screen that fills in the hooks of SplashScreenActivity. It sets a white background and
 * the welcome logo, shows the app name and slogan in the same colour and size, leaves the bottom
 * image unchanged, and names MainActivity as the screen to open next. On creation it also
 * initialises the ad configuration with the application context and the runtime debug flag.
 */
package com.elrara.apps.makeup.splashscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.MainActivity;
import com.elrara.apps.makeup.config.RuntimeFlags;
import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.libs.splashscreen.SplashScreenActivity;

public class WelcomeActivity extends SplashScreenActivity {

    @Override
    protected Class<?> getNextActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected void setupBackground(RelativeLayout layout) {
        layout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void setupLogo(ImageView view) {
        view.setImageResource(R.drawable.icon_welcome_logo);
    }

    @Override
    protected void setupAppName(TextView view) {
        view.setText(R.string.app_name);
        view.setTextColor(getResources().getColor(R.color.text1));
        // getDimension already returns pixels, so the size is given in PX to avoid scaling it a
        // second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_xl));
    }

    @Override
    protected void setupSlogan(TextView view) {
        view.setText(R.string.slogan);
        view.setTextColor(getResources().getColor(R.color.text1));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_xl));
    }

    @Override
    protected void setupBottomImage(ImageView view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so the base splash setup runs before the ad
        // configuration is initialised.
        DspAdConfigCenter.init(getApplicationContext(),
                false,
                RuntimeFlags.debugMode);
    }
}
