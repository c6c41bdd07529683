/*
 * Holds one advertisement entry: its name, an introduction text and several path strings, one per
 * target. All fields start as empty strings, so a getter returns null only if a setter was given
 * null. The class does no checks or conversion.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 广告栏信息
 */
public class AdBean {

    /**
     * Starting every field at an empty string lets display code skip null checks for fields the
     * data never filled in.
     */
    private String adName = "";
    private String apkAdPath = "";
    private String introduction = "";
    private String wapAdImagePath = "";
    private String wxAdPath = "";


    public final String getAdName() {
        return adName;
    }

    public final void setAdName(String adName) {
        this.adName = adName;
    }

    public final String getApkAdPath() {
        return apkAdPath;
    }

    public final void setApkAdPath(String apkAdPath) {
        this.apkAdPath = apkAdPath;
    }

    public final String getIntroduction() {
        return introduction;
    }

    public final void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public final String getWapAdImagePath() {
        return wapAdImagePath;
    }

    public final void setWapAdImagePath(String wapAdImagePath) {
        this.wapAdImagePath = wapAdImagePath;
    }

    /**
     * Unlike the four accessor pairs above, these are not final, so a subclass may override them.
     */
    public String getWxAdPath() {
        return wxAdPath;
    }

    public void setWxAdPath(String wxAdPath) {
        this.wxAdPath = wxAdPath;
    }

}
