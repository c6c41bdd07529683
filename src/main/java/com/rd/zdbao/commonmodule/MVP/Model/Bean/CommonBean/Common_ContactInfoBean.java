/*
 * Holder for one emergency contact: name and phone, plus the chosen relationship as a display name
 * and a value. The relationship pair has the same shape as Common_ContactRelationShipBean, so a
 * chosen option's two strings can be copied straight across.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 紧急联系人信息实体类
 */
public class Common_ContactInfoBean {

    private String secondContactRealname; // 联系人姓名
    private String secondContactPhone; // 联系人手机号
    /**
     * name and value describe the relationship, not the contact person.
     */
    private String name; // 与本人关系（名称）
    private String value; // 与本人关系（值）

    public String getSecondContactRealname() {
        return secondContactRealname;
    }

    public void setSecondContactRealname(String secondContactRealname) {
        this.secondContactRealname = secondContactRealname;
    }

    public String getSecondContactPhone() {
        return secondContactPhone;
    }

    public void setSecondContactPhone(String secondContactPhone) {
        this.secondContactPhone = secondContactPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
