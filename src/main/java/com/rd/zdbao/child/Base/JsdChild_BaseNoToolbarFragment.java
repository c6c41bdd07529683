package com.rd.zdbao.child.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseFragment;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;

/**
 * 类的用途：金尚贷子模块模块的Fragment（无标题栏）基类
 */
public abstract class JsdChild_BaseNoToolbarFragment<T extends Common_BasePresenter, E extends T> extends Common_BaseFragment<T, E> {
}
