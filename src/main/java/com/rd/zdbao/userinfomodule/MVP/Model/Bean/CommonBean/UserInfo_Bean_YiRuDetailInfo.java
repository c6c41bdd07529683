/*
 * Holds the detail of one bought-in credit: its id, sale flag, annual yield, period range,
 * amounts, copy count, price and add time. The fields are plain storage with no checks.
 * creditEndPeriod and the later fields are declared after some accessors, which Java allows.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_YiRuDetailInfo {
    private int id;//债权id
    private int isSell;  //是否转让
    private double caApr;  //年化收益率
    private int creditStartPeriod;

    /**
     * The two isSell accessors are final, so a subclass can override the other accessors but not
     * these.
     */
    public final int getIsSell() {
        return isSell;
    }

    public final void setIsSell(int isSell) {
        this.isSell = isSell;
    }

    public double getCaApr() {
        return caApr;
    }

    public void setCaApr(double caApr) {
        this.caApr = caApr;
    }

    public int getCreditStartPeriod() {
        return creditStartPeriod;
    }

    public void setCreditStartPeriod(int creditStartPeriod) {
        this.creditStartPeriod = creditStartPeriod;
    }

    public int getCreditEndPeriod() {
        return creditEndPeriod;
    }

    public void setCreditEndPeriod(int creditEndPeriod) {
        this.creditEndPeriod = creditEndPeriod;
    }

    private int creditEndPeriod;
    private double buyAccount;
    private double buyValue;
    private long addTime;
    /**
     * buyCopies is an int count and buyPrice a double; nothing here computes any link between them
     * and buyAccount or buyValue.
     */
    private int buyCopies;
    private double buyPrice;

    public double getBuyAccount() {
        return buyAccount;
    }

    public void setBuyAccount(double buyAccount) {
        this.buyAccount = buyAccount;
    }

    public double getBuyValue() {
        return buyValue;
    }

    public void setBuyValue(double buyValue) {
        this.buyValue = buyValue;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuyCopies() {
        return buyCopies;
    }

    public void setBuyCopies(int buyCopies) {
        this.buyCopies = buyCopies;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }
}
