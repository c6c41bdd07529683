/*
 * Share callback that shows an image toast for success, failure or cancel, using the application
 * context so the listener holds no reference to the sharing page.
 */
package com.rd.zdbao.commonmodule.Lintener;

import android.content.Context;

import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.ToastUtils;

/**
 * 类的用途：分享结果回调，提示分享成功、失败或取消
 */
public class Common_WXShareLintener implements UMShareListener {

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.RightImageToast(getContext(), "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The Throwable is not shown; the user sees only the fixed failure text.
        ToastUtils.ErrorImageToast(getContext(), "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.WarnImageToast(getContext(), "分享取消");
    }

    private Context getContext() {
        // Application-wide context taken from Common_Application, so it does not depend on which
        // page started the share.
        return Common_Application.getInstance().getApplication();
    }
}
