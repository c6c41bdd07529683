/*
 * Holds the user details shown in the personal center as plain fields with no logic; the ID is an
 * int and the balance a double.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 个人中心的用户信息。vipType: 1 普通会员, 2 超级会员.
 */
public class UserInfoBean {

    /**
     * An int, so an unset ID reads 0.
     */
    private int userId; // 用户ID
    private String userName; // 用户名
    private String nickName; // 昵称
    private String headPortrait; // 头像地址
    private String mobilePhone; // 手机号
    /**
     * Held as a double, so a sum such as 0.1 + 0.2 does not come to exactly 0.3; this bean does no
     * rounding.
     */
    private double usableAccount; // 可用余额
    /**
     * vipLevel and vipType are separate: the level is a number, while the type picks between the
     * two member kinds, and 0 in vipType matches neither.
     */
    private int vipLevel; // 会员等级
    private int vipType; // 会员类型

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
