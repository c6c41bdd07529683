/*
 * Enum of login-way codes whose toString returns the stored code, not the constant name:
 * LOGING_WAY_QQ prints "qq".
 */
package com.rd.zdbao.commonmodule.Public;

public enum Common_Enum_String_Code { //枚举状态码
    LOGING_WAY_WX("wx"),
    LOGING_WAY_QQ("qq"),
    LOGING_WAY_WB("wb");

    Common_Enum_String_Code(String nCode) {
        this.nCode = nCode;
    }

    private String nCode;

    public String toString() {
        return String.valueOf(nCode);
    }

}
