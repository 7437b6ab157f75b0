/* Stand-in for the maker's HTTP library (com.elrara.libs.http): a GET to the app server whose JSON reply goes to a RequestCallback on the main thread. */
package com.elrara.libs.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.e.a.util.NetworkUtils;
import com.elrara.apps.makeup.config.ServerHosts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ApiRequest {

    private static final int TIMEOUT_MILLIS = 10000;

    private final Context context;
    private final String path;
    private final RequestCallback callback;
    private final List<String[]> params = new ArrayList<String[]>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiRequest(Context context, String path, RequestCallback callback) {
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    /**
     * @param callback may be null when nobody waits for the reply
     */
    public static ApiRequest create(Context context, String path, RequestCallback callback) {
        return new ApiRequest(context, path, callback);
    }

    public ApiRequest addParam(String name, String value) {
        params.add(new String[] {name, value});
        return this;
    }

    /**
     * Sends the request on a new thread; the callback runs later on the main thread.
     */
    public void send() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            postFailure(-1, "网络不可用");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        }).start();
    }

    private void execute() {
        try {
            JSONObject json = new JSONObject(get(buildUrl()));
            int errno = json.getInt("errno");
            if (errno != 0) {
                postFailure(errno, json.optString("errmsg"));
                return;
            }
            if (callback != null) {
                postSuccess(callback.parse(json));
            }
        } catch (IOException e) {
            postFailure(-1, e.toString());
        } catch (JSONException e) {
            postFailure(-1, e.toString());
        }
    }

    private String buildUrl() throws IOException {
        StringBuilder url = new StringBuilder(ServerHosts.baseUrl).append(path);
        for (int i = 0; i < params.size(); i++) {
            url.append(i == 0 ? '?' : '&')
                    .append(URLEncoder.encode(params.get(i)[0], "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(params.get(i)[1], "UTF-8"));
        }
        return url.toString();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void postSuccess(final Object result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private void postFailure(final int errno, final String errmsg) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errno, errmsg);
            }
        });
    }
}
