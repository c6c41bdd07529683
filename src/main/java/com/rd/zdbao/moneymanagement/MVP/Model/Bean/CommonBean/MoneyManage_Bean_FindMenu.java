/*
 * Holds one entry of the discovery page menu: a name, a description and an icon.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 发现页菜单项。menuIcon is a drawable resource id.
 */
public class MoneyManage_Bean_FindMenu {

    private String menuName; // 菜单名称
    private String menuDescribe; // 菜单描述
    /**
     * An int drawable resource id, unlike the icon addresses used by other beans. It stays 0,
     * which is not a valid resource id, until it is set.
     */
    private int menuIcon; // 菜单图标

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuDescribe() {
        return menuDescribe;
    }

    public void setMenuDescribe(String menuDescribe) {
        this.menuDescribe = menuDescribe;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }
}
