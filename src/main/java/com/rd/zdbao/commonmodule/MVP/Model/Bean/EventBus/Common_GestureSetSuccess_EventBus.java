/*
 * Event payload reporting whether setting the gesture password worked. The result is fixed at
 * construction. isReceive starts false and can be set through setReceive, so a receiver can mark
 * this same instance as handled.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

/**
 * 手势密码设置结果的EventBus（粘性事件）
 */
public class Common_GestureSetSuccess_EventBus {
    private boolean gestureSetSuccess; // 手势密码是否设置成功
    private boolean isReceive; // 消息是否已被接收消费过，默认未消费

    public Common_GestureSetSuccess_EventBus(boolean gestureSetSuccess) {
        this.gestureSetSuccess = gestureSetSuccess;
    }

    public boolean isGestureSetSuccess() {
        return gestureSetSuccess;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
