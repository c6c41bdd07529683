/*
 * Holds the result of saving automatic-bidding settings as a link string and an open-status code.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 自动投标-设置自动投标
 */

public class MoneyManage_Bean_AutomaticBidding_SaveResult {
    private String link; // 返回的URL
    /**
     * Starts at -1, so a status that was never set differs from both documented codes 0 and 1.
     */
    private int isOpen=-1; // 是否开通(0:已开通 1:未开通)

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
