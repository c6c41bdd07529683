/*
 * Gives callers the private-equity application through its interface type. Each getApplication
 * call fetches the PrivateEquity_Application singleton, stores it in a static field and returns
 * it.
 */
package com.rd.zdbao.privateequity.Base;

import com.rd.zdbao.privateequity.Base.Application.PrivateEquity_Application_Interface;
import com.rd.zdbao.privateequity.Base.Application.release.PrivateEquity_Application;

public class PrivateEquity_Application_Utils {

    static PrivateEquity_Application_Interface application_interface;

    public static PrivateEquity_Application_Interface getApplication() {
        application_interface = PrivateEquity_Application.getInstance();
        return application_interface;
    }
}
