/*
 * Event payload for a third-party authorization attempt: the outcome, the social SDK platform it
 * ran against, and the data map handed back. All three values are fixed at construction and
 * exposed read-only.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权（获取第三方用户信息）结果的EventBus
 */
public class Common_UmengAuth_EventBus {

    /**
     * 授权结果：成功、失败、取消
     */
    public enum ShareCode {
        SHARE_SUCCESS,
        SHARE_FAIL,
        SHARE_CANCLE
    }

    private ShareCode shareCode; // 授权结果
    private SHARE_MEDIA platform; // 授权平台
    /**
     * The map is stored as passed, not copied, so later changes to it are visible to receivers. It
     * is null if the poster passes null, for example when no data came back.
     */
    private Map<String, String> data; // 授权成功时第三方返回的用户信息（openid/uid 等）

    public Common_UmengAuth_EventBus(ShareCode shareCode, SHARE_MEDIA platform, Map<String, String> data) {
        this.shareCode = shareCode;
        this.platform = platform;
        this.data = data;
    }

    public ShareCode getShareCode() {
        return shareCode;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public Map<String, String> getData() {
        return data;
    }
}
