/*
 * Loads the page from the "relh5" extra into a WebView with JavaScript and DOM storage on, copies
 * each loaded page's title into the title bar, and makes Back step through the page history before
 * it closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;

/**
 * Shows the page whose URL arrives in the "relh5" extra; links open inside the view.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        final TextView title = findViewById(R.id.center_text_bar);
        findViewById(R.id.left_line_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webview_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps clicked links inside this view instead of handing them to
        // an external browser; each finished load replaces the title.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("relh5"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only from its first page does it close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
