/*
 * Handles withdrawals. The presenter loads the withdrawal account info and a hint text into the
 * view and requests the fee for an entered amount, which the view shows as a fee tip. checkParams
 * validates the form from the code button, the amount field, two other input fields and a flag.
 * The view can show a dialog for the amount and reports the result with a flag and message.
 * continueCountDownTimer resumes the code countdown on a TextView for the given remaining time.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserDrawInfoBean;

public interface JsdChild_WithDraw_Contract {

    interface View extends Common_BaseView {

        //设置用户提现帐户信息
        void setUserDrawAccountInfo(Common_UserDrawInfoBean drawInfo);

        //返回获得验证码的倒计时按钮
        TextView getCodeBtn();

        //设置手续费提醒语
        void setDrawFeeTip(String amount, String drawFee);

        //提现成功
        void setDrawSuccess(boolean flag, String repMsg);

        //显示提现提示框
        void showMediaDialog(String drawAmount);

        //设置提示语
        void setHintTip(String hintTip);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public void onStart() {

        }

        //请求用户提现帐户信息
        public abstract void requestDrawAccountInfo(int type);

        //验证提现参数
        public abstract void checkParams(TextView tv_getSmsCode, EditText draw_amount_et, EditText drawEdit, EditText mFullInputEdit, boolean flag, int type);

        //提现手续费
        public abstract void requestDrawFee(String drawAmount,int type);

        //继续验证码的倒计时
        public abstract void continueCountDownTimer(TextView tv_getSmsCode, long continueTime);

        //请求提示语
        public abstract void requestHintTip(int type);
    }
}
