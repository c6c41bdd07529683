/*
 * Dialog that shows either a web page or inline HTML/text, with a title bar and a close button.
 * onCreate inflates the layout, applies the project's WebView settings, installs a plain
 * WebViewClient, and installs a chrome client that copies each received page title into the title
 * TextView. The content string decides between loadUrl and loadDataWithBaseURL. onStop halts any
 * load still running when the dialog stops.
 */
package com.rd.zdbao.commonmodule.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.R;

/**
 * 类的用途：显示网页（协议等）的对话框，标题为网页的标题，右上角关闭。
 * content 为 http/https 地址时加载网页，否则按文字（可含html）显示。
 */
public class Common_DialogWebView extends Dialog {

    /**
     * Given once at construction and read only in onCreate.
     */
    private String content;
    /**
     * Assigned in onCreate and null before it, hence the null check in onStop.
     */
    private WebView webView;

    public Common_DialogWebView(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_webview);
        final TextView tvTitle = (TextView) findViewById(R.id.tvDialogWebTitle);
        webView = (WebView) findViewById(R.id.webDialog);
        findViewById(R.id.tvDialogWebClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must run before anything is loaded so the settings apply to the first page.
        new Common_ProjectUtil_Implement().setWebViewSetting(webView);
        // With a WebViewClient set, link navigation stays inside this view instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // tvTitle is final so the anonymous client can capture it; the title bar follows
                // each page the view loads.
                tvTitle.setText(title);
            }
        });
        if (!TextUtils.isEmpty(content) && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
        } else {
            // Null content becomes an empty page rather than passing null into the WebView.
            webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            // Only stops the current load; the WebView itself is not destroyed here.
            webView.stopLoading();
        }
    }
}
