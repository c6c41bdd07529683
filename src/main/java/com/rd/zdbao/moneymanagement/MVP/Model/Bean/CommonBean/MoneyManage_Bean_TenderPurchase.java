/*
 * Holds the data for a tender purchase screen: an account object, a borrow object, a login flag
 * kept as a String, and three int counts. It has no logic, and each getter returns the value last
 * set. An unset int reads as 0, while the String and object fields read as null.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_TenderPurchase {

    private MoneyManage_Bean_TenderAccount account;
    private MoneyManage_Bean_TenderBorrow borrow;
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test it as a
     * flag.
     */
    private String isLogin;
    private int petCardUsable;
    private int rpDynamicTotal;
    private int rpStaticTotal;

    public MoneyManage_Bean_TenderAccount getAccount() {
        return account;
    }

    public void setAccount(MoneyManage_Bean_TenderAccount account) {
        this.account = account;
    }

    public MoneyManage_Bean_TenderBorrow getBorrow() {
        return borrow;
    }

    public void setBorrow(MoneyManage_Bean_TenderBorrow borrow) {
        this.borrow = borrow;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public int getPetCardUsable() {
        return petCardUsable;
    }

    public void setPetCardUsable(int petCardUsable) {
        this.petCardUsable = petCardUsable;
    }

    public int getRpDynamicTotal() {
        return rpDynamicTotal;
    }

    public void setRpDynamicTotal(int rpDynamicTotal) {
        this.rpDynamicTotal = rpDynamicTotal;
    }

    public int getRpStaticTotal() {
        return rpStaticTotal;
    }

    public void setRpStaticTotal(int rpStaticTotal) {
        this.rpStaticTotal = rpStaticTotal;
    }
}
