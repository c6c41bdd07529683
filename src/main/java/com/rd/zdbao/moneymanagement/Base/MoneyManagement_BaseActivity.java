/*
 * Base activity for the money-management module. It gives every subclass the module's application
 * object through a public field.
 */
package com.rd.zdbao.moneymanagement.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;

/**
 * 类的用途：理财模块的Activity基类
 */
public abstract class MoneyManagement_BaseActivity<T extends Common_BasePresenter, E extends T> extends Common_BaseActivity<T, E> {

    /**
     * Read once when the activity object is constructed, and not refreshed afterwards.
     */
    public MoneyManagement_Application_Interface mBusinessApplicationInterface = MoneyManagement_Application_Utils.getApplication(); //模块的全局对象
}
