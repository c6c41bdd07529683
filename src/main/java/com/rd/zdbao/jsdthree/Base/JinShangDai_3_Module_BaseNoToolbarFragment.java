/*
 * Base class for the 3.0 module's fragments that have no toolbar. Its only addition is a shared
 * HTTP request helper that subclasses can reach.
 */
package com.rd.zdbao.jsdthree.Base;

import com.rd.zdbao.commonmodule.Base.Common_BaseFragment;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

/**
 * 类的用途：金尚贷3.0模块的Fragment（无标题栏）基类
 */
public abstract class JinShangDai_3_Module_BaseNoToolbarFragment<T extends Common_BasePresenter, E extends T> extends Common_BaseFragment<T, E> {

    /**
     * Each fragment instance builds its own helper when the object is constructed. The field is
     * public, so code outside the subclass can reach it too.
     */
    public Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement(); //网络请求
}
