/*
 * Drives the screen for resetting the trade password: it validates the new password and its
 * confirmation, requests an SMS code and posts the hashed password together with the code. System
 * levels 2 and 3 use GET_MSG_CODE and MODIFY_PAY_PWD, level 4 uses GET_MSG_CODE4 and
 * FIND_PAY_PWD4, and other levels send nothing. checkParams never submits; it ends by handing the
 * values to the view's confirm dialog, and requestFindTradePwd is the separate entry point that
 * sends the change. The code countdown start time is kept in shared preferences so it can resume
 * later.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_FindTradePwdActivity_Contract;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//找回交易密码

public class JsdChild_FindTradePwdActivity_Presenter extends JsdChild_FindTradePwdActivity_Contract.Presenter {

    /**
     * Shared by every request here; each call passes context, an endpoint, a parameter map, a
     * callback, a true flag and POST.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Replaced on each start or resume; holds only the latest timer.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Checks in order and stops at the first failure with a toast: password present, password
     * format via checkTradePwe2Or3, confirmation present and well-formed, then the two equal.
     * These checks run even when only a code is requested.
     */
    @Override
    public void checkParams(final ClearEditText mNewPwd, ClearEditText mNewPwdConfirm, ClearEditText mSmgCode, boolean isGetCode, int systemLevel) {
        String newPwd = mNewPwd.getText().toString();
        if (!CheckUtils.checkStringNoNull(newPwd)) {
            ToastUtils.TextToast(context, "交易密码不能为空！", Toast.LENGTH_SHORT);
        } else if (!CheckUtils.checkTradePwe2Or3(newPwd)) {
            ToastUtils.TextToast(context, "交易密码格式不正确！", Toast.LENGTH_SHORT);
        } else {
            final String newPwdConfirm = mNewPwdConfirm.getText().toString();
            if (!CheckUtils.checkStringNoNull(newPwdConfirm)) {
                ToastUtils.TextToast(context, "再次输入交易密码不能为空！", Toast.LENGTH_SHORT);
            } else if (!CheckUtils.checkTradePwe2Or3(newPwdConfirm)) {
                ToastUtils.TextToast(context, "再次输入交易密码格式不正确！", Toast.LENGTH_SHORT);
            } else if (!newPwd.equals(newPwdConfirm)) {
                ToastUtils.TextToast(context, "两次输入密码不一致！", Toast.LENGTH_SHORT);
            } else {
                // With isGetCode true, the SMS code field is ignored and only a code request is
                // made.
                if (isGetCode) {
                    getSmgCode(systemLevel);
                } else {
                    final String smgCode = mSmgCode.getText().toString();
                    if (!CheckUtils.checkStringNoNull(smgCode)) {
                        ToastUtils.TextToast(context, "验证码不能为空！", Toast.LENGTH_SHORT);
                    } else {
                        // Nothing is sent yet; the values go to the view for confirmation.
                        mView.showConfirmDialog(newPwd, newPwdConfirm, smgCode);
                    }
                }
            }
        }
    }

    /**
     * Levels 2 and 3 use GET_MSG_CODE, level 4 uses GET_MSG_CODE4, and other levels match no case.
     */
    private void getSmgCode(int systemLevel) {
        switch (systemLevel) {
            case 2:
            case 3:
                getSmgCode3();
                break;
            case 4:
                getSmgCode4();
                break;
        }
    }

    private void getSmgCode3() {
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "getcode_paypwd_mobile");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                    // The data is read as seconds; for example "90" becomes 90000 ms for the
                    // countdown.
                    startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString()) * 1000);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same as getSmgCode3 except for the GET_MSG_CODE4 endpoint; both toast the server message as
     * plain text.
     */
    private void getSmgCode4() {
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "getcode_paypwd_mobile");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                    startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString()) * 1000);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * Routes levels 2 and 3 to MODIFY_PAY_PWD and level 4 to FIND_PAY_PWD4; other levels send
     * nothing and the view gets no result.
     */
    @Override
    public void requestFindTradePwd(String newPwd, String newPwdConfirm, String smgCode, int systemLevel) {
        switch (systemLevel) {
            case 2:
            case 3:
                requestFindTradePwdData(newPwd, newPwdConfirm, smgCode);
                break;
            case 4:
                requestFindTradePwdData4(newPwd, newPwdConfirm, smgCode);
                break;
        }

    }

    /**
     * Both passwords are sent as upper-cased MD5.getMessageDigest results of their default-charset
     * bytes, so the raw text is not put in the map. msgNid matches the id used when the code was
     * requested.
     */
    public void requestFindTradePwdData(String newPwd, String newPwdConfirm, String smgCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("optType", "findPayPwd");
        params.put("msgNid", "getcode_paypwd_mobile");
        params.put("newPayPwd", MD5.getMessageDigest(newPwd.getBytes()).toUpperCase());
        params.put("confirmNewPayPwd", MD5.getMessageDigest(newPwdConfirm.getBytes()).toUpperCase());
        params.put("validCode", smgCode);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.MODIFY_PAY_PWD, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Unlike the other callbacks, this one also passes failures on, so the view
                // receives isSucc and the server message either way.
                mView.setFindTradePwdSuccess(isSucc, msg);
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same parameters as requestFindTradePwdData, posted to FIND_PAY_PWD4.
     */
    public void requestFindTradePwdData4(String newPwd, String newPwdConfirm, String smgCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("optType", "findPayPwd");
        params.put("msgNid", "getcode_paypwd_mobile");
        params.put("newPayPwd", MD5.getMessageDigest(newPwd.getBytes()).toUpperCase());
        params.put("confirmNewPayPwd", MD5.getMessageDigest(newPwdConfirm.getBytes()).toUpperCase());
        params.put("validCode", smgCode);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.FIND_PAY_PWD4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                mView.setFindTradePwdSuccess(isSucc, msg);
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    //=============================验证码倒计时=============================
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.smg_code_again), context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();
        // Stored through sharePre_PutFindTradePwdCodeTime, a key of its own, so this screen's
        // countdown is tracked apart from the emergency-contact one.
        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutFindTradePwdCodeTime(System.currentTimeMillis());
    }

    /**
     * Resumes from the stored start time; millisInFuture must be the full original duration.
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetFindTradePwdCodeTime();
        // A stored 0 is treated as no countdown to resume.
        if (userRegisterCodeTime != 0) {
            // Example: a start of 500,000, a duration of 60000 and a current time of 530,000 leave
            // 30000 ms; a result of zero or less starts nothing.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(R.string.smg_code_again), context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
