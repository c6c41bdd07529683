/*
 * Base for this module's Activities, adding only a module-wide application object to the common
 * base Activity.
 */
package com.rd.zdbao.child.Base;

import com.rd.zdbao.child.Base.Application.JsdChild_Application_Interface;
import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;

/**
 * 类的用途：金尚贷子模块模块的Activity基类
 */
public abstract class JsdChild_BaseActivity<T extends Common_BasePresenter, E extends T> extends Common_BaseActivity<T, E> {

    /**
     * Filled when each instance is constructed; JsdChild_MainActivity reads the stored user from
     * it.
     */
    public JsdChild_Application_Interface mBusinessApplicationInterface = JsdChild_Application_Utils.getApplication(); //模块的全局对象
}
