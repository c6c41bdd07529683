/*
 * Groups a claim's investment detail: a transferable flag, a nested next-repayment holder, a
 * transaction-record string and a nested basic-info bean.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 债权转让-投资明细
 */
public class MoneyManage_Bean_BondsTenderDetail {
    /**
     * The boolean flag defaults to false and is read through isCreditAble, the JavaBeans form for
     * boolean getters.
     */
    private boolean creditAble; // 债权转让
    /**
     * Nested beans stay null until set, so callers reaching into getCreditDetail() or
     * getAssignment() must check for null first.
     */
    private MoneyManage_Bean_BondsTenderDetailNextRepaymentTime creditDetail; // 下次还款时间
    private String tenderCount; // 交易记录
    private MoneyManage_Bean_BondsTenderDetailInfo assignment; // 基本信息

    public MoneyManage_Bean_BondsTenderDetailNextRepaymentTime getCreditDetail() {
        return creditDetail;
    }

    public void setCreditDetail(MoneyManage_Bean_BondsTenderDetailNextRepaymentTime creditDetail) {
        this.creditDetail = creditDetail;
    }

    public MoneyManage_Bean_BondsTenderDetailInfo getAssignment() {
        return assignment;
    }

    public void setAssignment(MoneyManage_Bean_BondsTenderDetailInfo assignment) {
        this.assignment = assignment;
    }

    public boolean isCreditAble() {
        return creditAble;
    }

    public void setCreditAble(boolean creditAble) {
        this.creditAble = creditAble;
    }

    public String getTenderCount() {
        return tenderCount;
    }

    public void setTenderCount(String tenderCount) {
        this.tenderCount = tenderCount;
    }
}
