/*
 * Wraps a single next-repayment time string; it is the type of creditDetail in the
 * investment-detail bean.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 债权转让-投资明细
 *  下次还款时间
 */
public class MoneyManage_Bean_BondsTenderDetailNextRepaymentTime {
    private String nextRepaymentTime; // 下次还款时间

    public String getNextRepaymentTime() {
        return nextRepaymentTime;
    }

    public void setNextRepaymentTime(String nextRepaymentTime) {
        this.nextRepaymentTime = nextRepaymentTime;
    }
}
