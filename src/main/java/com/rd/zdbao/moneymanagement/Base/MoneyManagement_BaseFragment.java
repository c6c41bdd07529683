/*
 * Base fragment with a toolbar for the money-management module. It turns the toolbar on and
 * requires every subclass to set up its own title bar.
 */
package com.rd.zdbao.moneymanagement.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseFragment;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;

/**
 * 类的用途：理财模块的Fragment（带标题栏）基类
 */
public abstract class MoneyManagement_BaseFragment<T extends Common_BasePresenter, E extends T> extends Common_BaseFragment<T, E> {

    /**
     * 带标题栏
     */
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Redeclared as abstract so that each concrete subclass has to implement it.
     */
    @Override
    protected abstract void setTitleBar();
}
