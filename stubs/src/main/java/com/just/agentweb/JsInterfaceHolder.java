/*
 * Stand-in for com.just.agentweb's JsInterfaceHolder (the AgentWeb library is not served): adds
 * Java objects to the AgentWeb's WebView as JavaScript interfaces (WebView.addJavascriptInterface;
 * only @JavascriptInterface methods are reachable from the page).
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {

    private final WebView mWebView;

    JsInterfaceHolder(WebView webView) {
        mWebView = webView;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        mWebView.addJavascriptInterface(object, name);
        return this;
    }
}
