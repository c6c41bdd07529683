package com.rd.zdbao.privateequity.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;

/**
 * 类的用途：私募模块的Activity基类
 */
public abstract class PrivateEquity_BaseActivity<T extends Common_BasePresenter, E extends T> extends Common_BaseActivity<T, E> {
}
