/*
 * Holds one activity of the discovery activity area as read from server data. Every field is text,
 * including the start and end times, which must be parsed before comparing them with the clock.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 发现-活动专区的一个活动。content is the link opened on tap; the times are milliseconds as text.
 */
public class MoneyManage_Bean_Active {

    /**
     * The title and subtitle are stored as given, and nothing here checks them for null.
     */
    private String title; // 标题
    private String subhead; // 副标题
    private String appPicPath; // 图片地址
    private String onlineTime; // 开始时间
    /**
     * The field keeps this lowercase spelling, unlike onlineTime, and its accessors are named
     * getNolinetime and setNolinetime.
     */
    private String nolinetime; // 结束时间
    private String content; // 活动链接

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getAppPicPath() {
        return appPicPath;
    }

    public void setAppPicPath(String appPicPath) {
        this.appPicPath = appPicPath;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getNolinetime() {
        return nolinetime;
    }

    public void setNolinetime(String nolinetime) {
        this.nolinetime = nolinetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
