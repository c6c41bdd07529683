/*
 * Holds one row of VIP privilege detail: a name, plus one text value for regular members and one
 * for privilege members. All three are plain strings, stored and returned with no checks.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：获得VIP特权实体类详细信息
 */
public class UserInfo_Bean_VipPrivilegeDetaile {
    private String name;
    private String regular_members;
    private String privilege_members;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegular_members() {
        return regular_members;
    }

    public void setRegular_members(String regular_members) {
        this.regular_members = regular_members;
    }

    public String getPrivilege_members() {
        return privilege_members;
    }

    public void setPrivilege_members(String privilege_members) {
        this.privilege_members = privilege_members;
    }
}
