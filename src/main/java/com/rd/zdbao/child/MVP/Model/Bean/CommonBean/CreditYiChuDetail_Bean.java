/*
 * Holds one detail record as four nested parts, ca, borrow, tender and creditDetail, each set and
 * read through plain accessors that store and return the reference with no checks.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class CreditYiChuDetail_Bean {

    /**
     * Typed as YiChuDetailInfo from the CreditYiRuDetail family, whereas CreditYiRuDetail_Bean
     * types its ca field as CaInfo.
     */
    private JsdChild_CreditYiRuDetail_YiChuDetailInfo ca;
    private JsdChild_CreditYiRuDetail_BorrowInfo borrow;
    private TenderInfo tender;
    private JsdChild_CreditYiRuDetail_CreditDetail creditDetail;

    public JsdChild_CreditYiRuDetail_YiChuDetailInfo getCa() {
        return ca;
    }

    public void setCa(JsdChild_CreditYiRuDetail_YiChuDetailInfo ca) {
        this.ca = ca;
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

    public void setCreditDetail(JsdChild_CreditYiRuDetail_CreditDetail creditDetail) {
        this.creditDetail = creditDetail;
    }

    public JsdChild_CreditYiRuDetail_CreditDetail getCreditDetail() {
        return creditDetail;
    }

    @Override
    public String toString() {
        // Builds the string from ca, borrow and tender only, each through its own toString or as
        // null; creditDetail does not appear in it.
        return "CreditYiChuDetail_Bean [ca=" + ca + ", borrow=" + borrow + ", tender=" + tender
                + "]";
    }

}
