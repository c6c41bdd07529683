/*
 * Declares an empty view and a presenter whose only member is a no-op onStart, the minimal MVP
 * pairing for a test screen.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

// 测试Activity
public interface JsdChild_TestActivity_Contract {
    interface View extends Common_BaseView {

    }

    abstract class Presenter extends Common_BasePresenter<View> {
        public void onStart() {

        }
    }
}
