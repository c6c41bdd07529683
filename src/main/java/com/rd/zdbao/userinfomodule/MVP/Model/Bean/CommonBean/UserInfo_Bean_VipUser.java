/*
 * Holds a VIP user's profile data: the names, a head portrait string, nested VIP info, the usable
 * score and the usable account balance. Only the balance is processed, and only through the double
 * setter, which formats it. Every other field is stored exactly as given.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 类描述：获得VIP用户资料实体类
 */
public class UserInfo_Bean_VipUser {
    private String userName;
    private String headPortrait;
    private UserInfo_Bean_VipInfo userVip;
    private String accountUsable;
    private String nickName;
    private String usableScore;


    public String getAccountUsable() {
        return accountUsable;
    }

    /**
     * Formats to exactly two decimals and truncates toward zero instead of rounding. For example,
     * 12.349 gives "12.34" and -5.678 gives "-5.67". The decimal separator follows the default
     * locale.
     */
    public void setAccountUsable(double accountUsable) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        this.accountUsable = df.format(accountUsable);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public UserInfo_Bean_VipInfo getUserVip() {
        return userVip;
    }

    public void setUserVip(UserInfo_Bean_VipInfo userVip) {
        this.userVip = userVip;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUsableScore() {
        return usableScore;
    }

    public void setUsableScore(String usableScore) {
        this.usableScore = usableScore;
    }

    /**
     * This overload stores the text unchanged and skips the two-decimal truncation, so the stored
     * format depends on which setter ran last.
     */
    public void setAccountUsable(String accountUsable) {
        this.accountUsable = accountUsable;
    }
}
