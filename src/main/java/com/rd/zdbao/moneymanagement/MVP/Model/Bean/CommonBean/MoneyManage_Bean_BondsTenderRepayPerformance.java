/*
 * Holds one repayment record of a claim: late interest, amount, due and actual dates, and a status
 * code with its text.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_BondsTenderRepayPerformance {

    /**
     * Money values are doubles that read 0.0 when unset; dates and status are Strings that read
     * null.
     */
    private double lateInterest; // 逾期利息
    private double repaymentAccount; // 还款金额
    private String repaymentTime; // 当期还款期限
    /**
     * The actual repayment date is independent of the due date; no ordering or lateness is derived
     * from the two here.
     */
    private String repaymentYesTime; // 实际还款日期
    /**
     * status and statusStr are set separately, so this class does not keep the code and its text
     * in step.
     */
    private String status; // 还款状态
    private String statusStr; // 债权状态字符

    public double getLateInterest() {
        return lateInterest;
    }

    public void setLateInterest(double lateInterest) {
        this.lateInterest = lateInterest;
    }

    public double getRepaymentAccount() {
        return repaymentAccount;
    }

    public void setRepaymentAccount(double repaymentAccount) {
        this.repaymentAccount = repaymentAccount;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(String repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public String getRepaymentYesTime() {
        return repaymentYesTime;
    }

    public void setRepaymentYesTime(String repaymentYesTime) {
        this.repaymentYesTime = repaymentYesTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
