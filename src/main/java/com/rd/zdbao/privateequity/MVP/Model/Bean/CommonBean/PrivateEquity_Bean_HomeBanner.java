/*
 * Plain holder for one home-page banner of the private-equity module: an image address and the
 * address it leads to, both strings with no checks.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

/**
 * 私募首页广告图实体类
 */
public class PrivateEquity_Bean_HomeBanner {

    private String img; // 图片地址
    private String href; // 跳转地址

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
