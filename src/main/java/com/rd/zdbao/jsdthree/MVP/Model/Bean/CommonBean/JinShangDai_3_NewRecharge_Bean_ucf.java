/*
 * Holds five String values (userId, outOrderId, merchantId, merchantBankCardNo and sign) behind
 * final accessors that store and return them unchanged, with no checks.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_NewRecharge_Bean_ucf {

    private String userId;
    private String outOrderId;
    private String merchantId;
    private String merchantBankCardNo;
    /**
     * Stored as given and never computed here from the other four fields, so it is not recomputed
     * when any of them changes.
     */
    private String sign;
    
    
    public final String getMerchantBankCardNo() {
        return merchantBankCardNo;
    }
    public final void setMerchantBankCardNo(String merchantBankCardNo) {
        this.merchantBankCardNo = merchantBankCardNo;
    }
    public final String getMerchantId() {
        return merchantId;
    }
    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
    public final String getOutOrderId() {
        return outOrderId;
    }
    public final void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }
    public final String getSign() {
        return sign;
    }
    public final void setSign(String sign) {
        this.sign = sign;
    }
    public final String getUserId() {
        return userId;
    }
    public final void setUserId(String userId) {
        this.userId = userId;
    }
    
    
}
