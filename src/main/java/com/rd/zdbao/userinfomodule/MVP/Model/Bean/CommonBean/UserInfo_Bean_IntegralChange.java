/*
 * Plain holder for one points change record with three string fields.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：积分变动记录实体类
 */
public class UserInfo_Bean_IntegralChange {

    /**
     * Stored as a string even though it holds milliseconds, so it must go through Long.parseLong
     * before use as a date, which throws on null or non-numeric text.
     */
    private String addTime; // 时间（毫秒）
    private String scoreTypeName; // 积分类型名称
    private String score; // 积分

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getScoreTypeName() {
        return scoreTypeName;
    }

    public void setScoreTypeName(String scoreTypeName) {
        this.scoreTypeName = scoreTypeName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
