/* Stand-in for the maker's splash screen (com.elrara.libs.splashscreen): lets the subclass dress the screen, then opens the next activity after 2 seconds. */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.libs.common.BaseActivity;

public abstract class SplashScreenActivity extends BaseActivity {

    private static final long DELAY_MILLIS = 2000;

    protected abstract Class<?> getNextActivityClass();

    protected abstract void setupBackground(RelativeLayout layout);

    protected abstract void setupLogo(ImageView view);

    protected abstract void setupAppName(TextView view);

    protected abstract void setupSlogan(TextView view);

    protected abstract void setupBottomImage(ImageView view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        setupBackground((RelativeLayout) findViewById(R.id.splash_default_layout));
        setupLogo((ImageView) findViewById(R.id.splash_logo_imageview));
        setupAppName((TextView) findViewById(R.id.splash_app_name_textview));
        setupSlogan((TextView) findViewById(R.id.splash_slogan_textview));
        setupBottomImage((ImageView) findViewById(R.id.splash_first_logo));

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextActivity();
            }
        }, DELAY_MILLIS);
    }

    /**
     * Opens the next screen with this screen's extras (e.g. a link from a notification) and
     * closes the splash. Nothing happens if the splash was closed meanwhile.
     */
    private void openNextActivity() {
        if (isFinishing() || isActivityDestroyed()) {
            return;
        }
        Intent intent = new Intent(this, getNextActivityClass());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }
}
