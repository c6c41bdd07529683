/*
 * Changing a bound email goes through this pair. The presenter asks for a code with getSmgCode,
 * checks the entered code with verifyCode and can resume a countdown on a given TextView for the
 * remaining time. The view reports whether the code was correct, with the response message, and
 * hands back its get-code button.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

// 修改绑定邮箱
public interface JsdChild_ModifyBindEmailActivity_Contract {

    interface View extends Common_BaseView {
        //设置验证码是否正确
        void setVerifyCodeSuccess(boolean flag, String repMsg);

        //返回获得验证码按钮，用于获得验证码请求发送广播，触发验证码计时显示
        TextView getCodeBtn();
    }

    abstract class Presenter extends Common_BasePresenter<JsdChild_ModifyBindEmailActivity_Contract.View> {

        public void onStart() {

        }

        // 获得编辑框验证码接口
        public abstract void getSmgCode(int type);

        //验证验证码
        public abstract void verifyCode(String captcha,int type);

        //继续验证码的倒计时
        public abstract void continueCountDownTimer(TextView tv_getSmsCode, long continueTime);
    }
}
