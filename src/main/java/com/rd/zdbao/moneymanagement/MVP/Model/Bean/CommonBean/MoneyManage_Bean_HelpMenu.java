/*
 * Carries one help-menu entry: an introduction text plus the same title, image path and target
 * path that the home advertising bean holds, each a String read and written through plain getters
 * and setters with no checks.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_HelpMenu {
    private String introduction; //介绍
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getWapAdImagePath() {
        return wapAdImagePath;
    }

    public void setWapAdImagePath(String wapAdImagePath) {
        this.wapAdImagePath = wapAdImagePath;
    }
}
