/*
 * Plain data holder for verification parameters: challenge, gt, a server status and a user id,
 * plus three values whose names start with geetest_. Each field is a String that stays null until
 * its setter is called. challenge and gt have setters only.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 极验验证参数（第一次请求结果与二次验证结果）
 */
public class GT3GeetestFirstUrlBean {

    private String challenge;
    private String gt;
    /**
     * Kept as a String and not interpreted here, so any check on its value happens in the caller.
     */
    private String gtServerStatus;
    private String userid;
    /**
     * The underscore names are kept as they stand in both the fields and the accessors, such as
     * getGeetest_challenge, so these three values are addressed by those exact names.
     */
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getGtServerStatus() {
        return gtServerStatus;
    }

    public void setGtServerStatus(String gtServerStatus) {
        this.gtServerStatus = gtServerStatus;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }
}
