/*
 * Holds one investment category as read from server data: its display title, description and icon
 * address, plus the type code that identifies it.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

/**
 * 一个投资分类。type is sent when listing the category's tenders.
 */
public class JinShangDai_3_Products_Bean {

    private String title; // 分类名称
    private String type; // 分类代码
    private String text; // 分类说明
    /**
     * The icon is stored as an address string rather than an image, so whatever displays it has to
     * load it.
     */
    private String icon; // 分类图标地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
