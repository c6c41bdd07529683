/*
 * Declares the methods that page JavaScript in a WebView can call by name once an implementing
 * object is registered with addJavascriptInterface. Each method carries the @JavascriptInterface
 * annotation.
 */
package com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project;

import android.webkit.JavascriptInterface;

public interface Common_WebView_Presenter_Javascript_Interface {
    //用户状态
    @JavascriptInterface
    void toLogin();

    @JavascriptInterface
    String getUserID();

    //版本号
    @JavascriptInterface
    int getVersion();

    /*新手*/
    @JavascriptInterface
    void getNewHand(String i, String j);

    /**
     * The page passes whether an evaluation was made, and the resulting grade.
     */
    @JavascriptInterface
    void setRiskEvaluationResult(boolean isValuation, int grade);

    /*获取产品说明书*/
    @JavascriptInterface
    void productInstruction(String url);

    @JavascriptInterface
    void setRiskCtrlDiolog(String s);

    @JavascriptInterface
    void setInviteFriendDialog(String type, String title, String description);

    /*获取分享数据*/
    @JavascriptInterface
    void setShareData(String data);


}
