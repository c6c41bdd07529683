/*
 * Holds one link address for real-name verification; null until set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 实名认证（开户）链接实体类
 */
public class Common_RealNameLinkBean {

    private String link; // 链接地址

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
