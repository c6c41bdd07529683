/*
 * Shows a page in an AgentWeb-managed WebView. It copies the user's cookies into the WebView
 * before each load and registers the JavaScript bridge under the name "android". It records which
 * user id each load was made for, and on resume it syncs cookies again and reloads when the
 * logged-in user has changed. Link clicks are intercepted: tel: links open the dialer and
 * router-scheme links open native pages. Bridge calls arrive off the UI thread, so the share
 * button, the share sheet and the risk image are all moved onto the UI thread through a
 * main-looper Handler or runOnUiThread.
 */
package com.rd.zdbao.commonmodule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.customview.lib.DragImageView;
import com.just.agentweb.AgentWeb;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.Lintener.Common_WXShareLintener;
import com.rd.zdbao.commonmodule.MVP.Contract.Activity.Common_Act_WebView_Contract;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Activity.Common_Act_WebView_Presenter;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_WebView_Presenter_Javascript_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_WebView_Presenter_Javascript_Interface;
import com.rd.zdbao.commonmodule.Public.Common_RouterUrl;
import com.rd.zdbao.commonmodule.R;
import com.utlis.lib.ToastUtils;

import mvpdemo.com.unmeng_share_librarys.UmengShare;
import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * 类的用途：交互式WebView页面。
 * 参数："url" 要加载的地址，"barname" 标题（为空时显示网页的标题）。
 * 加载前同步用户的Cookie；网页通过 window.android 调用 Common_WebView_Presenter_Javascript_Implement。
 */
@Route("JinShangDaiRoute://jinShangDai/interactionWebView")
public class Common_Act_BaseAgentWebX5_View extends Common_BaseActivity<Common_Act_WebView_Contract.Presenter, Common_Act_WebView_Presenter> implements Common_Act_WebView_Contract.View {

    /**
     * Message codes for webViewHandler; only their being different from each other matters.
     */
    private static final int MSG_SHOW_SHARE = 4097;
    private static final int MSG_HIDE_SHARE = 4098;
    private static final int MSG_OPEN_SHARE = 4099;

    private String url = "";//网址
    private String barName = "";//页面名称
    private String loadUserId = "";//加载页面时的登录用户，登录状态变化后重新加载

    private FrameLayout lyWebParent;
    private RelativeLayout reyDragImageViewParent;
    private DragImageView cusDragImageView;
    private ImageView imgDragImageClose;

    private AgentWeb mAgentWeb;
    private Handler webViewHandler;
    /**
     * Starts as an empty bean and is replaced by setShareData, and the title-bar share button
     * sends whatever bean is here when it is clicked.
     */
    private UmengShareBean shareBean = new UmengShareBean();

