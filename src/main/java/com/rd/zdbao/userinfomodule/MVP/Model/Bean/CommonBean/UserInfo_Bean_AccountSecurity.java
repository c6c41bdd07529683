/*
 * Carries the account security state shown to a user. It holds boolean flags for linked contacts
 * and settings, text values such as user name, email and phone, evaluation fields, and int status
 * codes where 1 means set and 2 means not set. It also holds red packet texts and a mobile update
 * status with its message. The class is a plain holder with paired accessors and no logic, so
 * every value is only as correct as whatever filled it.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * Boolean fields are read through is-prefixed getters, for example isSet_email for set_email. Int
 * codes use get-prefixed getters, so code must test them against 1 or 2 rather than treat them as
 * true or false.
 */
public class UserInfo_Bean_AccountSecurity {
    //是否设置了邮箱地址
    private boolean set_email;
    //是否设置微信
    private boolean set_WeiXin;
    //是否设置微博
    private boolean set_microblog;
    //是否设置支付密码
    private boolean set_paypwd;
    //是否设置QQ
    private boolean set_QQ;
    //是否设置了紧急联系人
    private boolean set_emergency_Contact;
    //UserName
    private String userName;
    //emailAddress
    private String data_email;
    //mobilePhone
    private String data_mobilePhone;
    //获取VIP
    private String vipType;
    //评估相关
    private boolean basicInformationStatus;
    /**
     * This is an evaluation flag kept next to basicInformationStatus and evaluateTypeText. It is
     * read through isSimuResult.
     */
    private boolean simuResult;
    private String evaluateTypeText;

    private boolean hcOpenStatus;//是否开通华创账户
    /**
     * A freshly built object holds 0 in these four codes, which is neither 1 nor 2. So a test such
     * as set_pwd == 2 reads an unfilled object as set, while set_pwd == 1 reads it as not set.
     */
    private int set_pwd;// 是否设置密码     2未设置 1已设置
    private int set_realName;// 是否实名认证     2未设置 1已设置
    private int set_receiver_address;// 是否设置地址     2未设置 1已设置
    private int set_bank;// 是否设置银行卡     2未设置 1已设置


    /**
     * Both red packet values are strings, so the counts the comments describe are carried as text
     * and are not checked here.
     */
    private String sRedPack;//少于5张
    private String dRedPack;//多于5张

    /**
     * This is a bare completion flag. Nothing in this class derives it from the other flags.
     */
    private boolean complete;
    /**
     * This status is paired with mobileUpdateMsg, which carries the text to show for it.
     */
    private boolean mobileUpdateStatus;
    private String mobileUpdateMsg;

    public String getMobileUpdateMsg() {
        return mobileUpdateMsg;
    }

    public void setMobileUpdateMsg(String mobileUpdateMsg) {
        this.mobileUpdateMsg = mobileUpdateMsg;
    }

    public boolean isMobileUpdateStatus() {
        return mobileUpdateStatus;
    }

    public void setMobileUpdateStatus(boolean mobileUpdateStatus) {
        this.mobileUpdateStatus = mobileUpdateStatus;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * The accessor names keep the field's lowercase second letter, as in getdRedPack and
     * getsRedPack. Renaming either the field or the accessor breaks code that uses the current
     * spelling.
     */
    public String getdRedPack() {
        return dRedPack;
    }

    public void setdRedPack(String dRedPack) {
        this.dRedPack = dRedPack;
    }

    public String getsRedPack() {
        return sRedPack;
    }

    public void setsRedPack(String sRedPack) {
        this.sRedPack = sRedPack;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * These accessors sit between the userName getter and setter. They belong to hcOpenStatus, not
     * to the user name.
     */
    public boolean isHcOpenStatus() {
        return hcOpenStatus;
    }

    public void setHcOpenStatus(boolean hcOpenStatus) {
        this.hcOpenStatus = hcOpenStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public boolean isSet_email() {
        return set_email;
    }

    public void setSet_email(boolean set_email) {
        this.set_email = set_email;
    }

    public String getData_email() {
        return data_email;
    }

    public void setData_email(String data_email) {
        this.data_email = data_email;
    }

    public String getData_mobilePhone() {
        return data_mobilePhone;
    }

    public void setData_mobilePhone(String data_mobilePhone) {
        this.data_mobilePhone = data_mobilePhone;
    }

    public boolean isSet_QQ() {
        return set_QQ;
    }

    public void setSet_QQ(boolean set_QQ) {
        this.set_QQ = set_QQ;
    }

    public boolean isSet_WeiXin() {
        return set_WeiXin;
    }

    public void setSet_WeiXin(boolean set_WeiXin) {
        this.set_WeiXin = set_WeiXin;
    }

    public boolean isSet_microblog() {
        return set_microblog;
    }

    public void setSet_microblog(boolean set_microblog) {
        this.set_microblog = set_microblog;
    }

    public boolean isSet_emergency_Contact() {
        return set_emergency_Contact;
    }

    public void setSet_emergency_Contact(boolean set_emergency_Contact) {
        this.set_emergency_Contact = set_emergency_Contact;
    }

    public boolean isSet_paypwd() {
        return set_paypwd;
    }

    public void setSet_paypwd(boolean set_paypwd) {
        this.set_paypwd = set_paypwd;
    }

    /**
     * These four getters return the raw 1 or 2 code. Callers compare the number themselves, since
     * no boolean helper is provided.
     */
    public int getSet_realName() {
        return set_realName;
    }

    public void setSet_realName(int set_realName) {
        this.set_realName = set_realName;
    }

    public int getSet_receiver_address() {
        return set_receiver_address;
    }

    public void setSet_receiver_address(int set_receiver_address) {
        this.set_receiver_address = set_receiver_address;
    }

    public int getSet_bank() {
        return set_bank;
    }

    public void setSet_bank(int set_bank) {
        this.set_bank = set_bank;
    }

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }

    public boolean isBasicInformationStatus() {
        return basicInformationStatus;
    }

    public void setBasicInformationStatus(boolean basicInformationStatus) {
        this.basicInformationStatus = basicInformationStatus;
    }

    public String getEvaluateTypeText() {
        return evaluateTypeText;
    }

    public void setEvaluateTypeText(String evaluateTypeText) {
        this.evaluateTypeText = evaluateTypeText;
    }

    /**
     * Follows the boolean getter pattern, so the property is read as isSimuResult and not
     * getSimuResult.
     */
    public boolean isSimuResult() {
        return simuResult;
    }

    public void setSimuResult(boolean simuResult) {
        this.simuResult = simuResult;
    }
}
