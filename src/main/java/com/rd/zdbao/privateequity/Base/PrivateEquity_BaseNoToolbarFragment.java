/*
 * Abstract no-title-bar fragment base for the private-equity module that gives each subclass the
 * module's global object as a field.
 */
package com.rd.zdbao.privateequity.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseFragment;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.privateequity.Base.Application.PrivateEquity_Application_Interface;

/**
 * 类的用途：私募模块的Fragment（无标题栏）基类
 */
public abstract class PrivateEquity_BaseNoToolbarFragment<T extends Common_BasePresenter, E extends T> extends Common_BaseFragment<T, E> {

    /**
     * Filled once when the fragment object is constructed, so it holds whatever
     * PrivateEquity_Application_Utils returns at that moment.
     */
    public PrivateEquity_Application_Interface mBusinessApplicationInterface = PrivateEquity_Application_Utils.getApplication(); //模块的全局对象
}
