/*
 * Holds one loan type offered in the automatic-bidding settings. It carries the type's period,
 * rate and minimum-amount limits and whether the type is chosen, all as strings.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 自动投标可选的借款类型。Every value is text like the rest of the setting info; enable is
 * "1"/"true" when the type is chosen.
 */
public class MoneyManage_Bean_AutomaticBidding_TenderType {

    private String id; // 类型ID
    private String name; // 类型名称
    private String picUrl; // 图标地址
    /**
     * Determines the unit of lowestPeriod and mostPeriod, so the period bounds of different types
     * cannot be compared until this value has been checked.
     */
    private String borrowTimeType; // 期限类型(含0为月标)
    /**
     * Together with mostPeriod this gives the allowed period range. Both are strings, so compare
     * them after parsing: as text, "9" sorts after "12".
     */
    private String lowestPeriod; // 最短期限
    private String mostPeriod; // 最长期限
    /**
     * lowestApr and mostApr bound the rate in the same way and need the same numeric parsing
     * before comparison.
     */
    private String lowestApr; // 最低年化
    private String mostApr; // 最高年化
    private String lowestAccount; // 起投金额
    /**
     * Text rather than a boolean, so a check has to accept every form the data uses, such as "1"
     * and "true".
     */
    private String enable; // 是否选中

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(String borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public String getLowestPeriod() {
        return lowestPeriod;
    }

    public void setLowestPeriod(String lowestPeriod) {
        this.lowestPeriod = lowestPeriod;
    }

    public String getMostPeriod() {
        return mostPeriod;
    }

    public void setMostPeriod(String mostPeriod) {
        this.mostPeriod = mostPeriod;
    }

    public String getLowestApr() {
        return lowestApr;
    }

    public void setLowestApr(String lowestApr) {
        this.lowestApr = lowestApr;
    }

    public String getMostApr() {
        return mostApr;
    }

    public void setMostApr(String mostApr) {
        this.mostApr = mostApr;
    }

    public String getLowestAccount() {
        return lowestAccount;
    }

    public void setLowestAccount(String lowestAccount) {
        this.lowestAccount = lowestAccount;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
