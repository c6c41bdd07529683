/*
 * Holds a user's VIP state: the type code, the level icon address and the expiry time. All three
 * are strings, so a reader must parse the type ("1" or "2") and the millisecond expiry itself.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：用户VIP信息实体类
 */
public class UserInfo_Bean_VipInfo {

    private String vipType; // 会员类型 1普通会员 2超级会员
    private String vipLevelImg; // 等级图标地址
    private String endTime; // 到期时间（毫秒）

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipLevelImg() {
        return vipLevelImg;
    }

    public void setVipLevelImg(String vipLevelImg) {
        this.vipLevelImg = vipLevelImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
