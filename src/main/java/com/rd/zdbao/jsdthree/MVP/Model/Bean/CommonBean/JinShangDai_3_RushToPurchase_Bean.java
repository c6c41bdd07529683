/*
 * Aggregates one purchase response: the user's balances as a JinShangDai_3_Account, the product
 * terms as a JinShangDai_3_Borrow, a login flag and three int totals. The two nested objects are
 * held by reference, so a setter keeps the caller's instance and later changes to that instance
 * show through the getter. Both stay null until set.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_RushToPurchase_Bean {

    /**
     * Null until setAccount is called, so a chain like getAccount().getUserId() needs the account
     * set first. The same holds for borrow.
     */
    private JinShangDai_3_Account account;
    
    private JinShangDai_3_Borrow borrow;
    
    /**
     * A String rather than a boolean, so callers test its text to decide whether the user is
     * logged in.
     */
    private String isLogin;
    
    private int petCardUsable;
    
    private int rpDynamicTotal;
    
    private int rpStaticTotal;

    public JinShangDai_3_Account getAccount() {
        return account;
    }

    public void setAccount(JinShangDai_3_Account account) {
        this.account = account;
    }

    public JinShangDai_3_Borrow getBorrow() {
        return borrow;
    }

    public void setBorrow(JinShangDai_3_Borrow borrow) {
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
