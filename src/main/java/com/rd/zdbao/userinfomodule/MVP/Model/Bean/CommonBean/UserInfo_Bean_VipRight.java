/*
 * Holds one VIP benefit entry as three strings (a title, an icon address and a link address), each
 * with a plain getter and setter and no checks.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：VIP权益实体类
 */
public class UserInfo_Bean_VipRight {

    private String title; // 标题
    private String appPic; // 图标地址
    private String appLink; // 跳转地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppPic() {
        return appPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
