/*
 * Groups a tender account, a tender borrow and a few purchase totals into one object; it only
 * stores what its setters receive and computes nothing.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_Bean_TenderPurchase {

    /**
     * The nested account and borrow objects are held by reference, so later changes to a passed
     * instance show through the getters; both stay null until set.
     */
    private JsdChild_Bean_TenderAccount account;
    private JsdChild_Bean_TenderBorrow borrow;
    /**
     * isLogin is kept as a String rather than a boolean and is null until set.
     */
    private String isLogin;
    private int petCardUsable;
    private int rpDynamicTotal;
    private int rpStaticTotal;

    public JsdChild_Bean_TenderAccount getAccount() {
        return account;
    }

    public void setAccount(JsdChild_Bean_TenderAccount account) {
        this.account = account;
    }

    public JsdChild_Bean_TenderBorrow getBorrow() {
        return borrow;
    }

    public void setBorrow(JsdChild_Bean_TenderBorrow borrow) {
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
