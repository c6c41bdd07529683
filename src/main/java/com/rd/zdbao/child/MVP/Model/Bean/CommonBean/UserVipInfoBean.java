/*
 * Holds the member-page user details, with the VIP part in a nested UserVipBean; the outer bean
 * carries name, avatar, balance and points, and the nested one the membership type, expiry and
 * level icon.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 会员页的用户信息。
 */
public class UserVipInfoBean {

    private String userName; // 用户名
    private String nickName; // 昵称
    private String headPortrait; // 头像地址
    /**
     * Balance is a double while points are an int, so points have no fraction.
     */
    private double accountUsable; // 可用余额
    private int usableScore; // 可用积分
    /**
     * Stays null until setUserVip is called, so getUserVip().getVipType() on an unset bean throws
     * NullPointerException.
     */
    private UserVipBean userVip; // 用户VIP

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

    public double getAccountUsable() {
        return accountUsable;
    }

    public void setAccountUsable(double accountUsable) {
        this.accountUsable = accountUsable;
    }

    public int getUsableScore() {
        return usableScore;
    }

    public void setUsableScore(int usableScore) {
        this.usableScore = usableScore;
    }

    public UserVipBean getUserVip() {
        return userVip;
    }

    public void setUserVip(UserVipBean userVip) {
        this.userVip = userVip;
    }

    /**
     * 用户VIP。vipType: 1 普通会员, 2 超级会员; endTime is milliseconds as text.
     */
    public static class UserVipBean {

        /**
         * 0 when unset, which is neither listed member type.
         */
        private int vipType; // 会员类型
        /**
         * Text holding a millisecond count, so it has to be parsed, e.g. with Long.parseLong,
         * before it can become a date; a null or empty value fails that parse.
         */
        private String endTime; // 到期时间
        private String vipLevelImg; // 等级图标地址

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getVipLevelImg() {
            return vipLevelImg;
        }

        public void setVipLevelImg(String vipLevelImg) {
            this.vipLevelImg = vipLevelImg;
        }
    }
}
