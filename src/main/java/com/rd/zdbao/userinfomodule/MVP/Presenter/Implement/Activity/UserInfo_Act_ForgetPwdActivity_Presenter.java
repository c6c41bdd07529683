/*
 * Drives the forgot-password screen: it checks the phone field and requests an SMS code, runs the
 * resend countdown on a TextView, and then checks the code and both password fields before sending
 * the reset request. The check methods store the field text in the phone, smsCode, password and
 * password_confirm fields, and requestConfirm later reads those fields, so the checks must pass
 * before any request is sent. onStart creates the HTTP interface and must run before either
 * request method. The countdown start time is kept in shared preferences, so
 * continueCountDownTimer can resume a countdown that began earlier.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ForgetPwdActivity_Contract;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_ForgetPwdActivity_Presenter extends UserInfo_Act_ForgetPwdActivity_Contract.Presenter {
    /**
     * Filled by the check methods. registerBtn then replaces password and password_confirm with
     * their encrypted Base64 forms before sending.
     */
    private String phone;
    private String smsCode;
    private String password;
    private String password_confirm;


    /**
     * Replaced with a new timer on every start or resume. An earlier instance is not cancelled
     * here.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onStart() {
        // Created here rather than in a constructor, so getMessageCode or registerBtn called
        // before onStart would find this null.
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    /**
     * 获取验证码
     */
    @Override
    public void getMessageCode(TextView textView, String verifyKey, ClearEditText editText) {
        // The edit text only gates the request. The "mobile" value sent is verifyKey, not the text
        // that was just checked.
        if (checkPhone(editText)) {
            requestMessageCode(textView, verifyKey);
        }
    }

    private void requestMessageCode(TextView textView, String verifyKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", verifyKey);
        params.put("msgNid", "get_pwd_phone");

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_CODE_BY_TRANSMIT_MOBILE_PHONE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // The server message is shown whether or not the request succeeded. The countdown
                // starts only on success, so a failed request leaves the button usable.
                ToastUtils.RightImageToast(context, msg);
                if (isSucc) {
                    startCountDownTimer(textView, Common_PublicMsg.millisInFuture);
                }
            }
        }, true, Common_HttpRequestMethod.GET);

    }

    /**
     * Saves the start time so continueCountDownTimer can later work out how much of millisInFuture
     * is left.
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, "已发送", "点击重新获取");
        mCountDownTimerUtils.start();
        UserInfo_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }

    /**
     * 继续倒计时
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.getInstance().sharePre_GetRegisterCodeTime();
        if (userRegisterCodeTime != 0) {
            // Remaining time is start + duration − now. For example, start 1,000,000, duration
            // 60,000 and now 1,045,000 give 15,000 ms, so the timer resumes at 15 s. At or after
            // 1,060,000 the result is ≤ 0 and no timer starts. A stored 0 means no code was ever
            // requested.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, "已发送", "点击重新获取");
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * 确认更改
     */
    @Override
    public void registerBtn(ClearEditText edt_phone, ClearEditText smscode, ClearEditText passWord, ClearEditText clearEditText) {
        // The && chain stops at the first failing check, so only that field shows a toast and
        // shakes. Both password checks reread the password field.
        if (checkPhone(edt_phone) && checkSmsCode(smscode) && checkPassWord(passWord) && checkPassWord(passWord, clearEditText)) {
            // Each password is wrapped in a one-key JSON object such as {"loginPwd":"abcd1234"},
            // and that JSON text is what gets encrypted.
            JSONObject jsonObj1 = new JSONObject();
            jsonObj1.put("loginPwd", password);
            JSONObject jsonObj2 = new JSONObject();
            jsonObj2.put("confirmLoginPwd", password_confirm);

            // If encryption throws, nothing is sent. The next tap reruns the checks, which reload
            // both password fields from the edit texts, so a half-encrypted state does not carry
            // over.
            try {
                password = AES.encryptToBase64(jsonObj1.toJSONString(), "YOUR_AES_KEY");
                password_confirm = AES.encryptToBase64(jsonObj2.toJSONString(), "YOUR_AES_KEY");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


            requestConfirm();
        }
    }

    /**
     * Reads the phone, code and encrypted passwords left by registerBtn, so it is only called
     * after all checks pass.
     */
    private void requestConfirm() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("loginPwd", password);
        params.put("confirmLoginPwd", password_confirm);
        params.put("validCode", smsCode);


        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.FIND_LOGIN_PWD, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                ToastUtils.RightImageToast(context, msg);
                if (isSucc) {
                    // The view is told only on success. On failure the user sees the toast and can
                    // edit and retry.
                    mView.setPasswordSuccess();
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * 校验手机号码
     */
    public boolean checkPhone(ClearEditText edt_phone) {
        // Checks run in order: empty, then phone format, then CheckUtils.isAttack2. The first
        // failure shows its own toast and shakes the field.
        boolean result = false;
        phone = Textutils.getEditText(edt_phone);
        if (!CheckUtils.checkStringNoNull(phone)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            edt_phone.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.chekPhone(phone)) {
            ToastUtils.WarnImageToast(context, "手机号码格式不正确");
            edt_phone.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(phone)) {
            ToastUtils.WarnImageToast(context, "手机号中不能包含非法字符！");
            edt_phone.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 校验短信验证码
     */

    public boolean checkSmsCode(ClearEditText smscode) {
        boolean result = false;

        // Unlike the phone, the code gets no format check, only the non-empty and isAttack2 tests.
        smsCode = Textutils.getEditText(smscode);
        if (!CheckUtils.checkStringNoNull(smsCode)) {
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            smscode.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(smsCode)) {
            ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");
            smscode.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 校验密码
     */
    public boolean checkPassWord(ClearEditText passWord) {
        boolean result = false;
        password = Textutils.getEditText(passWord);
        // The length rule is CheckUtils.checkNameOnlyLength8_20, and its toast asks for 8–20
        // characters.
        if (password.length() == 0 || !CheckUtils.checkStringNoNull(password)) {
            ToastUtils.WarnImageToast(context, "请输入新密码");
            passWord.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.checkNameOnlyLength8_20(password)) {
            ToastUtils.WarnImageToast(context, "请输入新密码长度在8-20位");
            passWord.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Overload for the confirm field. It rereads the first field so the comparison uses current
     * text. On a mismatch the first password field shakes, not the confirm field.
     */
    public boolean checkPassWord(ClearEditText passWord, ClearEditText passwordAgain) {
        boolean result = false;
        password = Textutils.getEditText(passWord);
        password_confirm = Textutils.getEditText(passwordAgain);
        if (password_confirm.length() == 0 || !CheckUtils.checkStringNoNull(password_confirm)) {
            ToastUtils.WarnImageToast(context, "请再次输入新密码");
            passwordAgain.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!password.equals(password_confirm)) {
            ToastUtils.WarnImageToast(context, "两次密码输入不一致");
            passWord.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            result = true;
        }
        return result;
    }

}
