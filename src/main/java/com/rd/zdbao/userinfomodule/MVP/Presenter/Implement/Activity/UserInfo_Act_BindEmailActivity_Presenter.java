/*
 * Presenter for the bind-email screen: it checks the input, requests an email verification code,
 * submits the binding and drives the resend countdown on the code button. checkParams is the entry
 * point from the view. With isGetCode true it sends the code request; otherwise it asks the view
 * to confirm, and requestBindEmail then sends the email and code. When a code is sent, the
 * server's data value in seconds starts a countdown, and the send time is saved in shared
 * preferences. continueCountDownTimer uses that saved time to resume only the time that is left.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_BindEmailActivity_Contract;
import com.rd.zdbao.userinfomodule.R;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_BindEmailActivity_Presenter extends UserInfo_Act_BindEmailActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * Holds the latest countdown, and each start replaces it with a new instance.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void checkParams(ClearEditText mEmail, ClearEditText mSmgCode, boolean isGetCode) {
        String email = mEmail.getText().toString();
        // The checks run in order (empty email, then email format), so at most one toast is shown
        // per call.
        if (!CheckUtils.checkStringNoNull(email)) {
            ToastUtils.TextToast(context, "请填写邮箱", Toast.LENGTH_SHORT);
        } else if (!CheckUtils.isEmail(email)) {
            ToastUtils.TextToast(context, "邮箱格式不正确，请重新填写", Toast.LENGTH_SHORT);
        } else {
            // The code field is read only when submitting, so requesting a code needs just a valid
            // email.
            if (isGetCode) {
                getSmgCode(email);
            } else {
                String smg = mSmgCode.getText().toString();
                if (!CheckUtils.checkStringNoNull(smg)) {
                    ToastUtils.TextToast(context, "请填写验证码", Toast.LENGTH_SHORT);
                } else {
                    mView.showConfirmDialog(email, smg);
                }
            }
        }
    }

    private void getSmgCode(String email){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("email", email);
        // The same emailNid value is also sent with the bind request in requestBindEmail.
        params.put("emailNid", "bind_email");
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.GET_BIND_EMAIL_CODE4_5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                            // The response data is a count of seconds scaled to milliseconds. For
                            // example, "60" gives a 60000 ms countdown on the view's code button.
                            // Long.parseLong throws if the data is not an integer string.
                            startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString())* 1000);
                        }
                    }
                },
                true,
                Common_HttpRequestMethod.POST);
    }
    @Override
    public void requestBindEmail(String email, String smg) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("emailNid", "bind_email");
        params.put("email", email);
        params.put("validCode", smg);
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.BIND_EMAIL4_5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                            // The view is told only of success, and a failed bind produces no view
                            // callback.
                            mView.setBindEmailSuccess(true);
                        }
                    }
                },
                true,
                Common_HttpRequestMethod.POST);

    }

    /**
     * 开启倒计时
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture,
                context.getResources().getString(R.string.smg_code_again),
                context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();
        // The send time is saved after the timer starts, so continueCountDownTimer can later work
        // out how much time remains.
        UserInfo_SharePer_GlobalInfo.getInstance().sharePre_PutBindEmailCodeTime(System.currentTimeMillis());
    }

    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.getInstance().sharePre_GetBindEmailCodeTime();
        // A stored time of 0 is taken as no earlier send, and no timer is resumed.
        if (userRegisterCodeTime != 0) {
            // Remaining time is the send time plus the full duration minus now. For example, a
            // code sent at t with a 60000 ms duration, checked at t+20000, leaves 40000 ms. A
            // result of 0 or less means the countdown has run out, so no timer starts, and the
            // stored send time is not changed here.
            Long countDownTimes = userRegisterCodeTime + millisInFuture
                    - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes,
                        context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
