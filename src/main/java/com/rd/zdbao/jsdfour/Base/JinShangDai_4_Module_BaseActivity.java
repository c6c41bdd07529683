/*
 * Base activity for 4.0 module screens. Each subclass gets the module application object and its
 * own HTTP request helper as public fields on top of Common_BaseActivity's presenter generics.
 */
package com.rd.zdbao.jsdfour.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.jsdfour.Base.Application.JinShangDai_4_Module_Application_Interface;

/**
 * 类的用途：金尚贷4.0模块的Activity基类
 */
public abstract class JinShangDai_4_Module_BaseActivity<T extends Common_BasePresenter, E extends T> extends Common_BaseActivity<T, E> {

    /**
     * Looked up once, when the activity object is constructed, so it holds whatever the utility
     * returned at that moment.
     */
    public JinShangDai_4_Module_Application_Interface mBusinessApplicationInterface = JinShangDai_4_Module_Application_Utils.getApplication(); //模块的全局对象
    public Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement(); //网络请求
}
