/*
 * Drives the two steps of changing a bound email: requesting a code sent to the old email, then
 * checking the code the user types. Both getSmgCode and verifyCode take a systemLevel and pick one
 * of two endpoint variants. Levels 2 and 3 share one pair of endpoints, level 4 uses the 4_5 pair,
 * and any other level sends nothing. A successful send starts a countdown on the view's code
 * button and saves the start time to shared preferences. continueCountDownTimer later reads that
 * time to resume the countdown where it left off.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_ModifyBindEmailActivity_Contract;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_ModifyBindEmailActivity_Presenter extends JsdChild_ModifyBindEmailActivity_Contract.Presenter {

    /**
     * Holds the most recently started countdown; each start in either method replaces it with a
     * new instance.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void getSmgCode(int systemLevel) {
        // Levels 2 and 3 fall through to the same request; 1 and any value without a case leave
        // the button unchanged.
        switch (systemLevel){
            case 1:
                break;
            case 2:
            case 3:
                getSmgCode3();
                break;
            case 4:
                getSmgCode4();
                break;

        }
    }

    private void getSmgCode3(){
        Map<String,Object> params = new HashMap<>();
        // The same emailNid value is sent by both send variants and both verify variants; only the
        // endpoint path differs between levels.
        params.put("emailNid","getcode_upe_email");
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.SEND_OLD_EMAIL, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // Failures are ignored here, so no countdown starts and the button stays
                        // usable.
                        if (isSucc){
                            //弹出Toast
                            ToastUtils.TextToast(context,msg, Toast.LENGTH_SHORT);
                            //开启倒计时
                            startCountDownTimer(mView.getCodeBtn(),Long.parseLong(request_bean.getData().toString())*1000);
                        }
                    }
                }, true,Common_HttpRequestMethod.POST);
    }

    private void getSmgCode4(){
        Map<String,Object> params = new HashMap<>();
        params.put("emailNid","getcode_upe_email");
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.SEND_OLD_EMAIL4_5, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            //弹出Toast
                            ToastUtils.TextToast(context,msg, Toast.LENGTH_SHORT);
                            //开启倒计时
                            startCountDownTimer(mView.getCodeBtn(),Long.parseLong(request_bean.getData().toString())*1000);
                        }
                    }
                }, true,Common_HttpRequestMethod.POST);
    }

    /**
     * 开启倒计时
     * @param millisInFuture
     */
    public void startCountDownTimer(TextView getExchangeSmg, long millisInFuture){
        mCountDownTimerUtils = new CountDownTimerUtils(getExchangeSmg, millisInFuture,
                context.getResources().getString(R.string.smg_code_again),
                context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();
        //记录倒计时
        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutModifyBindEmailCodeTime(System.currentTimeMillis());
    }

    @Override
    public void continueCountDownTimer(TextView exchangeSendSmg, long millisInFuture) {
        //获取注册记录时间
        Long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetModifyBindEmailCodeTime();
        // A stored value of 0 means no send has been recorded, so there is nothing to resume.
        if (userRegisterCodeTime != 0){
            // Remaining time is the start time plus the full duration minus now; for example start
            // 1000000, duration 60000 and now 1030000 leave 30000 ms. The caller must pass the
            // same full duration that was used when the countdown began.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            // If the full duration has already passed, the result is zero or negative and no timer
            // is created.
            if (countDownTimes > 0){
                //开启倒计时
                mCountDownTimerUtils = new CountDownTimerUtils(exchangeSendSmg, countDownTimes,
                        context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }


    @Override
    public void verifyCode(String mSmgCode, int systemLevel) {
        // Uses the same level split as getSmgCode, so a level that sends through one endpoint pair
        // verifies through the matching pair.
        switch (systemLevel){
            case 1:
                break;
            case 2:
            case 3:
                verifyCode3(mSmgCode);
                break;
            case 4:
                verifyCode4(mSmgCode);
                break;

        }
    }

    private void verifyCode3(String smgCode){
        Map<String,Object> params = new HashMap<>();
        params.put("validCode",smgCode);
        params.put("emailNid","getcode_upe_email");
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.CHECK_EMAIL_CODE, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // Unlike the send callbacks, both success and failure are passed to the
                        // view together with the server message.
                        mView.setVerifyCodeSuccess(isSucc,msg);
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void verifyCode4(String smgCode){
        Map<String,Object> params = new HashMap<>();
        params.put("validCode",smgCode);
        params.put("emailNid","getcode_upe_email");
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.CHECK_EMAIL_CODE4_5, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        mView.setVerifyCodeSuccess(isSucc,msg);
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
