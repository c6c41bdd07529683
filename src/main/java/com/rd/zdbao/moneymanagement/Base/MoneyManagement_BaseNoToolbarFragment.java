/*
 * Base fragment without a toolbar for the money-management module. It exposes the module's
 * application object to subclasses through a public field.
 */
package com.rd.zdbao.moneymanagement.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseFragment;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;

/**
 * 类的用途：理财模块的Fragment（无标题栏）基类
 */
public abstract class MoneyManagement_BaseNoToolbarFragment<T extends Common_BasePresenter, E extends T> extends Common_BaseFragment<T, E> {

    /**
     * Captured once when the fragment object is constructed.
     */
    public MoneyManagement_Application_Interface mBusinessApplicationInterface = MoneyManagement_Application_Utils.getApplication(); //模块的全局对象
}
