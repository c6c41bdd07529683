/*
 * Plain data holder for the original loan in a claim's detail view. Getters and setters pass
 * values through without checks, so codes outside the listed ones are stored as they arrive.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 债权详情里的原标信息。borrowTimeType: 0 月, 1 天; style: 1 等额本息, 2 一次性还, 3 按月付息.
 */
public class JinShangDai_4_BorrowInfo {

    private String name; // 标名称
    private int style; // 还款方式
    private int period; // 剩余期数
    /**
     * Sets the unit of period: with borrowTimeType 0 a period of 3 reads as three months, with 1
     * as three days.
     */
    private int borrowTimeType; // 期限类型
    private String interestWay; // 计息方式
    /**
     * Kept apart from interestWay; nothing here keeps the code and its display text in step.
     */
    private String interestWayStr; // 计息方式文字
    private String ovedueCase; // 逾期情况

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(int borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public String getInterestWay() {
        return interestWay;
    }

    public void setInterestWay(String interestWay) {
        this.interestWay = interestWay;
    }

    public String getInterestWayStr() {
        return interestWayStr;
    }

    public void setInterestWayStr(String interestWayStr) {
        this.interestWayStr = interestWayStr;
    }

    public String getOvedueCase() {
        return ovedueCase;
    }

    public void setOvedueCase(String ovedueCase) {
        this.ovedueCase = ovedueCase;
    }
}
