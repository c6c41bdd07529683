/*
 * Callback that receives a success flag, a message and the result as a string.
 */
package com.rd.zdbao.commonmodule.HttpRequest.ResultListener;

/**
 * 类的用途：处理结果回调（结果为字符串）
 */
public interface Common_ResultListener {
    void onResult(boolean isSucc, String msg, String request);
}
