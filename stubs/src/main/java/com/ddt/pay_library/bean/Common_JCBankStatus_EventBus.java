/*
 * Plain stand-in for the pay library's bank-page result event (the SDK is not rebuilt): posted
 * on EventBus when a bank page closes, with the operation type (one of WebViewJCBAct's constants)
 * and whether it succeeded.
 */
package com.ddt.pay_library.bean;

public class Common_JCBankStatus_EventBus {

    private final String type;
    private final boolean success;

    public Common_JCBankStatus_EventBus(String type, boolean success) {
        this.type = type;
        this.success = success;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }
}
