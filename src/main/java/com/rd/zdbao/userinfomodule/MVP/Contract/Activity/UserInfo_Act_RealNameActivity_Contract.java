/*
 * Declares a View that receives a URL through setSkipUrl, and an abstract Presenter with a
 * no-argument requestRealNameUrl and an empty onStart override.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_RealNameActivity_Contract {

    interface View extends Common_BaseView {
        void setSkipUrl(String url);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        @Override
        public void onStart() {
        }
        public abstract void requestRealNameUrl();
    }
}
