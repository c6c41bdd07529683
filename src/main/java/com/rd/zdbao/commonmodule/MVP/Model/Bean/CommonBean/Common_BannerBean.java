/*
 * Plain holder for one banner's image address and the address opened when the banner is tapped;
 * both fields are null until set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 广告图（轮播图）实体类
 */
public class Common_BannerBean {

    private String picPath; // 图片地址
    private String linkPath; // 点击跳转地址

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }
}
