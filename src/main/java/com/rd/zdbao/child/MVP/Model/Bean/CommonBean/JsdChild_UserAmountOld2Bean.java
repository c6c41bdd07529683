/*
 * Holds four account amounts as Strings with plain setters and getters; nothing is parsed,
 * formatted or checked, and each value is null until set.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_UserAmountOld2Bean {
    /**
     * 资产总额
     * 可用余额
     * 可提金额
     * 可转让
     */

    private String accountTotal;
    /**
     * Because the amounts are Strings, a value such as "1,000.00" comes back exactly as stored,
     * and no sum or comparison between the four is done here.
     */
    private String accountUseMoney;
    private String canDrawMoney;
    private String canTransferMoney;

    public void setAccountTotal(String accountTotal) {
        this.accountTotal = accountTotal;
    }

    public void setAccountUseMoney(String accountUseMoney) {
        this.accountUseMoney = accountUseMoney;
    }

    public void setCanDrawMoney(String canDrawMoney) {
        this.canDrawMoney = canDrawMoney;
    }

    public void setCanTransferMoney(String canTransferMoney) {
        this.canTransferMoney = canTransferMoney;
    }

    public String getAccountTotal() {
        return accountTotal;
    }

    public String getAccountUseMoney() {
        return accountUseMoney;
    }

    public String getCanDrawMoney() {
        return canDrawMoney;
    }

    public String getCanTransferMoney() {
        return canTransferMoney;
    }
}
