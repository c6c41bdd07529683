/*
 * Holds one transaction row for a claim: time, masked investor name, amount and investment type.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_BondsTenderInvestList {
    private String addTime; // 操作时间
    /**
     * The name is stored already masked; this class does no masking itself.
     */
    private String hideTenderUserName; //隐藏的投资人姓名
    /**
     * The amount is a double that defaults to 0.0; the other three fields are Strings and read as
     * null until set.
     */
    private double money; //投资金额（订单的登陆人的交易记录）
    private String tenderType; //投资类型

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getHideTenderUserName() {
        return hideTenderUserName;
    }

    public void setHideTenderUserName(String hideTenderUserName) {
        this.hideTenderUserName = hideTenderUserName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTenderType() {
        return tenderType;
    }

    public void setTenderType(String tenderType) {
        this.tenderType = tenderType;
    }
}
