/*
 * Turns a link string into an action. Links whose scheme matches the app's link_scheme resource
 * are routed by their authority to an in-app web view, an upgrade check, a download, a theme page,
 * an article detail or a market page. Every other link opens in an external browser. execute is
 * the entry point: it stores the calling activity in the static currentActivity field, which each
 * private handler reads, and clears it in a finally block once the handler returns. The handlers
 * are reached only through execute and run synchronously inside that call.
 */
package com.elrara.apps.makeup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.e.a.ui.helper.ToastUtils;
import com.e.a.util.DebugLog;
import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.article.MakeupArticleEntity;
import com.elrara.apps.makeup.browser.BrowserActivity;
import com.elrara.apps.makeup.detail.MakeupArticleDetailActivity;
import com.elrara.apps.makeup.theme.MakeupThemeActivity;
import com.elrara.libs.download.DownloadHelper;
import com.elrara.libs.market.MarketHelper;
import com.elrara.libs.upgrade.UpgradeHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 根据链接控制跳转的辅助类
 */
public class LinkFactory {

    private static final String logTag = LinkFactory.class.getSimpleName();
    
    /**
     * Set by execute for the length of one call and nulled afterwards, so it is non-null only
     * while a handler runs.
     */
    private static Activity currentActivity;
    
    /**
     * Returns true when the link reached a handler or the browser without throwing. Null or empty
     * input, or any exception, returns false. A link with the app's scheme but an unknown
     * authority still returns true, because dispatch ignores it silently.
     */
    public static boolean execute(Activity activity, String link){
        DebugLog.debug(logTag, "LinkFactory.execute() link = " + link);
        boolean success = false;
        
        if (link == null || "".equals(link)){
            return success;
        }
        try {
            // Trimming happens after the empty check, so a link made only of spaces passes that
            // check and reaches the browser branch as an empty string.
            link = link.trim();
            currentActivity = activity;
            Uri uri = Uri.parse(link);
            String scheme = uri.getScheme();
            // A link with no scheme yields null here, which never matches and so goes to the
            // browser.
            if (activity.getString(R.string.link_scheme).equals(scheme)){
                dispatch(uri);
            } else {
                openInBrowser(currentActivity, link);
            }
            success = true;
       } catch (Exception e){
           e.printStackTrace();
       } finally {
           // Cleared on every path so the static field does not keep the activity after the call.
           currentActivity = null;
       }
       return success;
    }
    
    /**
     * When no app can handle the intent, this logs the error and shows a toast instead of
     * throwing. execute therefore still reports success in that case.
     */
    public static void openInBrowser(Activity activity, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(link));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(activity, "打开失败，未找到浏览器");
        }
    }
    
    /**
     * Compares the authority with fixed names, case-sensitively. Any other authority does nothing.
     */
    private static void dispatch(Uri uri){
        String authority = uri.getAuthority();
        if ("webview".equals(authority)) {
            openWebView(uri);
        } else if ("upgrade".equals(authority)) {
            upgrade();
        } else if ("download".equals(authority)) {
            download(uri);
        } else if ("theme".equals(authority)) {
            openTheme(uri);
        } else if ("detail".equals(authority)) {
            openDetail(uri);
        } else if ("market".equals(authority)) {
            openMarket(uri);
        }
    }
    
    /**
     * A missing package parameter is passed on as null.
     */
    private static void openMarket(Uri uri) {
        String packageName = uri.getQueryParameter("package");
        MarketHelper.openMarket(currentActivity, packageName);
    }

    private static void openWebView(Uri uri) {
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BrowserActivity.start(currentActivity, title, url);
    }
    
    private static void upgrade() {
        UpgradeHelper.checkUpgrade(currentActivity);
    }

    /**
     * Query format: url=...&title=...&desc=... (title and desc may come in either order).
     * Only the url part is URL-decoded.
     */
    private static void download(Uri uri) {
        // Splits the query by hand on the literal markers instead of using getQueryParameter. A
        // url with its own '&' characters stays whole as long as it contains no '&title=' or
        // '&desc='.
        String query = uri.getQuery();
        
        // All three markers are required; otherwise the method returns without downloading.
        if (query.indexOf("url=") < 0 || query.indexOf("&title=") < 0 || query.indexOf("&desc=") < 0) {
            return;
        }
        
        String[] parts = null;
        String urlPart = null;
        String title = null;
        String desc = null;
        // Whichever marker comes first decides the split. For url=a&title=T&desc=D, splitting on
        // &title= gives 'url=a' and 'T&desc=D', and the second split gives title T and desc D.
        if (query.indexOf("&title=") < query.indexOf("&desc=")) {
            parts = query.split("&title=");
            urlPart = parts[0];
            // Removes the leading 'url=' by its length, which relies on the query starting with
            // it.
            urlPart = urlPart.substring("url=".length());
            parts = parts[1].split("&desc=");
            title = parts[0];
            desc = parts[1];
        } else {
            parts = query.split("&desc=");
            urlPart = parts[0];
            urlPart = urlPart.substring("url=".length());
            parts = parts[1].split("&title=");
            desc = parts[0];
            title = parts[1];
        }
        String url = null;
        try {
            // UTF-8 is always supported in Java, so the fallback to the undecoded text is not
            // reached in practice.
            url = URLDecoder.decode(urlPart, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = urlPart;
        }
        DownloadHelper.startDownload(currentActivity, url, title, desc);
    }
    
    private static void openTheme(Uri uri){
        String id = uri.getQueryParameter("id");
        String themeName = uri.getQueryParameter("name");
        // start takes the name before the id, the reverse of the order they are read above.
        MakeupThemeActivity.start(currentActivity, themeName, id);
    }
    
    private static void openDetail(Uri uri){
        String id = uri.getQueryParameter("id");
        String name = uri.getQueryParameter("name");
        // Only id and name come from the link; the other two constructor arguments are fixed at 0L
        // and an empty string.
        MakeupArticleEntity article = new MakeupArticleEntity(id, name, 0L, "");
        MakeupArticleDetailActivity.start(currentActivity, article);
    }

}
