/*
 * Holds one privilege menu entry as three text fields with no logic; no check is made that the
 * picture or link is a well-formed address.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 会员中心的一项会员特权菜单。
 */
public class UserInfo_Bean_VipRight {

    private String title; // 特权名称
    private String appPic; // 图标地址
    private String appLink; // 链接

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
