/*
 * Exposes app functions to page JavaScript, with methods called on the WebView's bridge thread
 * rather than the UI thread. Methods that open a page or touch the view post a Runnable to a
 * main-looper Handler. Value getters and the EventBus post run directly on the calling thread and
 * return at once. The logged-in user comes from the application singleton, and native pages open
 * through IntentUtil routes. Display work goes back to the Common_Act_WebView_Contract.View given
 * at construction, and that view is null-checked before every use.
 */
package com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Contract.Activity.Common_Act_WebView_Contract;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_RishAssessmentResult_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Activity.Common_Act_WebView_Presenter;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_WebView_Presenter_Javascript_Interface;
import com.rd.zdbao.commonmodule.Public.Common_RouterUrl;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

import mvpdemo.com.unmeng_share_librarys.UmengShareBean;

/**
 * 类的用途：提供给网页的js接口（网页中以 window.android 调用）。
 * js接口在WebView的子线程中调用，涉及页面的操作都转到主线程执行。
 */
public class Common_WebView_Presenter_Javascript_Implement implements Common_WebView_Presenter_Javascript_Interface {

    private Context context;
    private Common_Act_WebView_Contract.View mView;
    private IntentUtil intentUtil = new IntentUtil();
    /**
     * Bound to the main looper when the object is created, so posted work runs on the UI thread
     * whichever thread the bridge call arrives on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * context is used for routing and for the package lookup; view is null-checked before every
     * use below.
     */
    public Common_WebView_Presenter_Javascript_Implement(Context context, Common_Act_WebView_Contract.View view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * 打开登录页面
     */
    @JavascriptInterface
    @Override
    public void toLogin() {
        // Page routing is posted to the main thread instead of being started from the bridge
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                intentUtil.intent_RouterTo(context, Common_RouterUrl.USERINFO_LogingRouterUrl);
            }
        });
    }

    /**
     * 当前登录用户的id，未登录时返回""
     */
    @JavascriptInterface
    @Override
    public String getUserID() {
        Common_UserInfoBean userInfoBean = Common_Application.getInstance().getUseInfoVo();
        // A missing user and a user without an id both map to the empty string, so JavaScript
        // always gets a string back.
        if (userInfoBean == null || userInfoBean.getUserId() == null) {
            return "";
        }
        return userInfoBean.getUserId();
    }

    /**
     * app的版本号（versionCode）
     */
    @JavascriptInterface
    @Override
    public int getVersion() {
        try {
            // Looks up this app's own package, and the catch returns 0, so the page gets a number
            // either way.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 新手标：打开标的详情
     *
     * @param i 标的id
     * @param j 标的类型
     */
    @JavascriptInterface
    @Override
    public void getNewHand(final String i, final String j) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // i and j are passed on unchanged as strings under the keys "tenderId" and "type".
                Bundle bundle = new Bundle();
                bundle.putString("tenderId", i);
                bundle.putString("type", j);
                intentUtil.intent_RouterTo(context, Common_RouterUrl.MONEYMANAGEMENT_TenderDetailActivityRouterUrl, bundle);
            }
        });
    }

    /**
     * 风险评测结果：通过 EventBus 通知评测页面和私募首页
     *
     * @param isValuation 是否已完成评测
     * @param grade       评测等级
     */
    @JavascriptInterface
    @Override
    public void setRiskEvaluationResult(boolean isValuation, int grade) {
        // The event is posted straight from the bridge thread without the main handler, and it
        // carries isValuation.
        EventBus.getDefault().post(new Common_RishAssessmentResult_EventBus(isValuation));
    }

    /**
     * 打开产品说明书
     */
    @JavascriptInterface
    @Override
    public void productInstruction(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.productInstruction(url);
                }
            }
        });
    }

    /**
     * 显示风险提示图片（先在当前子线程中取到图片，再交给页面显示）
     *
     * @param s 图片地址
     */
    @JavascriptInterface
    @Override
    public void setRiskCtrlDiolog(final String s) {
        // The image is fetched here on the bridge thread, before posting, so the fetch does not
        // block the UI thread. showRiskDragImageView later gets the bitmap through the presenter's
        // getRiskBitMap with the same path.
        Common_Act_WebView_Presenter.loadRiskBitMap(s);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.showRiskDragImageView(s);
                }
            }
        });
    }

    /**
     * 邀请好友：分享邀请页面
     *
     * @param type        分享类型
     * @param title       分享标题
     * @param description 分享内容
     */
    @JavascriptInterface
    @Override
    public void setInviteFriendDialog(String type, String title, String description) {
        // The bean is filled on the bridge thread, and only the hand-off to the view is posted;
        // the link is always the fixed invite-friends address.
        final UmengShareBean shareBean = new UmengShareBean();
        shareBean.setShareTitle(title);
        shareBean.setShareContent(description);
        shareBean.setShareLink(Common_WeiXinHttpPath.INVITE_FRIENDS);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.openShare(shareBean);
                }
            }
        });
    }

    /**
     * 网页设置分享内容（json：link、title、content、iconUrl）
     */
    @JavascriptInterface
    @Override
    public void setShareData(final String data) {
        // The raw JSON string is passed on unparsed, and the view's setShareData does the parsing.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.setShareData(data);
                }
            }
        });
    }
}
