/*
 * Groups the parameters of one bank-card recharge request: merchant and order identifiers, amount
 * and time, payer details, signature, callback addresses, and encoding and version settings. Every
 * field is a String behind a final getter and setter, and no method formats, validates or combines
 * them. Amounts such as tranAmt and merFeeAmt are therefore kept exactly as text. signValue is
 * stored as given, not computed from the other fields. toString prints all 24 fields.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

/**
 * 银联充值对接实体对象.
 */
public class JinShangDai_3_NewRecharge_Bean {

    private String merId;//商户ID
    private String merUserId;//商户用户ID
    private String tranCode;//交易代码
    /**
     * No date format is enforced. Whatever text is set is returned unchanged.
     */
    private String tranDateTime;//交易时间
    private String merOrderNum;//，商户交易流水号
    private String merRemark;//商户备注
    /**
     * Kept as text, so "100" and "100.00" are different values to this bean. Any numeric
     * conversion or rounding happens outside this class.
     */
    private String tranAmt;//交易金额单位（元）
    private String virCardNoIn;//商户子账单
    private String submitUrl;//提交地址
    /**
     * No method derives this from the other fields. Changing a field such as tranAmt after setting
     * it does not update this value.
     */
    private String signValue;//签名值
    private String signType;//签名类型
    private String notifyUrl;//后台通知的网址
    private String returnUrl;//返回地址

    /**
     * The fields from phone to goodsDetail describe the payer and the goods rather than the
     * merchant, and none of them is checked for format here.
     */
    private String phone;//付款银行预留手机号码
    private String cardNo;//付款银行卡卡号
    private String idNumber;//付款用户身份证号码
    private String buyerName;//用户姓名
    private String currencyType;//币种
    private String goodsDetail;// 货物详情

    private String goodsName;// 货物名称
    private String charset;//编码
    private String version;//交易版本
    /**
     * Like tranAmt, this is text that this class never parses or adds to the amount.
     */
    private String merFeeAmt;//手续费
    private String tranIP;//交易IP

    /**
     * Every accessor in this class is final, so a subclass can add fields but cannot change how
     * these are read or written.
     */
    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getReturnUrl() {
        return returnUrl;
    }

    public final void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public final String getBuyerName() {
        return buyerName;
    }

    public final void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final String getCharset() {
        return charset;
    }

    public final void setCharset(String charset) {
        this.charset = charset;
    }

    public final String getCurrencyType() {
        return currencyType;
    }

    public final void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public final String getGoodsDetail() {
        return goodsDetail;
    }

    public final void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    public final void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public final String getIdNumber() {
        return idNumber;
    }

    public final void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public final String getMerFeeAmt() {
        return merFeeAmt;
    }

    public final void setMerFeeAmt(String merFeeAmt) {
        this.merFeeAmt = merFeeAmt;
    }

    public final String getMerId() {
        return merId;
    }

    public final void setMerId(String merId) {
        this.merId = merId;
    }

    public final String getMerOrderNum() {
        return merOrderNum;
    }

    public final void setMerOrderNum(String merOrderNum) {
        this.merOrderNum = merOrderNum;
    }

    public final String getMerRemark() {
        return merRemark;
    }

    public final void setMerRemark(String merRemark) {
        this.merRemark = merRemark;
    }

    public final String getMerUserId() {
        return merUserId;
    }

    public final void setMerUserId(String merUserId) {
        this.merUserId = merUserId;
    }

    public final String getNotifyUrl() {
        return notifyUrl;
    }

    public final void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public final String getSignType() {
        return signType;
    }

    public final void setSignType(String signType) {
        this.signType = signType;
    }

    public final String getSignValue() {
        return signValue;
    }

    public final void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public final String getSubmitUrl() {
        return submitUrl;
    }

    public final void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    public final String getTranAmt() {
        return tranAmt;
    }

    public final void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }

    public final String getTranCode() {
        return tranCode;
    }

    public final void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public final String getTranDateTime() {
        return tranDateTime;
    }

    public final void setTranDateTime(String tranDateTime) {
        this.tranDateTime = tranDateTime;
    }

    public final String getTranIP() {
        return tranIP;
    }

    public final void setTranIP(String tranIP) {
        this.tranIP = tranIP;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getVirCardNoIn() {
        return virCardNoIn;
    }

    public final void setVirCardNoIn(String virCardNoIn) {
        this.virCardNoIn = virCardNoIn;
    }

    @Override
    public String toString() {
        // Lists the fields in alphabetical order rather than declaration order, starting with
        // buyerName and ending with virCardNoIn. Unset fields print as "null", and the payer card
        // and identity numbers are printed as stored.
        return "NewRecharge_Bean [buyerName=" + buyerName + ", cardNo="
                + cardNo + ", charset=" + charset + ", currencyType="
                + currencyType + ", goodsDetail=" + goodsDetail
                + ", goodsName=" + goodsName + ", idNumber=" + idNumber
                + ", merFeeAmt=" + merFeeAmt + ", merId=" + merId
                + ", merOrderNum=" + merOrderNum + ", merRemark=" + merRemark
                + ", merUserId=" + merUserId + ", notifyUrl=" + notifyUrl
                + ", phone=" + phone + ", returnUrl=" + returnUrl
                + ", signType=" + signType + ", signValue=" + signValue
                + ", submitUrl=" + submitUrl + ", tranAmt=" + tranAmt
                + ", tranCode=" + tranCode + ", tranDateTime=" + tranDateTime
                + ", tranIP=" + tranIP + ", version=" + version
                + ", virCardNoIn=" + virCardNoIn + "]";
    }

}
