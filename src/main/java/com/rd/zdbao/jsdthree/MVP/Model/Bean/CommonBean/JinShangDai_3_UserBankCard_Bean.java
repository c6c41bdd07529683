package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

import java.io.Serializable;

/**
 * 用户绑定的银行卡。Serializable because it is passed to the edit screen as an Intent extra.
 */
public class JinShangDai_3_UserBankCard_Bean implements Serializable {

    private String id; // 银行卡ID
    private String bankName; // 银行名称
    private String hideBankNo; // 脱敏卡号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getHideBankNo() {
        return hideBankNo;
    }

    public void setHideBankNo(String hideBankNo) {
        this.hideBankNo = hideBankNo;
    }
}
