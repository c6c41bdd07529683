/*
 * Drives the bind-email screen: it checks the email and code fields, requests a verification code
 * or submits the binding, and runs the resend countdown on the view's code button. checkParams is
 * the entry point. With isGetCode it goes to getSmgCode; otherwise it hands the email and code to
 * the view's confirm dialog. requestBindEmail does the binding when called. Both request paths
 * pick one of two endpoint sets by systemLevel. The time a code is sent is stored in shared
 * preferences so continueCountDownTimer can resume the countdown after the screen is recreated.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_BindEmailActivity_Contract;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_BindEmailActivity_Presenter extends JsdChild_BindEmailActivity_Contract.Presenter {


    /**
     * Timer for the resend countdown; each start or resume replaces it with a new instance instead
     * of reusing the old one.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Network layer used by every request here; it is created in the constructor, so it is set
     * before any request method runs.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    public JsdChild_BindEmailActivity_Presenter() {
        this.common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }


    /**
     * Checks stop at the first failure and show a toast, in this order: empty email, malformed
     * email, then (only when submitting) empty code. With isGetCode true the code field is never
     * read, so a code can be requested before one is typed. A valid submit sends nothing yet; the
     * view's confirm dialog receives the email and code instead.
     */
    @Override
    public void checkParams(ClearEditText mEmail, ClearEditText mSmgCode, boolean isGetCode, int systemLevel) {
        String email = mEmail.getText().toString();

        if (!CheckUtils.checkStringNoNull(email)) {
            ToastUtils.TextToast(context, "请填写邮箱", Toast.LENGTH_SHORT);
        } else if (!CheckUtils.isEmail(email)) {
            ToastUtils.TextToast(context, "邮箱格式不正确，请重新填写", Toast.LENGTH_SHORT);
        } else {
            if (isGetCode) {
                getSmgCode(email, systemLevel);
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

    /**
     * 请求验证码
     *
     * @param email
     */
    private void getSmgCode(String email, int systemLevel) {
        // Levels 2 and 3 share the first endpoint and level 4 uses the other; any other level
        // falls to default, which sends nothing and shows no message.
        switch (systemLevel) {
            case 2:
            case 3:
                getSmgCode3(email);
                break;
            case 4:
                getSmgCode4(email);
                break;
            default:
                break;

        }

    }

    /**
     * 请求验证码
     *
     * @param email
     */
    private void getSmgCode3(String email) {

        // emailNid bind_email tags the code request; the bind requests below send the same
        // emailNid value.
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("emailNid", "bind_email");

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_BIND_EMAIL_CODE, params, new Common_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);

                    // The response data is read as a whole number of seconds and scaled to
                    // milliseconds, so data 60 gives a 60000 ms countdown. A non-numeric value
                    // would make Long.parseLong throw inside the listener.
                    startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString()) * 1000);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * 请求验证码
     *
     * @param email
     */
    private void getSmgCode4(String email) {

        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("emailNid", "bind_email");

        // Same request as getSmgCode3; only the endpoint differs.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_BIND_EMAIL_CODE4_5, params, new Common_ResultDataListener() {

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
     * 请求绑定邮箱
     *
     * @param email
     * @param smg
     */
    @Override
    public void requestBindEmail(String email, String smg, int systemLevel) {

        // Dispatches on systemLevel exactly as getSmgCode does, so a code requested through one
        // endpoint set is submitted through the matching one; unknown levels send nothing.
        switch (systemLevel) {
            case 2:
            case 3:
                requestBindEmail3(email, smg);
                break;
            case 4:
                requestBindEmail4(email, smg);
                break;
            default:
                break;

        }
    }

    /**
     * 请求绑定邮箱
     *
     * @param email
     * @param smg
     */
    private void requestBindEmail3(String email, String smg) {

        Map<String, Object> params = new HashMap<>();
        params.put("emailNid", "bind_email");
        params.put("email", email);
        // validCode carries the code the user typed, sent unchanged.
        params.put("validCode", smg);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.BIND_EMAIL, params, new Common_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);

                    // Only a successful response reaches the view; on failure this listener does
                    // nothing.
                    mView.setBindEmailSuccess(true);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求绑定邮箱
     *
     * @param email
     * @param smg
     */
    private void requestBindEmail4(String email, String smg) {

        Map<String, Object> params = new HashMap<>();
        params.put("emailNid", "bind_email");
        params.put("email", email);
        params.put("validCode", smg);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.BIND_EMAIL4_5, params, new Common_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);

                    mView.setBindEmailSuccess(true);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 开始倒计时
     *
     * @param textView
     * @param millisInFuture
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // Builds the timer on the given button with the two resend-label strings from resources
        // and starts it at once.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.smg_code_again),
                context.getResources().getString(R.string.smg_code_again_down));

        mCountDownTimerUtils.start();

        // The start time is saved after the timer starts so continueCountDownTimer can work out
        // what remains. Only the time is stored, not the duration, so the caller of
        // continueCountDownTimer must pass the duration again.
        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutBindEmailCodeTime(System.currentTimeMillis());
    }

    /**
     * 继续倒计时
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetBindEmailCodeTime();
        // A stored time of 0 means no code has been requested, so no timer starts.
        if (userRegisterCodeTime != 0) {

            // Remaining = start + duration - now. For example, a start at T with a duration of
            // 60000 ms and now at T+20000 leaves 40000 ms. A result of 0 or less means the
            // countdown has already run out, and nothing starts.
            Long countDownTimes = (userRegisterCodeTime + millisInFuture - System.currentTimeMillis());

            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }


        }


    }
}
