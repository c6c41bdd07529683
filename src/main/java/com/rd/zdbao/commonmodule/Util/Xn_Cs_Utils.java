/*
 * A process-wide singleton, created on first use, whose one action, openXn, opens the
 * contact-service dialog from a new Common_ProjectUtil_Implement over the given activity.
 */
package com.rd.zdbao.commonmodule.Util;

import android.app.Activity;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;

/**
 * 类的用途：在线客服。应用中没有在线客服的聊天功能，打开联系客服（客服热线）对话框。
 */
public class Xn_Cs_Utils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Xn_Cs_Utils singleton = null;

    private Xn_Cs_Utils() {
    }

    public static Xn_Cs_Utils getInstance() {
        if (singleton == null) {
            synchronized (Xn_Cs_Utils.class) {
                if (singleton == null) {
                    singleton = new Xn_Cs_Utils();
                }
            }
        }
        return singleton;
    }

    /**
     * 打开在线客服（联系客服对话框）
     */
    public void openXn(Activity activity) {
        new Common_ProjectUtil_Implement().showContactServiceDialog(activity);
    }
}
