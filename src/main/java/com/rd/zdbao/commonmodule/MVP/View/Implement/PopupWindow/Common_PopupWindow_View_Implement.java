/*
 * Builds popup windows for other modules. setPopupWindow applies the common settings to a new or
 * reused window: full width, wrapped height, dismissal on outside touch or the back key, and the
 * input-method slide animation. commonWebviewPopup uses it to show a WebView page from the bottom
 * of the screen at two thirds of the screen height. The page title is shown in the popup header,
 * and the WebView is destroyed when the popup is dismissed.
 */
package com.rd.zdbao.commonmodule.MVP.View.Implement.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.View.Interface.PopupWindow.Common_PopupWindow_View_Interface;
import com.rd.zdbao.commonmodule.R;

/**
 * 类的用途：PopupWindow对应的View层公共实现，各模块的PopupWindow实现交给它处理
 */
public class Common_PopupWindow_View_Implement implements Common_PopupWindow_View_Interface {

    /**
     * 设置popupWindow：以 anchorView 为内容（nPopWindow 为null时新建），宽度铺满、高度自适应，
     * 点击外部或返回键关闭，返回设置好的popupWindow
     */
    @Override
    public PopupWindow setPopupWindow(Context context, View anchorView, PopupWindow nPopWindow) {
        PopupWindow popupWindow = nPopWindow;
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
        }
        popupWindow.setContentView(anchorView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key dismiss the window, and outside-touch dismissal relies on a
        // background drawable, set here to transparent.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        return popupWindow;
    }

    /**
     * 在页面底部弹出网页内容
     *
     * @param ContentType 页面中作为弹出位置的控件id（找不到时以整个页面为准）
     * @param ItemTitle   网页地址
     */
    @Override
    public void commonWebviewPopup(int ContentType, Context context, String ItemTitle) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.common_popup_webview_layout, null);
        final PopupWindow popupWindow = setPopupWindow(context, popupView, null);
        // Replaces the WRAP_CONTENT height set by setPopupWindow; for example, a screen 1920
        // pixels tall gives 1280 pixels.
        popupWindow.setHeight(context.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        final TextView tvTitle = (TextView) popupView.findViewById(R.id.tvPopupWebTitle);
        popupView.findViewById(R.id.tvPopupWebClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        final WebView webView = (WebView) popupView.findViewById(R.id.webPopup);
        // The WebView lives only as long as this popup, so it is destroyed on every kind of
        // dismissal: the close button, an outside touch or the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                webView.destroy();
            }
        });
        new Common_ProjectUtil_Implement().setWebViewSetting(webView);
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new android.webkit.WebViewClient());
        // A null address leaves the page empty, but the popup is still shown.
        if (ItemTitle != null) {
            webView.loadUrl(ItemTitle);
        }
        View parent = null;
        // Only an Activity can supply an anchor view; with any other Context, parent stays null
        // and nothing is shown.
        if (context instanceof Activity) {
            parent = ((Activity) context).findViewById(ContentType);
            // When the id is not found in this Activity's layout, the window's decor view anchors
            // the popup instead.
            if (parent == null) {
                parent = ((Activity) context).getWindow().getDecorView();
            }
        }
        if (parent != null) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }
}
