/*
 * Changing the trade password: checkParams takes the ClearEditText fields for the old, new and
 * confirmed passwords. requestModifyTradePwd takes the same three values as strings plus a type.
 * The view shows the result flag and message, or a confirmation dialog with amount, fee and coin.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

//修改交易密码接口
public interface JsdChild_ModifyTradePwdActivity_Contract {

    interface View extends Common_BaseView {
        // 设置修改成功
        void setModifySuccess(boolean flag, String repMsg);

        // 显示对话框
        void showConfirmDialog(String amount, String fee, String coin);
    }

    abstract class Presenter extends Common_BasePresenter<JsdChild_ModifyTradePwdActivity_Contract.View> {

        public void onStart() {

        }

        // 请求修改交易密码
        public abstract void requestModifyTradePwd(String oldPwd, String newPwd, String againPwd, int type);


        // 参数判断
        public abstract void checkParams(ClearEditText oldTradePwdEdit, ClearEditText newTradePwdEdit, ClearEditText confirmPwdEdit);
    }
}
