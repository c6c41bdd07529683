/*
 * Holds one record as plain fields: a time and bank name as strings, three amounts as doubles and
 * a trade status as a string, each with a bare getter and setter.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class DrawRecordBean {

    /**
     * The time is kept as a string, so any parsing or ordering by date happens outside.
     */
    private String addtime;
    private String bankname;
    /**
     * credited, fee and total are stored independently; no code here checks that they add up.
     */
    private double credited;
    private double fee;
    private double total;
    private String trade_status;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public double getCredited() {
        return credited;
    }

    public void setCredited(double credited) {
        this.credited = credited;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }


}
