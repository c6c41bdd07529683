/*
 * Abstract activity base for the user-info module that gives each subclass the module's global
 * object, read once when the activity object is constructed.
 */
package com.rd.zdbao.userinfomodule.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.userinfomodule.Base.Application.UserInfo_Application_Interface;

/**
 * 类的用途：用户中心模块的Activity基类
 */
public abstract class UserInfo_BaseActivity<T extends Common_BasePresenter, E extends T> extends Common_BaseActivity<T, E> {

    public UserInfo_Application_Interface mUserInfoApplicationInterface = UserInfo_Application_Utils.getApplication(); //模块的全局对象
}
