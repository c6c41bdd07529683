/*
 * Holds one investment record from a listing's detail page as plain fields, with no logic.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 投标详情页的投资记录一条。tenderType is the client the tender came from (1-3 pc, 4, 5, 7 phone, 6 wx).
 */
public class JsdChild_Bean_TenderDetail_TenderList {

    private String tenderUserName; // 投资人
    private String addTime; // 投资时间
    private double account; // 投资金额
    /**
     * A source code, not a name; 0 when unset, which falls in none of the listed client groups,
     * and turning 4, 5 or 7 into one phone label is left to callers.
     */
    private int tenderType; // 投资来源

    public String getTenderUserName() {
        return tenderUserName;
    }

    public void setTenderUserName(String tenderUserName) {
        this.tenderUserName = tenderUserName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public int getTenderType() {
        return tenderType;
    }

    public void setTenderType(int tenderType) {
        this.tenderType = tenderType;
    }
}
