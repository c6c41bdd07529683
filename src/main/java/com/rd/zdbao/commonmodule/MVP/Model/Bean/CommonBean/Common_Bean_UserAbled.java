/*
 * Holds, for each of three older account versions, whether that account can be used and the text
 * for its button. The boolean and text fields come in pairs named by version number. Flags default
 * to false and texts to null until set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 旧版本（2.0/3.0/4.0）账户是否可用及按钮文字
 */
public class Common_Bean_UserAbled {

    /**
     * Starts false, so a version that is never set reads as not usable.
     */
    private boolean jsd2UserAble; // 2.0账户是否可用
    /**
     * Null until set, so code that displays it needs its own fallback text.
     */
    private String jsd2UserAbleTxt; // 2.0按钮文字
    private boolean jsd3UserAble; // 3.0账户是否可用
    private String jsd3UserAbleTxt; // 3.0按钮文字
    private boolean jsd4UserAble; // 4.0账户是否可用
    private String jsd4UserAbleTxt; // 4.0按钮文字

    public boolean isJsd2UserAble() {
        return jsd2UserAble;
    }

    public void setJsd2UserAble(boolean jsd2UserAble) {
        this.jsd2UserAble = jsd2UserAble;
    }

    public String getJsd2UserAbleTxt() {
        return jsd2UserAbleTxt;
    }

    public void setJsd2UserAbleTxt(String jsd2UserAbleTxt) {
        this.jsd2UserAbleTxt = jsd2UserAbleTxt;
    }

    public boolean isJsd3UserAble() {
        return jsd3UserAble;
    }

    public void setJsd3UserAble(boolean jsd3UserAble) {
        this.jsd3UserAble = jsd3UserAble;
    }

    public String getJsd3UserAbleTxt() {
        return jsd3UserAbleTxt;
    }

    public void setJsd3UserAbleTxt(String jsd3UserAbleTxt) {
        this.jsd3UserAbleTxt = jsd3UserAbleTxt;
    }

    public boolean isJsd4UserAble() {
        return jsd4UserAble;
    }

    public void setJsd4UserAble(boolean jsd4UserAble) {
        this.jsd4UserAble = jsd4UserAble;
    }

    public String getJsd4UserAbleTxt() {
        return jsd4UserAbleTxt;
    }

    public void setJsd4UserAbleTxt(String jsd4UserAbleTxt) {
        this.jsd4UserAbleTxt = jsd4UserAbleTxt;
    }
}
