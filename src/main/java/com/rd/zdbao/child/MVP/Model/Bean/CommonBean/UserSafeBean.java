/*
 * Carries a user's account-security state: boolean flags for email, emergency contact and payment
 * password, plus text for email, mobile phone, real name, real-name status and video application
 * status. It only stores and returns values; nothing is validated or derived, and a flag that was
 * never set reads false.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class UserSafeBean {

    /**
     * data_email : 更换绑定邮箱
     * set_email : false
     * set_emergency_Contact : false
     * set_paypwd : false
     * set_realName : 未实现名
     * videoApplicationStatus : 3
     */

    private String data_email;
    private boolean set_email;
    private boolean set_emergency_Contact;
    private String data_mobilePhone;
    private boolean set_paypwd;
    /**
     * Despite the set_ prefix this is text, not a flag; the sample holds a status label.
     */
    private String set_realName;
    /**
     * Held as text, as in the sample value "3", so compare it as a string and not as a number.
     */
    private String videoApplicationStatus;
    private String realName;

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

    public boolean isSet_email() {
        return set_email;
    }

    public void setSet_email(boolean set_email) {
        this.set_email = set_email;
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
     * Returns the same String as getSet_realName; because it returns String rather than boolean,
     * JavaBeans introspection only recognises getSet_realName as this property's getter.
     */
    public String isSet_realName() {
        return set_realName;
    }

    public void setSet_realName(String set_realName) {
        this.set_realName = set_realName;
    }

    public String getVideoApplicationStatus() {
        return videoApplicationStatus;
    }

    public void setVideoApplicationStatus(String videoApplicationStatus) {
        this.videoApplicationStatus = videoApplicationStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSet_realName() {
        return set_realName;
    }
}
