/*
 * Hosts a child AgentWeb fragment inside framWeb and wires it to this view. When the child reports
 * that loading has finished, this class keeps the AgentWeb and exposes a JavaScript object to page
 * scripts under the name android. Bundle arguments supply the url and share fields. Loads and
 * reloads first sync cookies for the url and only navigate when the sync succeeds. Share requests
 * travel through a Handler built in init to open the Umeng share dialog. Lifecycle calls are
 * forwarded to the AgentWeb, EventBus is registered in onResume and unregistered in onDestroy, and
 * a sticky login event triggers a reload.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.customview.lib.DragImageView;
import com.just.agentweb.AgentWeb;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.Lintener.Common_Fra_BaseAgentWebLoadFinishListener;
import com.rd.zdbao.commonmodule.Lintener.Common_WXShareLintener;
import com.rd.zdbao.commonmodule.MVP.Contract.Activity.Common_Act_WebView_Contract;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_SyncCookie_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Activity.Common_Act_WebView_Presenter;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_WebView_Presenter_Javascript_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_WebView_Presenter_Javascript_Interface;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Fragment.Common_Fra_BaseAgentWeb;
import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_Application_Utils;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseNoToolbarFragment;
import com.utlis.lib.Textutils;

import mvpdemo.com.unmeng_share_librarys.UmengShare;
import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共基础WebViewFragment
 */

@SuppressLint("ValidFragment")
public class JinShangDai_4_Fra_BaseAgentWebX5_View extends JinShangDai_4_Module_BaseNoToolbarFragment<Common_Act_WebView_Contract.Presenter, Common_Act_WebView_Presenter> implements Common_Act_WebView_Contract.View {
    private FrameLayout mFrameLayout;
    private FragmentManager mFragmentManager;
    private String marker = "";
    private String url;//网址
    private String shareLink;//分享链接
    private String shareTitle;//分享标题
    private String shareContent;//分享内容
    private String shareImage;//分享图片url
    private String bar_name;//页面名称
    private int index;
    private String type;
    /**
     * Replaced with a new Message on each send, so it holds only the most recently posted one.
     */
    Message mMessage;
    Handler webViewHandle;
    /**
     * Null until the child fragment reports that loading has finished; the lifecycle methods check
     * it before forwarding calls.
     */
    private AgentWeb mAgentWeb;
    Common_Fra_BaseAgentWeb mCommonBaseAgentWebX5Fragment;

    private DragImageView cusDragImageView;
    private RelativeLayout reyDragImageViewParent;
    private ImageView imgDragImageClose;

    Common_ProjectUtil_Interface mProjectUtil_presenter_implement;
    Common_WebView_Presenter_Javascript_Interface mMainWebView_presenter_javascript_interface;

    public JinShangDai_4_Fra_BaseAgentWebX5_View() {
    }

    /**
     * Applies the bundle as arguments only when it is non-null; a null bundle leaves the fragment
     * without arguments.
     */
    public JinShangDai_4_Fra_BaseAgentWebX5_View(Bundle bundle) {
        if (bundle != null) setArguments(bundle);
    }

