/*
 * Wraps one string, the content of the VIP privilege table header, behind a getter and setter.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：VIP特权表头实体类
 */
public class UserInfo_Bean_VipPrivilegeTitle {

    private String icon; // 表头内容

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
