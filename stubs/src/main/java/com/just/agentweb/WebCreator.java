/*
 * Stand-in for com.just.agentweb's WebCreator (the AgentWeb library is not served): gives the
 * WebView of an AgentWeb.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {

    private final WebView mWebView;

    WebCreator(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
