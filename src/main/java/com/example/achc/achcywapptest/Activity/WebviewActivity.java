/*
 * Opens one file in an embedded WebView: onCreate sets up the toolbar through initial, then loads
 * the download domain joined by a slash to the intent's filelist extra.
 */
package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.utils.Services_Interface;

/**
 * Shows a test sheet's file (extra "filelist") from the download domain.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initial();
        WebView webView = (WebView) findViewById(R.id.webview);
        // With a WebViewClient set, links inside the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // For example, a filelist of a/b.pdf gives downloadDomain followed by /a/b.pdf.
        webView.loadUrl(Services_Interface.downloadDomain + "/" + getIntent().getStringExtra("filelist"));
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.sheets_webview_title));
        setToolbarNavIcon(R.mipmap.back100);
    }
}
