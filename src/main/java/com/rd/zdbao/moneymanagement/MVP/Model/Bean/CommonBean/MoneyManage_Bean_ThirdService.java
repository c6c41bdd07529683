/*
 * Plain holder for one third-party service menu entry on the "my" page, with a title, a link and
 * an icon address as strings that are set and read through paired getters and setters, and no
 * checks of its own.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 我的页面的第三方服务菜单项。
 */
public class MoneyManage_Bean_ThirdService {

    private String title; // 名称
    private String url; // 链接
    private String icon; // 图标地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
