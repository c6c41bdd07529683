/*
 * Stand-in for com.just.agentweb's UrlLoader (the AgentWeb library is not served): loads and
 * reloads pages in the AgentWeb's WebView.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class UrlLoader {

    private final WebView mWebView;

    UrlLoader(WebView webView) {
        mWebView = webView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }
}
