package com.rd.zdbao.userinfomodule.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseFragment;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;

/**
 * 类的用途：用户中心模块的Fragment（无标题栏）基类
 */
public abstract class UserInfo_BaseNoToolbarFragment<T extends Common_BasePresenter, E extends T> extends Common_BaseFragment<T, E> {
}
