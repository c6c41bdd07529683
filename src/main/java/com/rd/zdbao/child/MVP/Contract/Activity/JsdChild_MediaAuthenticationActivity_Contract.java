/*
 * Links a media authentication screen to a presenter that sends the application through
 * requestMediaAuthen. The view's setApplySuccess is the callback for an accepted application.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

// 媒体认证的P层接口
public interface JsdChild_MediaAuthenticationActivity_Contract {
    interface View extends Common_BaseView {
        // 成功申请请求
        void setApplySuccess();
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public void onStart() {
        }

        // 申请媒体认证
        public abstract void requestMediaAuthen();
    }
}