    private void openFragment(Common_Fra_BaseAgentWebLoadFinishListener mWebLoadFinishListeners) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The child is added with its class name as tag and receives the same mBundle; commit() is
        // asynchronous, so the child is not yet attached when this method returns.
        ft.add(R.id.framWeb, mCommonBaseAgentWebX5Fragment = Common_Fra_BaseAgentWeb.getInstance(mBundle, null, mWebLoadFinishListeners), Common_Fra_BaseAgentWeb.class.getName());
        ft.commit();
    }

    @Override
    protected void initMyView() {
        mFrameLayout = (FrameLayout) public_view.findViewById(com.rd.zdbao.jsdfour.R.id.framWeb);
        // These three views are looked up in the host activity, not in this fragment's layout, so
        // the activity must contain these ids; setListeners and showRiskDragImageView use them
        // without null checks.
        cusDragImageView = (DragImageView) getActivity().findViewById(com.rd.zdbao.jsdfour.R.id.cusDragImageView);
        reyDragImageViewParent = (RelativeLayout) getActivity().findViewById(com.rd.zdbao.jsdfour.R.id.reyDragImageViewParent);
        imgDragImageClose = (ImageView) getActivity().findViewById(com.rd.zdbao.jsdfour.R.id.imgDragImageClose);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(com.rd.zdbao.jsdfour.R.layout.jinshangdai_4_fra_base_agentweb, null);
    }

    @Override
    protected void init() {
        // Window setup: translucent pixel format, pan instead of resize when the keyboard opens,
        // keyboard hidden at start, and a white background.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getActivity().getWindow().setBackgroundDrawableResource(R.color.white);
        // Both helpers are created before openFragment, because the load-finish callback registers
        // the JavaScript object and the URL methods rely on the cookie helper.
        mProjectUtil_presenter_implement = new Common_ProjectUtil_Implement();
        mMainWebView_presenter_javascript_interface = new Common_WebView_Presenter_Javascript_Implement(context, this);

        initHandler();

        mFragmentManager = getChildFragmentManager();
        openFragment(new Common_Fra_BaseAgentWebLoadFinishListener() {
            @Override
            public void onLoadFinishListener(AgentWeb mAgentWebs) {
                // Keeps the AgentWeb handed over by the child and registers the JavaScript object
                // under the name android; a null AgentWeb is stored, but nothing is registered.
                mAgentWeb = mAgentWebs;
                if (mAgentWeb != null) {
                    mAgentWeb.getJsInterfaceHolder().addJavaObject("android", mMainWebView_presenter_javascript_interface);
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        cusDragImageView.setOnTouchUpListener(new DragImageView.TouchUpListener() {
            @Override
            public void doAfterTouchUp() {
                reyDragImageViewParent.invalidate();
            }
        });

        imgDragImageClose.setOnClickListener(this);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // Missing keys default to empty strings and index defaults to 0; shareImage is not read
        // here and is only set by setShareData.
        bar_name = mBundle.getString("barname", "");
        url = mBundle.getString("url", "");
        shareLink = mBundle.getString("shareLink", "");
        shareTitle = mBundle.getString("shareTitle", "");
        shareContent = mBundle.getString("shareContent", "");
        marker = mBundle.getString("marker", "");
        index = mBundle.getInt("index", 0);
        type = mBundle.getString("type", "");
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        //分享handler，必须在主线程中创建
        //主要处理子线程的UI处理
        webViewHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                obtainMessage();

                UmengShareBean openShareImage;
                // Only what 4099 is acted on; its obj must be the UmengShareBean placed there by
                // openShare, and the share dialog opens on the thread that owns this Handler.
                switch (msg.what) {
                    case 4099:
                        openShareImage = (UmengShareBean) msg.obj;
                        new UmengShare().openShare(context, openShareImage.getShareTitle(), openShareImage.getShareContent(), openShareImage.getShareLink(), openShareImage.getShareImg(), new Common_WXShareLintener());
                        break;
                }
            }
        };
    }

    //重载，获取新的cookie
    @Override
    public void reload() {
        // Cookies are synced for the stored url first; the current page reloads only when the sync
        // reports success, and otherwise nothing happens.
        mProjectUtil_presenter_implement.syncCookie(context, url, new Common_ProjectUtil_Implement.SyncCookieListener() {
            @Override
            public void onResult(boolean isSucc) {
                if (isSucc) {
                    mAgentWeb.getUrlLoader().reload();
                }
            }
        });
    }

    @Override
    public void webViewLoadUrl(final String url) {
        // Null or empty values are ignored. Otherwise the given url is stored and loaded with
        // fresh cookies.
        if (url == null || url.isEmpty()) {
            return;
        }

        // Stored before syncing so that a later reload() syncs cookies for this url.
        this.url = url;
        mProjectUtil_presenter_implement.syncCookie(context, url, new Common_ProjectUtil_Implement.SyncCookieListener() {
            @Override
            public void onResult(boolean isSucc) {
                if (isSucc) {
                    mAgentWeb.getUrlLoader().loadUrl(url);
                }
            }
        });
    }

    //获取js接口
    @Override
    public Common_WebView_Presenter_Javascript_Interface getJavascriptInterface() {
        return mMainWebView_presenter_javascript_interface;
    }

    //获取handler
    @Override
    public Handler getHandler() {
        return webViewHandle;
    }

    @Override
    public void openShare(UmengShareBean shareParameterBean) {
        // Passing the bean through the Handler moves the share call onto the Handler's thread, so
        // this method can be called from a background thread.
        mMessage = new Message();
        mMessage.what = 4099;
        mMessage.obj = shareParameterBean;
        webViewHandle.sendMessage(mMessage);
    }

    @Override
    public void setShareData(String shareJsonStr) {
        try {
            // Reads link, title, content and iconUrl; the share button is shown if any of the
            // first three is non-empty, so {"iconUrl":"a.png"} alone hides it. A JSONException
            // from parsing is swallowed and leaves all four fields unchanged.
            JSONObject json = JSONObject.parseObject(shareJsonStr);
            shareLink = json.getString("link");
            shareTitle = json.getString("title");
            shareContent = json.getString("content");
            shareImage = json.getString("iconUrl");
            if ((shareLink != null && !shareLink.equals("")) || (shareTitle != null && !shareTitle.equals(""))
                    || (shareContent != null && !shareContent.equals(""))) {
                showAcbarBtnShare();
            } else {
                hideAcbarBtnShare();
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void showAcbarBtnShare() {
        mMessage = new Message();
        mMessage.what = 4097;
        webViewHandle.sendMessage(mMessage);

    }

    @Override
    public void hideAcbarBtnShare() {
        mMessage = new Message();
        mMessage.what = 4098;
        webViewHandle.sendMessage(mMessage);

    }

    @Override
    public void showRiskDragImageView(final String path) {
        // The view updates run on the UI thread, so callers may invoke this from any thread;
        // context is cast to Activity, so it must be one.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reyDragImageViewParent.setVisibility(View.VISIBLE);
                cusDragImageView.setImageBitmap(mPresenter.getRiskBitMap(path));
                cusDragImageView.setmActivity((Activity) context);
            }
        });
    }

    @Override
    public void productInstruction(String borrowId) {
        // uid is null when there is no user info object; TextUtils.isEmpty treats null and empty
        // alike, and either case routes to the login screen instead.
        String uid = JinShangDai_4_Module_Application_Utils.getApplication().getUseInfoVo() == null ? null
                : JinShangDai_4_Module_Application_Utils.getApplication().getUseInfoVo().getUserId();
        if (TextUtils.isEmpty(uid)) {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
        } else {
            if (Textutils.checkStringNoNull(type) && "1".equals(type)) {
                // Example: borrowId 5 and type "1" give JSD_4_PRODUCT_INSTRO + "&&id=5&&type=1". Any
                // other type drops the type part.
                url = Common_WeiXinHttpPath.JSD_4_PRODUCT_INSTRO + "&&id=" + borrowId + "&&type=" + type;
            } else {
                url = Common_WeiXinHttpPath.JSD_4_PRODUCT_INSTRO + "&&id=" + borrowId;
            }
            // The built url overwrites this fragment's url field and is written into mBundle,
            // which is then passed on to the interaction web view route.
            mBundle.putString("url", url);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", mBundle);
        }
    }

    @Override
    public void onDestroy() {
        // The AgentWeb is destroyed before super.onDestroy(), and EventBus is unregistered
        // afterwards only if it is still registered.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        // Cleared before super.onResume() runs; the AgentWeb also resumes before the base class
        // does.
        isShowSystemBarTintManager = false;
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // The guard keeps repeated resumes from registering twice; because both subscribers are
        // sticky, an event posted earlier is delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void syncCookieSuccess(Common_SyncCookie_EventBus eventBus) {
        if (eventBus.isSyncCookie()) {
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void longinSuccess(Common_LoginSuccess_EventBus eventBus) {
        // Reloads with fresh cookies only after a successful login that is not yet marked as
        // received.
        if (eventBus.isLoginSuccess() && !eventBus.isReceive()) {
            reload();
        }
    }
}
