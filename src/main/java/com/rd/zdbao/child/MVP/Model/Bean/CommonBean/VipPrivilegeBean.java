/*
 * Holds the VIP privilege table: a header row in column and one row per privilege in modules, both
 * lists that stay null until set.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

import java.util.List;

/**
 * 会员特权表。column holds the three header texts in order: name, regular, privileged.
 */
public class VipPrivilegeBean {

    /**
     * Positions pair with ModulesBean fields: index 0 heads name, 1 heads regular_members and 2
     * heads privilege_members.
     */
    private List<ColumnBean> column; // 表头
    /**
     * Unlike column, its length is free: one entry per privilege row.
     */
    private List<ModulesBean> modules; // 特权

    public List<ColumnBean> getColumn() {
        return column;
    }

    public void setColumn(List<ColumnBean> column) {
        this.column = column;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    /**
     * 表头一列。
     */
    public static class ColumnBean {

        private String icon; // 表头文字

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * 一项特权。
     */
    public static class ModulesBean {

        private String name; // 特权名称
        /**
         * Both member cells are strings, one per member kind, so each row fills the second and
         * third columns of the table.
         */
        private String regular_members; // 普通会员
        private String privilege_members; // 特权会员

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
}
