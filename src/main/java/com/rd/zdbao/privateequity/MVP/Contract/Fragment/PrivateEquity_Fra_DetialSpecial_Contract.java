/*
 * Empty view and presenter pair; both types only inherit what Common_BaseView and
 * Common_BasePresenter declare.
 */
package com.rd.zdbao.privateequity.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface PrivateEquity_Fra_DetialSpecial_Contract {
    interface View extends Common_BaseView {
    }

    abstract static class Presenter extends Common_BasePresenter<View> {
    }
}
