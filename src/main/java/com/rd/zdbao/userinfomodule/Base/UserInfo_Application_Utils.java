/*
 * Gives the module its application object by fetching the release UserInfo_Application singleton
 * on every call.
 */
package com.rd.zdbao.userinfomodule.Base;

import com.rd.zdbao.userinfomodule.Base.Application.UserInfo_Application_Interface;
import com.rd.zdbao.userinfomodule.Base.Application.release.UserInfo_Application;

/**
 * Application获取类
 */
public class UserInfo_Application_Utils {

    /**
     * Overwritten on each getApplication call, so it only mirrors the most recent lookup.
     */
    static UserInfo_Application_Interface application_interface;
    public static UserInfo_Application_Interface getApplication(){
        application_interface=UserInfo_Application.getInstance();
        return application_interface;
    }
}
