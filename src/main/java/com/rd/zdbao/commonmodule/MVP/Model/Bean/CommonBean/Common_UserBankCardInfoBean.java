/*
 * Bank card details that implement Parcelable so they can travel in a Bundle or Intent.
 * writeToParcel writes one int and twelve strings in declaration order, and the Parcel constructor
 * reads them back in the same order. CREATOR is the hook Android uses to rebuild instances. A new
 * field must go at the same position in both lists, or every later field is read into the wrong
 * member.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户银行卡信息实体类（Parcelable，可放入Bundle在页面间传递）
 */
public class Common_UserBankCardInfoBean implements Parcelable {

    /**
     * The only int field: written first with writeInt and read first with readInt.
     */
    private int id; // 银行卡id
    private String userName; // 持卡人姓名
    private String idCardNo; // 身份证号（脱敏）
    private String bank; // 银行编号
    private String bankName; // 银行名称
    /**
     * Kept as a string, not a number.
     */
    private String bankColor; // 银行卡背景色 1/2/3
    private String hideBankNo; // 隐藏的银行卡号
    private String encryptBankNo; // 加密的银行卡号
    private String branch; // 开户支行
    /**
     * province and city hold ids, while provinceStr and cityStr hold their display names.
     */
    private String province; // 省id
    private String provinceStr; // 省名称
    private String city; // 市id
    private String cityStr; // 市名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankColor() {
        return bankColor;
    }

    public void setBankColor(String bankColor) {
        this.bankColor = bankColor;
    }

    public String getHideBankNo() {
        return hideBankNo;
    }

    public void setHideBankNo(String hideBankNo) {
        this.hideBankNo = hideBankNo;
    }

    public String getEncryptBankNo() {
        return encryptBankNo;
    }

    public void setEncryptBankNo(String encryptBankNo) {
        this.encryptBankNo = encryptBankNo;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public Common_UserBankCardInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected Common_UserBankCardInfoBean(Parcel in) {
        // readString returns null for a string written as null, so unset fields survive the round
        // trip.
        id = in.readInt();
        userName = in.readString();
        idCardNo = in.readString();
        bank = in.readString();
        bankName = in.readString();
        bankColor = in.readString();
        hideBankNo = in.readString();
        encryptBankNo = in.readString();
        branch = in.readString();
        province = in.readString();
        provinceStr = in.readString();
        city = in.readString();
        cityStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; every field is written the same way whatever the flags say.
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(idCardNo);
        dest.writeString(bank);
        dest.writeString(bankName);
        dest.writeString(bankColor);
        dest.writeString(hideBankNo);
        dest.writeString(encryptBankNo);
        dest.writeString(branch);
        dest.writeString(province);
        dest.writeString(provinceStr);
        dest.writeString(city);
        dest.writeString(cityStr);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Must be public static final and named CREATOR, because Parcel finds it by that name through
     * reflection.
     */
    public static final Creator<Common_UserBankCardInfoBean> CREATOR = new Creator<Common_UserBankCardInfoBean>() {
        @Override
        public Common_UserBankCardInfoBean createFromParcel(Parcel in) {
            return new Common_UserBankCardInfoBean(in);
        }

        @Override
        public Common_UserBankCardInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when Android reads a typed
            // array of these beans.
            return new Common_UserBankCardInfoBean[size];
        }
    };
}
