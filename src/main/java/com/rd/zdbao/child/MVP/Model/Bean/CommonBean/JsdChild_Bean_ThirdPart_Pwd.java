/*
 * Holds the depository-account and trade-password status as plain string fields, with no logic.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 存管开户与交易密码状态。payPwd and thirdPartyIsOpen are "1" when set / opened.
 */
public class JsdChild_Bean_ThirdPart_Pwd {

    /**
     * Flags are strings, not booleans, so checks compare text with "1", and an unset flag is null
     * rather than false.
     */
    private String payPwd; // 是否设置交易密码
    private String thirdPartyIsOpen; // 存管是否开通
    /**
     * Unlike the two flags beside it, this field holds an ID string.
     */
    private String thirdPartyToOpen; // 第三方ID
    private String realName; // 真实姓名

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getThirdPartyIsOpen() {
        return thirdPartyIsOpen;
    }

    public void setThirdPartyIsOpen(String thirdPartyIsOpen) {
        this.thirdPartyIsOpen = thirdPartyIsOpen;
    }

    public String getThirdPartyToOpen() {
        return thirdPartyToOpen;
    }

    public void setThirdPartyToOpen(String thirdPartyToOpen) {
        this.thirdPartyToOpen = thirdPartyToOpen;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
