/*
 * One row of fund history. The newer fields give the time, type name, direction, amount and usable
 * balance; the fields marked 2.0 hold the older record's type name and balances. showYear is a
 * display flag rather than record data and defaults to false.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 资金记录实体类
 */
public class Common_FundRecordBean {

    /**
     * Epoch milliseconds, suitable for new Date(addTime); 0 when unset.
     */
    private long addTime; // 时间（毫秒）
    private String typeName; // 类型名称
    /**
     * Defaults to 0 when unset, which is neither 1 nor 2.
     */
    private int paymentsType; // 收支类型 1收入 2支出
    private double money; // 金额
    private double investUseMoney; // 可用余额
    /**
     * Display flag only; stays false unless set.
     */
    private boolean showYear; // 是否显示年份
    /**
     * A separate field from typeName: Java names are case-sensitive, so getTypename and
     * getTypeName read different values.
     */
    private String typename; // 类型名称（2.0）
    private double total; // 资金总额（2.0）
    /**
     * Underscore names carry into the accessors, for example getUse_money and getNo_use_money.
     */
    private double use_money; // 可用余额（2.0）
    private double no_use_money; // 冻结金额（2.0）
    private double collection; // 待收金额（2.0）

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getPaymentsType() {
        return paymentsType;
    }

    public void setPaymentsType(int paymentsType) {
        this.paymentsType = paymentsType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getInvestUseMoney() {
        return investUseMoney;
    }

    public void setInvestUseMoney(double investUseMoney) {
        this.investUseMoney = investUseMoney;
    }

    public boolean isShowYear() {
        return showYear;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getUse_money() {
        return use_money;
    }

    public void setUse_money(double use_money) {
        this.use_money = use_money;
    }

    public double getNo_use_money() {
        return no_use_money;
    }

    public void setNo_use_money(double no_use_money) {
        this.no_use_money = no_use_money;
    }

    public double getCollection() {
        return collection;
    }

    public void setCollection(double collection) {
        this.collection = collection;
    }
}
