/*
 * Holds one detail record as five nested parts, log, ca, borrow, tender and creditDetail, set and
 * read through plain accessors with no checks; it shares the BorrowInfo, TenderInfo and
 * CreditDetail types with CreditYiChuDetail_Bean.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * Description:债权转让——已转入的详情
 */

public class CreditYiRuDetail_Bean {

    /**
     * Only this bean carries a log part; CreditYiChuDetail_Bean has no such field.
     */
    private JsdChild_CreditYiRuDetail_YiRuDetailInfo log;
    private JsdChild_CreditYiRuDetail_CaInfo ca;
    private JsdChild_CreditYiRuDetail_BorrowInfo borrow;
    private TenderInfo tender;
    private JsdChild_CreditYiRuDetail_CreditDetail creditDetail;

    public JsdChild_CreditYiRuDetail_YiRuDetailInfo getLog() {
        return log;
    }

    public void setLog(JsdChild_CreditYiRuDetail_YiRuDetailInfo log) {
        this.log = log;
    }

    public JsdChild_CreditYiRuDetail_BorrowInfo getBorrow() {
        return borrow;
    }

    public void setBorrow(JsdChild_CreditYiRuDetail_BorrowInfo borrow) {
        this.borrow = borrow;
    }

    public TenderInfo getTender() {
        return tender;
    }

    public void setTender(TenderInfo tender) {
        this.tender = tender;
    }

    public JsdChild_CreditYiRuDetail_CaInfo getCa() {
        return ca;
    }

    public void setCa(JsdChild_CreditYiRuDetail_CaInfo ca) {
        this.ca = ca;
    }

    public void setCreditDetail(JsdChild_CreditYiRuDetail_CreditDetail creditDetail) {
        this.creditDetail = creditDetail;
    }

    public JsdChild_CreditYiRuDetail_CreditDetail getCreditDetail() {
        return creditDetail;
    }

    @Override
    public String toString() {
        // Prints log, ca, borrow and tender, with null parts shown as null; creditDetail is left
        // out of the string.
        return "CreditYiRuDetail_Bean [log=" + log + ", ca=" + ca + ", borrow=" + borrow + ", tender="
                + tender + "]";
    }

}
