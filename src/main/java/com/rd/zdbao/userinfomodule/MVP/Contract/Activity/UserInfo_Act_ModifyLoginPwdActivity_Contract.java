/*
 * Couples a View that has a single modifyResult(String) callback to an abstract Presenter. The
 * presenter checks three input fields and separately accepts three plain strings for the update.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_ModifyLoginPwdActivity_Contract {

    interface View extends Common_BaseView {
        void modifyResult(String msg);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        @Override
        public void onStart() {

        }
        /**
         * Returns a boolean, unlike the void checkParams of the recharge and nickname contracts,
         * so callers can branch on the result.
         */
        public abstract boolean checkParams(ClearEditText oldPsd,ClearEditText newPsd,ClearEditText conPsd);
        public abstract void updateUserLoginPwd(String rawPassword, String newPassword, String confirmPwd);
    }
}