    Common_ProjectUtil_Interface mProjectUtilInterface;
    Common_WebView_Presenter_Javascript_Interface mJavascriptInterface;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key falls back to "", and webViewLoadUrl then loads nothing.
        url = mBundle.getString("url", "");
        barName = mBundle.getString("barname", "");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.common_act_base_agentweb_layout);
    }

    @Override
    protected void initMyView() {
        lyWebParent = (FrameLayout) findViewById(R.id.lyWebParent);
        reyDragImageViewParent = (RelativeLayout) findViewById(R.id.reyDragImageViewParent);
        cusDragImageView = (DragImageView) findViewById(R.id.cusDragImageView);
        imgDragImageClose = (ImageView) findViewById(R.id.imgDragImageClose);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(barName, R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("分享");
        // The share button starts hidden and appears only after the page sends share data through
        // setShareData.
        tvRightTitleRight.setVisibility(View.GONE);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void init() {
        mProjectUtilInterface = new Common_ProjectUtil_Implement();
        mJavascriptInterface = new Common_WebView_Presenter_Javascript_Implement(context, this);
        // This Handler runs on the main looper, so bridge-thread callers can change the title bar
        // and open the share sheet on the UI thread.
        webViewHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SHOW_SHARE:
                        tvRightTitleRight.setVisibility(View.VISIBLE);
                        break;
                    case MSG_HIDE_SHARE:
                        tvRightTitleRight.setVisibility(View.GONE);
                        break;
                    case MSG_OPEN_SHARE:
                        UmengShareBean bean = (UmengShareBean) msg.obj;
                        // The share sheet is opened with the fields of the bean carried in
                        // msg.obj.
                        new UmengShare().openShare(context, bean.getShareTitle(), bean.getShareContent(), bean.getShareLink(), bean.getShareImg(), new Common_WXShareLintener());
                        break;
                }
            }
        };

        // go(null) builds the WebView without loading anything, so the first load waits for the
        // cookie sync in webViewLoadUrl.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(lyWebParent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                        // A true return stops the WebView from loading the link itself.
                        return overrideUrlLoading(loadUrl);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // A title given in the bundle takes priority; the page title fills
                        // tvMainTitle only when barname was empty.
                        if (TextUtils.isEmpty(barName) && title != null) {
                            tvMainTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(null);
        // WebView settings are applied before any URL is loaded.
        mProjectUtilInterface.setWebViewSetting(mAgentWeb.getWebCreator().getWebView());
        // The bridge object is registered before the first load, so the page's scripts can find
        // window.android from the start.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", mJavascriptInterface);

        // The first load goes through the same cookie-sync path as any later load.
        webViewLoadUrl(url);
    }

    /**
     * 拨号地址打开拨号界面，路由地址打开对应页面，其余在本页面加载
     */
    private boolean overrideUrlLoading(String loadUrl) {
        // For a null link, false is returned so the WebView handles it as usual.
        if (loadUrl == null) {
            return false;
        }
        if (loadUrl.startsWith("tel:")) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(loadUrl)));
            } catch (ActivityNotFoundException e) {
                ToastUtils.WarnImageToast(context, "无法拨打电话");
            }
            return true;
        }
        // Case-insensitive prefix match against the router scheme, so a link starting with
        // ROUTER_HTTP in any letter case opens a native page.
        if (loadUrl.regionMatches(true, 0, Common_RouterUrl.ROUTER_HTTP, 0, Common_RouterUrl.ROUTER_HTTP.length())) {
            getIntentTool().intent_RouterTo(context, loadUrl);
            return true;
        }
        // Everything else, such as http and https links, loads in this WebView.
        return false;
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
        imgDragImageClose.setOnClickListener(this);
        cusDragImageView.setOnTouchUpListener(new DragImageView.TouchUpListener() {
            @Override
            public void doAfterTouchUp() {
                //刷新，避免拖动后留下残影
                reyDragImageViewParent.invalidate();
            }
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title-bar button is matched by reference and the close image by id.
        if (v == tvRightTitleRight) {
            openShare(shareBean);
        } else if (v.getId() == R.id.imgDragImageClose) {
            reyDragImageViewParent.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //网页可以后退时先后退
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
            //登录状态变化（如网页调用了登录）后，同步新的Cookie并重新加载
            if (!loadUserId.equals(getLoginUserId())) {
                // Example: the page was loaded while logged out (loadUserId ""), the user logs in
                // through toLogin and comes back as "42", so the ids differ and the page reloads
                // with new cookies.
                reload();
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // Pending messages are dropped, so no share sheet opens and no title-bar change happens
        // after the activity is destroyed.
        webViewHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Follows the same rule as the bridge's getUserID and returns "" when logged out or when the
     * id is null.
     */
    private static String getLoginUserId() {
        Common_UserInfoBean userInfoBean = Common_Application.getInstance().getUseInfoVo();
        return (userInfoBean == null || userInfoBean.getUserId() == null) ? "" : userInfoBean.getUserId();
    }

    @Override
    public void reload() {
        // The user id is recorded before the sync, so the next onResume with the same user does
        // not reload again.
        loadUserId = getLoginUserId();
        mProjectUtilInterface.syncCookie(context, url, new Common_ProjectUtil_Implement.SyncCookieListener() {
            @Override
            public void onResult(boolean isSucc) {
                if (isSucc) {
                    // The page reloads only after a successful cookie sync; if the sync fails, the
                    // current page stays as it is.
                    mAgentWeb.getUrlLoader().reload();
                }
            }
        });
    }

    @Override
    public void webViewLoadUrl(final String loadUrl) {
        // An empty address does nothing, and url and loadUserId keep their old values.
        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }
        // The address is stored so that reload syncs cookies for the latest page.
        url = loadUrl;
        loadUserId = getLoginUserId();
        mProjectUtilInterface.syncCookie(context, loadUrl, new Common_ProjectUtil_Implement.SyncCookieListener() {
            @Override
            public void onResult(boolean isSucc) {
                if (isSucc) {
                    mAgentWeb.getUrlLoader().loadUrl(loadUrl);
                }
            }
        });
    }

    @Override
    public Common_WebView_Presenter_Javascript_Interface getJavascriptInterface() {
        return mJavascriptInterface;
    }

    @Override
    public Handler getHandler() {
        return webViewHandler;
    }

    @Override
    public void openShare(UmengShareBean shareParameterBean) {
        // Sent through the handler, so the share sheet opens on the UI thread whether the call
        // comes from a click or from a bridge call.
        Message message = webViewHandler.obtainMessage(MSG_OPEN_SHARE, shareParameterBean);
        webViewHandler.sendMessage(message);
    }

    @Override
    public void setShareData(String shareJsonStr) {
        try {
            JSONObject json = JSONObject.parseObject(shareJsonStr);
            // A null parse result returns here, and the old shareBean and button state stay as
            // they were.
            if (json == null) {
                return;
            }
            shareBean = new UmengShareBean();
            shareBean.setShareLink(json.getString("link"));
            shareBean.setShareTitle(json.getString("title"));
            shareBean.setShareContent(json.getString("content"));
            shareBean.setShareImg(json.getString("iconUrl"));
            // The button appears if any of link, title or content is non-empty. Example:
            // {"iconUrl":"a.png"} alone hides it, while {"title":"x"} shows it.
            if (!TextUtils.isEmpty(shareBean.getShareLink()) || !TextUtils.isEmpty(shareBean.getShareTitle())
                    || !TextUtils.isEmpty(shareBean.getShareContent())) {
                showAcbarBtnShare();
            } else {
                hideAcbarBtnShare();
            }
        } catch (JSONException e) {
            // Malformed JSON hides the button and leaves shareBean as it was.
            hideAcbarBtnShare();
        }
    }

    @Override
    public void showAcbarBtnShare() {
        webViewHandler.sendEmptyMessage(MSG_SHOW_SHARE);
    }

    @Override
    public void hideAcbarBtnShare() {
        webViewHandler.sendEmptyMessage(MSG_HIDE_SHARE);
    }

    @Override
    public void showRiskDragImageView(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bitmap was prepared earlier by loadRiskBitMap on the bridge thread, and a
                // null result means that fetch failed.
                Bitmap bitmap = mPresenter.getRiskBitMap(path);
                if (bitmap == null) {
                    ToastUtils.WarnImageToast(context, "图片加载失败");
                    return;
                }
                reyDragImageViewParent.setVisibility(View.VISIBLE);
                cusDragImageView.setImageBitmap(bitmap);
                // The drag view is given this activity after the bitmap is set.
                cusDragImageView.setmActivity(Common_Act_BaseAgentWebX5_View.this);
            }
        });
    }

    /**
     * 产品说明书：地址在新的页面中打开
     */
    @Override
    public void productInstruction(String borrowId) {
        // borrowId is passed on as an address with a fixed title, and urlIntentJudge decides how
        // to open it.
        mProjectUtilInterface.urlIntentJudge(context, borrowId, "产品说明书");
    }
}
