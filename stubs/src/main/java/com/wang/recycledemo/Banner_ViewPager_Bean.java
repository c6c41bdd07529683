/*
 * Stand-in for com.wang.recycledemo's Banner_ViewPager_Bean (the banner library is not served):
 * one banner entry, the image to show and the link its click hands on.
 */
package com.wang.recycledemo;

public class Banner_ViewPager_Bean {

    private String goods_image;
    private String goods_detail;

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }
}
