/*
 * Plain data holder for the logged-in user's profile and account state, read and written through
 * getter and setter pairs with no validation. Text fields stay null until set. The numeric
 * balance, deposit-account flag and membership fields default to 0 when never set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 登录用户信息实体类
 */
public class Common_UserInfoBean {

    private String userId; // 用户id
    private String userName; // 用户名
    private String nickName; // 昵称
    private String headPortrait; // 头像地址
    private String mobilePhone; // 手机号
    /**
     * Unlike the withdrawal bean, which keeps amounts as Strings, the balance here is a double, so
     * decimal amounts are held in binary floating point.
     */
    private double usableAccount; // 可用余额
    /**
     * The field's note treats only 1 as opened, so 0, the default when the value is never set,
     * reads as not opened.
     */
    private int thirdPartyIsOpen; // 是否已开通存管账户 1已开通
    private int vipType; // 会员类型 1普通会员 2高级会员
    private int vipLevel; // 会员等级
    private String sRedPack; // 现金红包
    private String dRedPack; // 投资券

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public double getUsableAccount() {
        return usableAccount;
    }

    public void setUsableAccount(double usableAccount) {
        this.usableAccount = usableAccount;
    }

    public int getThirdPartyIsOpen() {
        return thirdPartyIsOpen;
    }

    public void setThirdPartyIsOpen(int thirdPartyIsOpen) {
        this.thirdPartyIsOpen = thirdPartyIsOpen;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Accessor names keep the field's lowercase first letter, giving getsRedPack and setsRedPack,
     * so callers refer to these properties by exactly that spelling.
     */
    public String getsRedPack() {
        return sRedPack;
    }

    public void setsRedPack(String sRedPack) {
        this.sRedPack = sRedPack;
    }

    public String getdRedPack() {
        return dRedPack;
    }

    public void setdRedPack(String dRedPack) {
        this.dRedPack = dRedPack;
    }
}
