/*
 * Event payload with a login result fixed at construction. isReceive has no setter in this class,
 * so it reads false.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

/**
 * 登录结果的EventBus（粘性事件）
 */
public class Common_LoginSuccess_EventBus {
    private boolean loginSuccess; // 是否登录成功
    private boolean isReceive; // 消息是否已被接收消费过，默认未消费

    public Common_LoginSuccess_EventBus(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public boolean isReceive() {
        return isReceive;
    }
}
