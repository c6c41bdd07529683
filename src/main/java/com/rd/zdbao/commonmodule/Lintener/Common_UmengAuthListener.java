/*
 * Turns third-party authorization results from the Umeng social library into EventBus events, so
 * the page that started authorization gets a Common_UmengAuth_EventBus through its subscriber.
 * Success carries the platform and the returned user-data map. Error and cancel carry only the
 * platform, with null data.
 */
package com.rd.zdbao.commonmodule.Lintener;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_UmengAuth_EventBus;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 类的用途：第三方授权（获取第三方用户信息）回调。
 * 结果通过 EventBus 发送 Common_UmengAuth_EventBus：成功时带平台和第三方返回的用户信息，
 * 失败、取消时只带平台（提示由接收的页面显示）。
 */
public class Common_UmengAuthListener {

    /**
     * @param context 发起授权的页面（结果通过 EventBus 发回）
     */
    public Common_UmengAuthListener(Context context) {
    }

    /**
     * Public field handed to the authorization request; each callback posts exactly one event on
     * the default EventBus.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
            EventBus.getDefault().post(new Common_UmengAuth_EventBus(Common_UmengAuth_EventBus.ShareCode.SHARE_SUCCESS, platform, data));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The Throwable is not forwarded, so receivers see only the fail code and the
            // platform.
            EventBus.getDefault().post(new Common_UmengAuth_EventBus(Common_UmengAuth_EventBus.ShareCode.SHARE_FAIL, platform, null));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            EventBus.getDefault().post(new Common_UmengAuth_EventBus(Common_UmengAuth_EventBus.ShareCode.SHARE_CANCLE, platform, null));
        }
    };
}
