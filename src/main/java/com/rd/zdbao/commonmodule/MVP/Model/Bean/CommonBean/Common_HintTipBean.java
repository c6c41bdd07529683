/*
 * Holds the text of one hint; null until set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 温馨提示实体类
 */
public class Common_HintTipBean {

    private String content; // 提示内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
