/*
 * Handles setting a trade password. checkParams reads the password field and the confirmation
 * field with a type, and requestSetTradePwd sends the values. The view gets a success flag and
 * message, or a confirmation dialog with amount and fee.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_SetTradePwdActivity_Contract {

    interface View extends Common_BaseView {
        // 设置密码成功
        void setTradePwdSuccess(boolean flag, String repMsg);


        // 显示对话框
        void showConfirmDialog(String amount, String fee);
    }

    abstract class Presenter extends Common_BasePresenter<JsdChild_SetTradePwdActivity_Contract.View> {

        public void onStart() {

        }

        // 参数判断
        public abstract void checkParams(ClearEditText mFullTradePwdEdit,ClearEditText mFullConfirmPwdEdit, int type);


        /**
         * Takes the password and its confirmation as strings, matching the two fields that
         * checkParams reads.
         */
        public abstract void requestSetTradePwd(String nTradePwd,String confirmPwd,int type);

    }
}
