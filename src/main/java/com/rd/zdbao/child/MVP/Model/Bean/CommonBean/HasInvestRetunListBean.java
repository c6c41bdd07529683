/*
 * Holds one repayment period of an investment as plain fields, together with page and size values;
 * it holds no logic of its own.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 已投资详情里的回款计划一期。status: 0 未收款, 1 已收款, 2 债权, 3 代偿待收.
 * repaymentTime is display text; repaymentYesTime is kept as a raw number.
 */
public class HasInvestRetunListBean {

    /**
     * page and size sit on each item rather than on a list wrapper, so every period carries its
     * own copy of them.
     */
    private int page;
    private int size;
    /**
     * An unset bean reads 0, which the status codes take as not yet received.
     */
    private int status; // 回款状态
    private double repaymentAccount; // 回款金额
    private String repaymentTime; // 应回款时间
    /**
     * A long, unlike the text repaymentTime; it stays 0 when no actual repayment time has been
     * set.
     */
    private long repaymentYesTime; // 实际回款时间

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getRepaymentYesTime() {
        return repaymentYesTime;
    }

    public void setRepaymentYesTime(long repaymentYesTime) {
        this.repaymentYesTime = repaymentYesTime;
    }
}
