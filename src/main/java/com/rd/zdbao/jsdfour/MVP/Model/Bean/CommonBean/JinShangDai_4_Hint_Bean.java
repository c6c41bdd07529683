/*
 * Holds one hint string, null until setContent is called, since nothing initializes it.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 提示文字（充值说明等）。
 */
public class JinShangDai_4_Hint_Bean {

    private String content; // 提示内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
