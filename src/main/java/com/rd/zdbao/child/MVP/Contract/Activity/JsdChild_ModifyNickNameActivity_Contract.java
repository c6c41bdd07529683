/*
 * Editing the nickname: the presenter's checkParams reads the nickname EditText along with a type,
 * and the view learns the outcome through setModifyUserNickNameSuccess, with a flag and the
 * response message.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.EditText;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

// 修改昵称接口
public interface JsdChild_ModifyNickNameActivity_Contract {

    interface View extends Common_BaseView {
        // 设置修改用户昵称成功
        void setModifyUserNickNameSuccess(boolean flag, String repMsg);
    }

    abstract class Presenter extends Common_BasePresenter<JsdChild_ModifyNickNameActivity_Contract.View> {

        public void onStart() {

        }

        // 参数判断
        public abstract void checkParams(EditText mFullUserNickEdit, int type);

    }
}
