/*
 * Hosts an investment tender's detail page in a WebView inside a fragment and bridges that page to
 * native features. getBundleValues reads the tender id, page address and type flags; init then
 * builds the helpers and calls setWebView, which applies settings and clients and loads the page
 * only after a cookie sync succeeds. The nested WebViewClient routes each link to login, the
 * dialer, this WebView or an outside browser. The nested WebChromeClient turns page file-upload
 * requests into a camera-or-album popup. EventBus login and cookie events, received while the
 * fragment is resumed, sync cookies again or reload the page.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.customview.lib.DragImageView;
import com.rd.zdbao.child.Base.JsdChild_Application_Utils;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HostPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Contract.Activity.Common_Act_WebView_Contract;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_CookieMapBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_SyncCookie_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Activity.Common_Act_WebView_Presenter;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_WebView_Presenter_Javascript_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_WebView_Presenter_Javascript_Interface;
import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.MediaUtils;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.pop.PopListWin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class JsdChild_Fragment_TenderDetailWebview extends JsdChild_BaseNoToolbarFragment<Common_Act_WebView_Contract.Presenter, Common_Act_WebView_Presenter> implements Common_Act_WebView_Contract.View {
    /**
     * Read from the arguments in getBundleValues; productInstruction uses them to build the
     * product-description address.
     */
    private String tenderId;
    private String borrowType;
    private String type;

    /**
     * Assigned nowhere in this class.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private SampleWebChromeClient xwebchromeclient;

    //选择图片的回调
    ValueCallback mUploadMessage;

    Common_ProjectUtil_Interface mProjectUtil_presenter_implement;

    private PopListWin popSelectImgListWin;

    private RelativeLayout reyDragImageViewParent;

    private DragImageView cusDragImageView;         //拖动的风险源
    private ImageView imgDragImageClose;             //关闭按钮
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Hides the whole drag-image overlay rather than just the close button.
        if (view.getId() == R.id.imgDragImageClose) {
            reyDragImageViewParent.setVisibility(View.GONE);
        }
    }

    public static JsdChild_Fragment_TenderDetailWebview newInstance(Bundle bundle) {
        JsdChild_Fragment_TenderDetailWebview ContractWebViewView = new JsdChild_Fragment_TenderDetailWebview();
        ContractWebViewView.setArguments(bundle);
        return ContractWebViewView;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            tenderId = mBundle.getString("tenderId", "");
            url = mBundle.getString("url", "");
            // Renames every occurrence of the text tenderId, so a url ending in ?tenderId=5
            // becomes ?id=5.
            url = url.replace("tenderId","id");
            type = mBundle.getString("type", "");
            borrowType = mBundle.getString("borrowType", "");

            // With no page to show the host screen is closed; when the bundle itself is null, url
            // stays null.
            if (TextUtils.isEmpty(url)) {
                FinishA();
            }
        }
    }

    WebView webView;
    String url;

    @Override
    protected void initMyView() {
        webView = (WebView) public_view.findViewById(R.id.webView);

        // These three views are looked up in the host activity, not in this fragment's layout, so
        // the activity's layout must contain the common module's drag-image views or setListeners
        // will fail on null.
        cusDragImageView = (DragImageView) getActivity().findViewById(com.rd.zdbao.commonmodule.R.id.cusDragImageView);
        reyDragImageViewParent = (RelativeLayout) getActivity().findViewById(com.rd.zdbao.commonmodule.R.id.reyDragImageViewParent);
        imgDragImageClose = (ImageView) getActivity().findViewById(com.rd.zdbao.commonmodule.R.id.imgDragImageClose);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_tenderdetail_webview, null);
    }

    @Override
    protected void init() {

        //设置 默认沉浸式
        isShowSystemBarTintManager = true;

        //初始化工具类
        mProjectUtil_presenter_implement = new Common_ProjectUtil_Implement();

        //初始化 webView方法
        mMainWebView_presenter_javascript_interface = new Common_WebView_Presenter_Javascript_Implement(context, this);

        //设置webview
        setWebView(webView, url);
    }

    @Override
    protected void setListeners() {
        // DragImageView calls this once the finger lifts after a drag.
        cusDragImageView.setOnTouchUpListener(new DragImageView.TouchUpListener() {
            @Override
            public void doAfterTouchUp() {
                //必须刷新一下,才 不会残影
                reyDragImageViewParent.invalidate();
            }
        });
        //图片拖动的关闭
        imgDragImageClose.setOnClickListener(this);
    }

    Common_WebView_Presenter_Javascript_Interface mMainWebView_presenter_javascript_interface;

    /**
     * 1.同步完后再加载页面
     * 2.同步完后刷新页面
     *
     * @param mWebView
     * @param Url
     */
    public void setWebView(final WebView mWebView, String Url) {

        //设置WebView属性
        initWebView(mWebView);

        //同步cookie
        mProjectUtil_presenter_implement.syncCookie(context, url, new Common_ProjectUtil_Implement.SyncCookieListener() {

            @Override
            public void onResult(boolean isSucc) {

                if (isSucc) {

                    //加载地址
                    L.e("=====url====", url);
                    mWebView.loadUrl(url);
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public void initWebView(WebView mWebView) {

        // The helper returns the configured WebView, and every later step is applied to that
        // returned instance.
        WebView settedWebView = mProjectUtil_presenter_implement.setWebViewSetting(mWebView);

        // 加载webviewjavaScript
        settedWebView.addJavascriptInterface(mMainWebView_presenter_javascript_interface, "android");

        // 设置setWebViewClient
        settedWebView.setWebViewClient(new SampleWebViewClient());

        // 设置WebChromeClient
        xwebchromeclient = new SampleWebChromeClient();
        settedWebView.setWebChromeClient(xwebchromeclient);

        //下载监听
        settedWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * 启动拍照、相册
     */
    private void selectImage() {

        // The popup is built once and reused, but its items and listener are set again on every
        // call.
        if (popSelectImgListWin == null) {
            popSelectImgListWin = new PopListWin((Activity) context);
        }
        popSelectImgListWin.setListData(Arrays.asList("拍照", "从手机相册选择", "取消"));

        popSelectImgListWin.show(webView);

        popSelectImgListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {

            @Override
            public void onSelectClickListener(boolean isSelected, String item, int index) {

                // Indexes follow the list above: 0 camera, 1 album, 2 cancel. For 0 and 1 the
                // upload callback stays pending; on cancel the page gets null so its file input is
                // freed and the callback is cleared.
                if (index == 0) {
                    MediaUtils.openMedia(context, true, false);
                } else if (index == 1) {
                    MediaUtils.openMedia(context, false, false);
                } else {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        });
    }


    //表示用户完成一次H5页面操作逻辑之后点击关闭，自动关闭本页面。
    public void finishAct() {
        FinishA();
    }

    ///重新加载WEB
    @Override
    public void reload() {
        webView.reload();
    }

    /**
     * Android开启登录界面
     */
    public void upLoginOnAndroid() {

        // No user info means not logged in, so the native login route opens; otherwise cookies for
        // the current url are synced and the page reloads to pick up the session.
        if (Common_Application.getInstance().getUseInfoVo() == null) {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");

        } else {

            //同步cookie
            mProjectUtil_presenter_implement.syncCookie(context, url, new Common_ProjectUtil_Implement.SyncCookieListener() {

                @Override
                public void onResult(boolean isSucc) {

                    if (isSucc) {
                        //刷新页面
                        webView.reload();
                    }
                }
            });
        }
    }

    @Override
    public void webViewLoadUrl(String url) {

        if (url != null && url.isEmpty()) {

        }
    }

    /**
     * 是否处于自定义视图中，固定返回 false
     *
     * @return
     */
    public boolean inCustomView() {
        // No custom full-screen view is ever shown, because onShowCustomView below does nothing.
        return false;
    }

    /**
     * 退出自定义视图
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The check guards against double registration, since onResume runs each time the fragment
        // returns. Both subscribers are sticky, so the last posted cookie or login event is
        // delivered right at registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //刷新
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        //保证下次webview刷新重新加载h5(以防止本地和h5账号不一致)
        CookieSyncManager.createInstance(getActivity());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();

        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }

        // 解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 打开产品说明页
     *
     * @param borrowId
     */
    @Override
    public void productInstruction(String borrowId) {

        // Nothing happens without a logged-in user id. When type contains "1" the address uses the
        // borrowId passed in, with borrowType before uid; otherwise it uses the stored tenderId.
        // The built address replaces the url field and is passed on to the interaction WebView
        // screen.
        String uid = JsdChild_Application_Utils.getApplication().getUseInfoVo() == null ? null
                : JsdChild_Application_Utils.getApplication().getUseInfoVo().getUserId();
        if (!TextUtils.isEmpty(uid)) {

            if (!TextUtils.isEmpty(type) && type.contains("1")) {
                url = Common_WeiXinHttpPath.JSD_4_PRODUCT_INSTRO + "?app=app&id=" + borrowId + "&borrowType=" + borrowType + "&uid="
                        + uid;
            } else {
                url = Common_WeiXinHttpPath.JSD_4_PRODUCT_INSTRO + "?app=app&id=" + tenderId + "&uid=" + uid + "&borrowType=" + borrowType;
            }
            mBundle.putString("url", url);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", mBundle);
        }
    }

    @Override
    public void openShare(UmengShareBean shareParameterBean) {

    }

    @Override
    public void setShareData(String shareJsonStr) {

    }

    @Override
    public void showAcbarBtnShare() {

    }

    @Override
    public void hideAcbarBtnShare() {

    }

    //返回 WebView.js 对象
    @Override
    public Common_WebView_Presenter_Javascript_Interface getJavascriptInterface() {
        return mMainWebView_presenter_javascript_interface;
    }

    //返回主线程的 Handler
    @Override
    public Handler getHandler() {
        return null;
    }

    @Override
    public void showRiskDragImageView(final String path) {


        // The bitmap is fetched twice, once to check it exists and once to show it. Posting to the
        // UI thread lets this run even when called off the main thread.
        if (mPresenter.getRiskBitMap(path) != null) {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {

                            //1.显示 图片
                            reyDragImageViewParent.setVisibility(View.VISIBLE);

                            //2.设置图片
                            cusDragImageView.setImageBitmap(mPresenter.getRiskBitMap(path));

                            cusDragImageView.setmActivity((Activity) context);
                        }
                    }
            );
        }
    }

    /**
     * 刷新cookie
     *
     * @param eventBus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void syncCookieSuccess(Common_SyncCookie_EventBus eventBus) {

        // Only a successful sync reloads; a false flag is ignored.
        if (eventBus.isSyncCookie()) {

            reload();
        }
    }

    /**
     * 登录成功回来的 刷新android,h5 cookie
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void longinSuccess(Common_LoginSuccess_EventBus mCommon_LoginSuccess_EventBus) {

        // Acts only on a successful login whose event is not marked as received, then syncs
        // cookies for the current url and reloads once the sync succeeds.
        if (mCommon_LoginSuccess_EventBus.isLoginSuccess() && !mCommon_LoginSuccess_EventBus.isReceive()) {

            //同步cookie
            mProjectUtil_presenter_implement.syncCookie(context, url, new Common_ProjectUtil_Implement.SyncCookieListener() {

                @Override
                public void onResult(boolean isSucc) {

                    if (isSucc) {
                        //重新加载
                        webView.reload();
                    }
                }
            });
        }
    }

    private class SampleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.e("=====shouldOverrideUrlLoading====", url);
            boolean flag = false;

            if (url == null || url.equals("")) {
                flag = false;
            } else {
                flag = true;
                // The page asks for native login through this fixed address, so it is never
                // loaded.
                if (url.trim().equals("ddt://ation/login")) {
                    upLoginOnAndroid();
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {

                    // For the two login hosts, cookies cached in shared preferences under the
                    // link's host are copied into the WebView cookie store before loading, so the
                    // login page sees the app's session. Cookies are set on the matching host's
                    // root address.
                    if (url.startsWith("http://login-one.example") || url.startsWith("http://login-two.example")) {

                        try {

                            URL myUrl = new URL(url);
                            // Builds a SharePre on the cookie-cache file, presumably so that the
                            // read on the next line uses that file.
                            new SharePre(context, Common_SharedPreferences_Key.COOKIE_CACHE, Context.MODE_PRIVATE);
                            Common_CookieMapBean cookieMapBean = Common_SharePer_UserInfo.sharePre_GetCookieCache();

                            if (cookieMapBean != null) {

                                HashSet<String> hosts_cookie = (HashSet<String>) cookieMapBean.getCookieMap().get(myUrl.getHost());
                                if (hosts_cookie != null && hosts_cookie.size() > 0) {

                                    CookieManager cookieManager = CookieManager.getInstance();
                                    cookieManager.setAcceptCookie(true);
                                    for (String cookie : hosts_cookie) {

                                        if (url.startsWith("http://login-one.example")) {
                                            cookieManager.setCookie("http://login-one.example/", cookie);
                                        } else {
                                            cookieManager.setCookie("http://login-two.example/", cookie);
                                        }
                                    }
                                }
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                    //这是一个网络的网页：本平台的网页直接在本应用的网络控件里显示，其他网站的网页交给浏览器，不让它们调用本应用的接口
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        String host = Uri.parse(url).getHost();
                        // A host passes when it ends with the part of Common_HostPath.HOSTS from
                        // its first dot on; for a HOSTS of app.site.org that is .site.org, so
                        // m.site.org loads here. Other sites open in the browser, keeping them
                        // away from the "android" bridge.
                        if (host != null && (host.endsWith(Common_HostPath.HOSTS.substring(Common_HostPath.HOSTS.indexOf(".")))
                                || url.startsWith("http://login-one.example") || url.startsWith("http://login-two.example"))) {
                            view.loadUrl(url);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                }
            }
            return flag;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            L.e("url:", url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class SampleWebChromeClient extends WebChromeClient {

        /**
         * Left empty, so video full-screen requests show nothing; see inCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

        }

        @Override
        public void onHideCustomView() {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * The three openFileChooser forms are not overrides; older Android releases call them by
         * name. Each first answers any earlier pending callback with null so that page request
         * does not hang, then stores the new one and shows the picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;

            selectImage();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            selectImage();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            selectImage();
        }

        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = filePathCallback;

            selectImage();
            return true;
        }

    }
}
