/*
 * Runs the transfer-out screen: it loads a hint text and the user's balances, checks the amount,
 * trade password and code, requests an SMS code, and submits the transfer. checkParams is the
 * entry point for both the code button and the submit action. With isGetCode it stops after the
 * password check and calls getCode; otherwise it requires a code and calls requestTransferTo3. The
 * time a code is sent is kept in shared preferences so continueCountDownTimer can resume the
 * countdown.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Draw_Contract;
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

public class JsdChild_Draw_Presenter extends JsdChild_Draw_Contract.Presenter {

    /**
     * Resend countdown timer; replaced by a new instance on every start or resume.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    public JsdChild_Draw_Presenter() {
        this.common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestHintTip() {
        // Asks for the tip with nid oldTransferNew; only the content of the first dataList entry
        // is used, and an empty content leaves the view's hint unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("nid", "oldTransferNew");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.HINT_TIP, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    String content = JSONObject.parseObject(request_bean.getData().toString()).getJSONArray("dataList").getJSONObject(0).getString("content");

                    if (CheckUtils.checkStringNoNull(content)) {
                        mView.setHintTip(content);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);

    }

    @Override
    public void getUserMoneyInfo() {
        // Sends no parameters; both balances come back as strings and go to the view unparsed, so
        // formatting is left to the view.
        Map<String, Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_ACCOUNT_AMOUNT_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject json = JSONObject.parseObject(request_bean.getData().toString());

                    String canUserMoney = json.getString("accountUseMoney");
                    String canTransferMoney = json.getString("canTransferMoney");

                    mView.setUserMoneyInfo(canUserMoney, canTransferMoney);

                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * 校验params
     *
     * @param mTransferMoney
     * @param mTradePwd
     * @param mSmgCode
     * @param canTransferMoney
     * @param isGetCode
     */
    @Override
    public void checkParams(EditText mTransferMoney, EditText mTradePwd, EditText mSmgCode, double canTransferMoney, boolean isGetCode) {
        // Checks stop at the first failure and show a toast, in this order: empty amount,
        // unparseable amount, amount of 0 or less, amount above canTransferMoney, empty trade
        // password, then (only when submitting) empty code. For example, with canTransferMoney 10,
        // an input of 12.5 is rejected and 10 is accepted, since only a strictly larger value
        // fails.
        String transferMoney = mTransferMoney.getText().toString();

        if (!CheckUtils.checkStringNoNull(transferMoney)) {
            ToastUtils.TextToast(context, "转出金额不能为空", Toast.LENGTH_SHORT);
        } else {

            double inputTransferMoney;
            try {
                // A parse failure returns early, because inputTransferMoney would otherwise be
                // unset for the comparisons below.
                inputTransferMoney = Double.parseDouble(transferMoney);
            } catch (NumberFormatException e) {
                ToastUtils.TextToast(context, "转出金额格式不正确", Toast.LENGTH_SHORT);
                return;
            }

            if (inputTransferMoney <= 0) {
                ToastUtils.TextToast(context, "转出金额不能为0", Toast.LENGTH_SHORT);
            } else if (inputTransferMoney > canTransferMoney) {
                ToastUtils.TextToast(context, "转出金额不能大于可转出金额" + canTransferMoney, Toast.LENGTH_SHORT);
            } else {

                String tradePwd = mTradePwd.getText().toString();

                if (!CheckUtils.checkStringNoNull(tradePwd)) {
                    ToastUtils.TextToast(context, "交易密码不能为空", Toast.LENGTH_SHORT);
                } else {
                    // Requesting a code still needs a valid amount and password, although getCode
                    // sends neither.
                    if (isGetCode) {
                        getCode();
                    } else {
                        String smgCode = mSmgCode.getText().toString();

                        if (!CheckUtils.checkStringNoNull(smgCode)) {
                            ToastUtils.TextToast(context, "请输入验证码", Toast.LENGTH_SHORT);
                        } else {
                            requestTransferTo3(transferMoney, tradePwd, smgCode);
                        }
                    }
                }
            }
        }


    }


    /**
     * 请求验证码
     */
    private void getCode() {

        // msgNid phone_code picks the kind of code; the response data is used as the countdown
        // length in seconds.
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "phone_code");

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE, params, new Common_ResultDataListener() {


            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);

                    // Same seconds-to-milliseconds scaling as the other code requests: data 60
                    // gives 60000 ms.
                    startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString()) * 1000);

                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * Sends the amount as the original input string, not the parsed double. The password goes as
     * the MD5.getMessageDigest string, uppercased, and the code goes unchanged. Success and
     * failure both reach the view, together with the server message.
     */
    private void requestTransferTo3(String transferMoney, String tradePwd, String smgCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("money", transferMoney);
        params.put("payPwd", MD5.getMessageDigest(tradePwd.getBytes()).toUpperCase());
        params.put("verifyCode", smgCode);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.TRANSFER_TO_3, params, new Common_ResultDataListener() {


            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                mView.setTransferTo3Success(isSucc, msg);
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
        // Starts the countdown on the code button and records the start time under the
        // transfer-code key, which has its own get and put methods separate from the bind-email
        // ones.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.smg_code_again),
                context.getResources().getString(R.string.smg_code_again_down));

        mCountDownTimerUtils.start();

        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutTransferTo3CodeTime(System.currentTimeMillis());
    }

    /**
     * 继续倒计时
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetTransferTo3CodeTime();
        // Zero means no code has been requested. Otherwise the remaining time is start +
        // millisInFuture - now; for example, 60000 ms requested 45000 ms ago leaves 15000 ms. Only
        // a positive remainder starts a timer.
        if (userRegisterCodeTime != 0) {

            Long countDownTimes = (userRegisterCodeTime + millisInFuture - System.currentTimeMillis());

            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }


        }


    }
}
