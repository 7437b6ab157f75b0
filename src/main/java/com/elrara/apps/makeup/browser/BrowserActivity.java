/*
 * Opens a web page inside the app. start puts title and url into the intent extras, and onCreate
 * reads them back. onCreate shows the title, gives both title buttons one BrowserClickListener and
 * loads the url into the WebView.
 */
package com.elrara.apps.makeup.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elrara.apps.cosmetic.R;
import com.elrara.libs.common.BaseActivity;

/**
 * In-app web page with back and refresh in its title bar.
 */
public class BrowserActivity extends BaseActivity {

    /**
     * Package-visible so BrowserClickListener can reload the page.
     */
    WebView webView;

    /**
     * Use start to open this screen; it supplies both extras onCreate reads.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ((TextView) findViewById(R.id.h5_title_txt)).setText(getIntent().getStringExtra("title"));
        BrowserClickListener clickListener = new BrowserClickListener(this);
        findViewById(R.id.h5_title_btn_back).setOnClickListener(clickListener);
        findViewById(R.id.h5_title_btn_refresh).setOnClickListener(clickListener);

        webView = (WebView) findViewById(R.id.h5_webview);
        // Links open inside this page rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
