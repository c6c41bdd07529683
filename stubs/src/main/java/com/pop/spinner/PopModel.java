/*
 * Stand-in for com.pop.spinner's PopModel (the popup library is not served): one entry of the
 * popup list, its text and whether it is the chosen one.
 */
package com.pop.spinner;

public class PopModel {

    private String itemDesc;
    private boolean select;

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
