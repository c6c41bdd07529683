/*
 * Holder for one menu entry: icon address, title and target address, all null until set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 首页菜单实体类
 */
public class Common_MenuBean {

    private String icon; // 图标地址
    private String title; // 标题
    private String url; // 跳转地址

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
}
