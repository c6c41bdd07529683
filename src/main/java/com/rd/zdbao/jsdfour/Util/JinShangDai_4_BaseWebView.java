/*
 * WebView whose three constructors each turn on JavaScript, DOM storage and script-opened windows.
 * They also install one WebViewClient that forwards page start, page finish, SSL errors and
 * navigation to four optional listeners. Each setter just stores its listener in a field that the
 * client reads when the event fires, so listeners can be set or swapped at any time, and null
 * stops forwarding. A set SSL listener replaces the default handling, and a set URL listener takes
 * over every navigation that passes through shouldOverrideUrlLoading.
 */
package com.rd.zdbao.jsdfour.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 基础WebView：开启js，把页面开始、页面结束、SSL错误和页面内跳转交给设置的监听
 */
public class JinShangDai_4_BaseWebView extends WebView {

    private MyPageStartedListener mPageStartedListener;
    private PageFinishedListener mPageFinishedListener;
    private MyReceivedSslErrorListener mReceivedSslErrorListener;
    private LoadNewUrlListener mLoadNewUrlListener;

    public JinShangDai_4_BaseWebView(Context context) {
        super(context);
        init();
    }

    public JinShangDai_4_BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JinShangDai_4_BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Calling setWebViewClient again elsewhere would replace this client, and none of the four
        // listeners would fire any more.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mPageStartedListener != null) {
                    mPageStartedListener.doOnPageStart(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mPageFinishedListener != null) {
                    mPageFinishedListener.doAfterFinished(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 没有监听时按系统默认处理（取消加载）
                if (mReceivedSslErrorListener != null) {
                    // The default handler is skipped on this branch, so proceeding or cancelling
                    // the load is left entirely to the listener.
                    mReceivedSslErrorListener.doAfterReceivedSslError(view, handler, error);
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置了监听时由监听决定如何打开新的地址
                if (mLoadNewUrlListener != null) {
                    mLoadNewUrlListener.handleNewUrl(url);
                    // True means the WebView does not load the URL itself; the page changes only
                    // if the listener loads it, for example with loadUrl.
                    return true;
                }
                // False lets the WebView load the new URL in place.
                return false;
            }
        });
    }

    public void setOnMyPageStartedListener(MyPageStartedListener listener) {
        mPageStartedListener = listener;
    }

    public void setOnPageFinishedListener(PageFinishedListener listener) {
        mPageFinishedListener = listener;
    }

    public void setOnMyReceivedSslErrorListener(MyReceivedSslErrorListener listener) {
        mReceivedSslErrorListener = listener;
    }

    public void setOnLoadNewUrlListener(LoadNewUrlListener listener) {
        mLoadNewUrlListener = listener;
    }

    /**
     * 页面开始加载
     */
    public interface MyPageStartedListener {
        void doOnPageStart(WebView view, String url, Bitmap favicon);
    }

    /**
     * 页面加载完成
     */
    public interface PageFinishedListener {
        void doAfterFinished(WebView view, String url);
    }

    /**
     * 收到SSL错误
     */
    public interface MyReceivedSslErrorListener {
        void doAfterReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
    }

    /**
     * 页面内要打开新的地址
     */
    public interface LoadNewUrlListener {
        void handleNewUrl(String url);
    }
}
