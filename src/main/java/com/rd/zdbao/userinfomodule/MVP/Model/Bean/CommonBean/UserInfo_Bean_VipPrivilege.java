/*
 * Bundles VIP privilege data as two lists: column holds title entries and modules holds detail
 * rows. The setters keep the caller's list references, so later changes to a passed list show
 * through the getters, and an unset list reads as null.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

import java.util.List;

/**
 * 类描述：获得VIP特权实体类
 */
public class UserInfo_Bean_VipPrivilege {

    private List<UserInfo_Bean_VipPrivilegeTitle> column;
    private List<UserInfo_Bean_VipPrivilegeDetaile> modules;

    public List<UserInfo_Bean_VipPrivilegeTitle> getColumn() {
        return column;
    }

    public void setColumn(List<UserInfo_Bean_VipPrivilegeTitle> column) {
        this.column = column;
    }

    public List<UserInfo_Bean_VipPrivilegeDetaile> getModules() {
        return modules;
    }

    public void setModules(List<UserInfo_Bean_VipPrivilegeDetaile> modules) {
        this.modules = modules;
    }


}
