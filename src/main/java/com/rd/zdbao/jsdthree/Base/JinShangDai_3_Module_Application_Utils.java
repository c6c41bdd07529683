/*
 * getApplication returns the release module application singleton, typed as the interface, so
 * callers depend only on the interface.
 */
package com.rd.zdbao.jsdthree.Base;

import com.rd.zdbao.jsdthree.Base.Application.JinShangDai_3_Module_Application_Interface;
import com.rd.zdbao.jsdthree.Base.Application.release.JinShangDai_3_Module_Application;

/**
 * <br/>类描述: Application获取工具类
 */
public class JinShangDai_3_Module_Application_Utils {

    /**
     * Overwritten on every call, so it only holds the last instance returned.
     */
    static JinShangDai_3_Module_Application_Interface application_interface;

    public static JinShangDai_3_Module_Application_Interface getApplication() {
        application_interface = JinShangDai_3_Module_Application.getInstance();
        return application_interface;
    }

}
