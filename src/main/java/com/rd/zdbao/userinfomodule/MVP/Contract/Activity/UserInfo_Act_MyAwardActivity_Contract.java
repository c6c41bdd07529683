/*
 * Declares an empty View and an empty abstract Presenter, so this screen relies only on what
 * Common_BaseView and Common_BasePresenter supply.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_MyAwardActivity_Contract {

    interface View extends Common_BaseView {

    }

    abstract class Presenter extends Common_BasePresenter<View>{

    }
}
