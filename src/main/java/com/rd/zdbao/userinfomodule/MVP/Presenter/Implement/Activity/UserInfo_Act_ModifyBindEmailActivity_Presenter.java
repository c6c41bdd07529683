/*
 * Drives the screen that changes the bound email. getSmgCode asks the server to send a code to the
 * current email. On success it shows the server message and starts a countdown on the view's code
 * button, sized from the response data. startCountDownTimer saves the start time in shared
 * preferences so that continueCountDownTimer can resume the remaining countdown later. verifyCode
 * posts the typed code with the same emailNid value and hands the result to the view.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyBindEmailActivity_Contract;
import com.rd.zdbao.userinfomodule.R;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_ModifyBindEmailActivity_Presenter extends UserInfo_Act_ModifyBindEmailActivity_Contract.Presenter {

    /**
     * Built when the presenter is constructed, so every method can send requests without a
     * separate setup call.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Holds the timer most recently created by startCountDownTimer or continueCountDownTimer; each
     * call replaces the reference.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void getSmgCode() {
        Map<String, Object> params = new HashMap<>();
        // verifyCode sends this same emailNid value alongside the typed code.
        params.put("emailNid","getcode_upe_email");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.SEND_OLD_EMAIL4_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){

                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);

                    // The response data is read as whole seconds and turned into milliseconds,
                    // e.g. 60 becomes 60000. Data that is not a number makes parseLong throw
                    // NumberFormatException.
                    startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString())*1000);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * 开启倒计时
     * @param miTime 剩余毫秒值
     */
    public void startCountDownTimer(TextView view, long miTime){
        // After starting the timer, this method stores the start time. Resuming does not overwrite
        // that time, so it stays the reference point for continueCountDownTimer.
        mCountDownTimerUtils = new CountDownTimerUtils(view, miTime, context.getResources().getString(R.string.smg_code_again), context.getResources().getString(R.string.smg_code_again_down));
        //开始倒计时
        mCountDownTimerUtils.start();

        /**存储当前时间*/
        UserInfo_SharePer_GlobalInfo.getInstance().sharePre_PutModifyBindEmailCodeTime(System.currentTimeMillis());
    }

    /**
     * 继续倒计时
     * @param view TextView
     * @param miTime 总毫秒值
     */
    @Override
    public void continueCountDownTimer(TextView view, long miTime) {

        /**获取到存储的时间值, 如果存储时间为0, 没有存储时间*/
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.getInstance().sharePre_GetModifyBindEmailCodeTime();

        /**判断是否能读取到存储时间*/
        if (userRegisterCodeTime != 0){

            /**读取到存储时间判断, 存储时间是否过期*/
            Long countDownTimes = userRegisterCodeTime + miTime - System.currentTimeMillis();

            /**存储时间没有过期, 开启继续倒计时*/
            if (countDownTimes > 0){

                // Example: stored time 1000000, miTime 60000 and now 1030000 give 1000000 + 60000
                // - 1030000 = 30000 ms left, so a 30-second timer starts. At now 1070000 the
                // result is -10000, and nothing starts. A stored 0 means no send was recorded and
                // is skipped. miTime must equal the full length used when the code was sent.
                mCountDownTimerUtils = new CountDownTimerUtils(view, countDownTimes, context.getResources().getString(R.string.smg_code_again), context.getResources().getString(R.string.smg_code_again_down));
                //开始倒计时
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * Unlike getSmgCode, this forwards both success and failure to the view, together with the
     * server message.
     */
    @Override
    public void verifyCode(String smgCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("validCode",smgCode);
        params.put("emailNid","getcode_upe_email");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.CHECK_EMAIL_CODE4_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                mView.setVerifyCodeSuccess(isSucc, msg);
            }
        },true, Common_HttpRequestMethod.POST);

    }
}
