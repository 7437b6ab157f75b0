/*
 * Stand-in for starting the app on a phone: runs it under Robolectric against AppServer.
 *   mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.data=other.json]
 * Serves stubs/server/data.json (or the app.data file), opens the splash, then the main screen,
 * waits for the banners, writes target/main-screen.png and prints the visible texts.
 */
package com.elrara.apps.makeup.server;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.elrara.apps.makeup.MainActivity;
import com.elrara.apps.makeup.config.ServerHosts;
import com.elrara.apps.makeup.splashscreen.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int WIDTH = 1080;
    private static final int HEIGHT = 2340;

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(new File(System.getProperty("app.data", "stubs/server/data.json")));
        try {
            ServerHosts.baseUrl = server.url();
            System.out.println("server: " + server.url());

            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent intent = shadowOf(welcome).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

            // bannerGallery is package-private in MainActivity
            Field field = MainActivity.class.getDeclaredField("bannerGallery");
            field.setAccessible(true);
            Gallery gallery = (Gallery) field.get(main);
            for (int i = 0; i < 200 && (gallery.getAdapter() == null || gallery.getAdapter().getCount() == 0); i++) {
                idle();
            }
            // a moment more for the images the loader fetches
            for (int i = 0; i < 20; i++) {
                idle();
            }

            View decor = main.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, WIDTH, HEIGHT);
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/main-screen.png");
            out.getParentFile().mkdirs();
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            System.out.println("screen: " + out.getAbsolutePath());

            printTexts(decor);
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
