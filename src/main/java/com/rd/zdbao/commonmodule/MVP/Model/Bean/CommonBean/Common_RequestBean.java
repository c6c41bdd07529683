/*
 * Response wrapper holding a string status code, a message and untyped data.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 服务端返回的数据外壳：code、msg、data
 */
public class Common_RequestBean {

    /**
     * A String, so test it with "1".equals(code), which also gives false for null.
     */
    private String code; //状态码，"1" 为成功
    private String msg; //提示信息
    /**
     * Declared as Object, so callers cast or convert it to the bean they expect.
     */
    private Object data; //数据

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
