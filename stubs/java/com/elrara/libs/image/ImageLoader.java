/* Stand-in for the maker's image loading library (com.elrara.libs.image): downloads an image off the main thread and shows it in an ImageView. */
package com.elrara.libs.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.elrara.apps.cosmetic.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {

    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * The newest url asked for each view, so a recycled list row shows only its latest image.
     * Kept here because callers use the view tags themselves.
     */
    private static final Map<ImageView, String> latestUrls = new WeakHashMap<ImageView, String>();

    /**
     * @param type "type_rect" shows icon_default_rectangle while loading,
     *             "type_no_default_image" shows nothing
     */
    public static void displayImage(String url, ImageView view, String type) {
        if ("type_rect".equals(type)) {
            view.setImageResource(R.drawable.icon_default_rectangle);
        } else {
            view.setImageDrawable(null);
        }
        synchronized (latestUrls) {
            latestUrls.put(view, url);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        new Thread(new LoadTask(url, view)).start();
    }

    private static class LoadTask implements Runnable {
        final String url;
        final ImageView view;

        LoadTask(String url, ImageView view) {
            this.url = url;
            this.view = view;
        }

        @Override
        public void run() {
            final Bitmap bitmap = load(url);
            if (bitmap == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (latestUrls) {
                        if (!url.equals(latestUrls.get(view))) {
                            return;
                        }
                    }
                    view.setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * Returns null when the image cannot be fetched or decoded.
     */
    private static Bitmap load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
