/*
 * Carries the user's accumulated and currently usable points as strings, unparsed, each with a
 * plain getter and setter.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：我的积分实体类
 */
public class UserInfo_Bean_MyIntegral {

    private String total; // 累计积分
    private String score; // 可用积分

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
