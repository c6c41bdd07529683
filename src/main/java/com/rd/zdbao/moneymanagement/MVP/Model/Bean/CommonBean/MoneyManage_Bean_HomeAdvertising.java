/*
 * Holds one home-page advertisement as three Strings: a title, an image path and a target path.
 * Each is stored and returned as given with no validation, matching the help-menu bean's fields
 * without its introduction.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 首页广告
 */

public class MoneyManage_Bean_HomeAdvertising {
    private String adName; //标题
    private String wapAdImagePath; //WAP页广告图
    private String apkAdPath; //指向地址

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getApkAdPath() {
        return apkAdPath;
    }

    public void setApkAdPath(String apkAdPath) {
        this.apkAdPath = apkAdPath;
    }

    public String getWapAdImagePath() {
        return wapAdImagePath;
    }

    public void setWapAdImagePath(String wapAdImagePath) {
        this.wapAdImagePath = wapAdImagePath;
    }
}
