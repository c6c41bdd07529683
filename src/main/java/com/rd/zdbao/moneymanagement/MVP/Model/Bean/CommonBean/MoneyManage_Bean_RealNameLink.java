/*
 * Carries a link String and an int isOpen flag.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_RealNameLink {

    private String link;
    /**
     * Starts at -1 instead of Java's default 0, so getIsOpen returns -1 when setIsOpen was never
     * called, which is distinct from an explicit 0.
     */
    private int isOpen = -1;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
