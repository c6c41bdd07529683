/*
 * Describes one repayment shown on a single calendar day as plain fields, with no logic of its
 * own.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 回款日历中某天的一笔回款。state 1 means received, any other value pending.
 */
public class Huikuan_Calendar_Bean {

    private String id; // 投资订单编号
    private String name; // 标名称
    /**
     * An unset bean holds 0, which counts as pending since only 1 means received.
     */
    private int state; // 收款状态
    /**
     * Both period fields are text; showing period 2 of 6 joins them as strings, and any arithmetic
     * on them needs parsing first.
     */
    private String currentPeriod; // 当前期号
    private String allPeriods; // 总期数
    /**
     * Interest and capital are kept as separate doubles, so a sum such as 12.5 + 1000.0 = 1012.5
     * has to be computed by the caller.
     */
    private double interestMoney; // 应收利息
    private double capitalMoney; // 应收本金

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getAllPeriods() {
        return allPeriods;
    }

    public void setAllPeriods(String allPeriods) {
        this.allPeriods = allPeriods;
    }

    public double getInterestMoney() {
        return interestMoney;
    }

    public void setInterestMoney(double interestMoney) {
        this.interestMoney = interestMoney;
    }

    public double getCapitalMoney() {
        return capitalMoney;
    }

    public void setCapitalMoney(double capitalMoney) {
        this.capitalMoney = capitalMoney;
    }
}
