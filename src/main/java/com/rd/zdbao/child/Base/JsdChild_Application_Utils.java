/*
 * Returns the release JsdChild_Application singleton as the shared interface. It fetches the
 * singleton on each call and caches it in a static field.
 */
package com.rd.zdbao.child.Base;

import com.rd.zdbao.child.Base.Application.JsdChild_Application_Interface;
import com.rd.zdbao.child.Base.Application.release.JsdChild_Application;

public class JsdChild_Application_Utils {
    static JsdChild_Application_Interface application_interface;

    public static JsdChild_Application_Interface getApplication(){
        application_interface = JsdChild_Application.getInstance();
        return application_interface;
    }
}
