/*
 * One relationship option, holding a display name and its value; both fields are null until set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 与本人关系选项实体类
 */
public class Common_ContactRelationShipBean {

    private String name; // 关系名称
    private String value; // 关系值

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
