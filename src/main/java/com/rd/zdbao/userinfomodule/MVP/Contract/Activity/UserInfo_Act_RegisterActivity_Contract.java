/*
 * Declares a View that receives an int through setIsNeedGeetest, is given an image URL, exposes
 * getImageCode and is handed a Common_UserInfoBean on registerSuccess. The abstract Presenter
 * covers those steps plus message-code requests, a countdown and registration.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;

public interface UserInfo_Act_RegisterActivity_Contract {

    interface View extends Common_BaseView {
        void setIsNeedGeetest(int when);
        void setImageCode(String url);
        /**
         * This is the View's getImageCode; the Presenter's getImgCode is a separate method with a
         * near-identical name.
         */
        void getImageCode();
        void registerSuccess(Common_UserInfoBean bean);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract void requestIsNeedGeetest();
        public abstract void getImgCode();
        public abstract void getMessageCode(TextView codeBtn, String telRegisterOrRetrieve, ClearEditText imageCode, ClearEditText geetestCode);
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisInFuture);
        /**
         * Takes the form widgets together with three plain strings, password, validate and
         * challenge, which do not come from those widgets.
         */
        public abstract void registerBtn(ClearEditText mobile, ClearEditText messageCode, ClearEditText loginPsd, ClearEditText comfirPsd, CheckBox checkBox, String password, String validate, String challenge);
    }
}
