package com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultListener;
import com.rd.zdbao.commonmodule.Lintener.Common_UploadPicResultListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_KeyValue;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;

import java.util.List;

/**
 * 类的用途：项目公共工具（页面跳转、退出登录、Cookie同步、WebView设置、客服、图片压缩上传、版本检查）
 */
public interface Common_ProjectUtil_Interface {

    /**
     * 按地址跳转：http/https 地址用交互式WebView打开，JinShangDaiRoute:// 地址按路由打开
     *
     * @param url   地址
     * @param title WebView页面标题
     */
    void urlIntentJudge(Context context, String url, String title);

    /**
     * 退出登录（本地）：清除当前用户、用户SharePre（含缓存的Cookie、手势密码）和WebView的Cookie
     */
    void logOut();

    /**
     * 打开银行存管页面
     *
     * @param bundle "title" 标题，"url" 地址
     */
    void getIntentJCBAct(Context context, Bundle bundle);

    /**
     * 把网络请求保存的用户Cookie（接口域名下的登录Cookie和该地址域名下的Cookie）同步到WebView
     */
    void syncCookie(Context context, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

    /**
     * WebView的通用设置，返回同一个WebView
     */
    WebView setWebViewSetting(WebView webView);

    /**
     * 联系客服（客服热线）对话框
     */
    void showContactServiceDialog(Context context);

    /**
     * 加载提示框（未显示，调用方 show）
     *
     * @param cancelable 是否可以取消
     * @param msg        提示内容
     */
    Dialog getDialog(Context context, boolean cancelable, String msg);

    /**
     * 切换密码是否可见
     *
     * @param isShowPassword 当前是否可见
     * @return 切换后是否可见
     */
    boolean isShowPassword(boolean isShowPassword, EditText editText, ImageView imageView);

    /**
     * 压缩图片，结果回调中 request 为压缩后的图片路径
     */
    void imageCompression(Context context, String path, Common_ResultListener resultListener);

    /**
     * 依次上传图片（图片内容以Base64作为表单参数）
     *
     * @param uploadPaths            序号-图片路径
     * @param type                   图片类型，非空时作为参数 type 上传
     * @param uploadPicResultListener 每张图片的上传结果
     * @param upLoadParamsListener   设置上传参数（可为null）
     * @param url                    上传地址，为null时使用 Common_HttpPath.UPLOAD_IMAGE
     * @param upLoadIconParamsListener 设置头像上传参数（可为null）
     */
    void requestUploadFilePic(Context context, List<Common_KeyValue<Integer, String>> uploadPaths, String type,
                              Common_UploadPicResultListener uploadPicResultListener,
                              Common_ProjectUtil_Implement.OnUpLoadParamsListener upLoadParamsListener, String url,
                              Common_ProjectUtil_Implement.OnUpLoadIconParamsListener upLoadIconParamsListener);

    /**
     * 检查新版本，有新版本时提示更新
     *
     * @param tag      "abot"：设置页面手动检查，已是最新版本时也提示
     * @param listener 检查结果（可为null）：isSucc 是否有新版本，request 为下载地址
     */
    void checkAppVersion(Context context, String tag, Common_ResultListener listener);
}
