/*
 * Drives a withdrawal screen: it loads the user's withdrawable balance, checks the bank card,
 * amount and SMS code the user entered, requests a verification code with a resend countdown, asks
 * for the fee on an amount, and submits the withdrawal. requestDrawAccountInfo stores the
 * withdrawable total in canDrawMoney, which checkParams later compares against, and then chains
 * requestHintTip. Depending on isGetCode, checkParams either sends for a code or submits the draw.
 * startCountDownTimer records a send time in shared preferences, and continueCountDownTimer works
 * out a remaining countdown from a stored time.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_HintTipBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RealNameLinkBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserDrawInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_WithDraw_Contract;
import com.rd.zdbao.userinfomodule.R;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_WithDraw_Presenter extends UserInfo_Act_WithDraw_Contract.Presenter {

    /**
     * Created at field initialization, so requests can be made without any setup call first.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface
            = new Common_Base_HttpRequest_Implement();

    @Override
    public void requestDrawAccountInfo() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface
                .requestData(context, Common_HttpPath.USER_DRAW_INFO5, params
                        , new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg
                                    , Common_RequestBean request_bean) {
                                if (isSucc) {
                                    Common_UserDrawInfoBean commonUserDrawInfoBean
                                            = JSONObject.parseObject(request_bean.getData().toString()
                                            , Common_UserDrawInfoBean.class);
                                    // Kept for checkParams; it stays null until this response
                                    // arrives, and until then the upper-bound check on the amount
                                    // is skipped.
                                    canDrawMoney = commonUserDrawInfoBean.getDrawTotal();
                                    mView.setUserDrawAccountInfo(commonUserDrawInfoBean);
                                    // The hint tip is fetched only after the account info has
                                    // loaded successfully.
                                    requestHintTip();
                                }
                            }
                        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Withdrawable total as text from the server; it is parsed to a double only when an amount is
     * checked.
     */
    private String canDrawMoney;

    @Override
    public void checkParams(TextView mBankCardNum, EditText mWithDrawMoney
            , EditText mSmgCode, boolean isGetCode) {
        // Checks run in order and stop at the first failure, each showing a toast: card chosen,
        // amount entered, amount numeric, amount at least 100, amount not above the withdrawable
        // total, then an SMS code unless a code is being requested.
        String bankCardNum = mBankCardNum.getText().toString();
        if (!CheckUtils.checkStringNoNull(bankCardNum)) {
            ToastUtils.TextToast(context, "请选择银行卡", Toast.LENGTH_SHORT);
        } else {
            String withDrawMoney = mWithDrawMoney.getText().toString();
            if (!CheckUtils.checkStringNoNull(withDrawMoney)) {
                ToastUtils.TextToast(context, "请输入提现金额", Toast.LENGTH_SHORT);
            } else {
                // Text that is not a number is rejected with a toast.
                double withDrawMoneyDouble;
                try {
                    withDrawMoneyDouble = Double.parseDouble(withDrawMoney);
                } catch (NumberFormatException e) {
                    ToastUtils.TextToast(context, "请输入正确的提现金额", Toast.LENGTH_SHORT);
                    return;
                }
                // Example: 99.5 is rejected here, while 100 passes.
                if (withDrawMoneyDouble < 100) {
                    ToastUtils.TextToast(context, "提现金额不能少于100", Toast.LENGTH_SHORT);
                } else {
                    // Example: with canDrawMoney "500", an input of 600 stops here and 500 passes,
                    // because only a strictly larger amount is refused; a null or empty
                    // canDrawMoney skips this bound.
                    if (CheckUtils.checkStringNoNull(canDrawMoney)) {
                        double canDrawMoneyDouble = Double.parseDouble(canDrawMoney);
                        if (withDrawMoneyDouble > canDrawMoneyDouble) {
                            ToastUtils.TextToast(context, "提现金额必须小于可提现金额！", Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                    // A code request still goes through all the amount checks above, but the SMS
                    // field is not read.
                    if (isGetCode) {
                        getCode();
                    } else {
                        String smgCode = mSmgCode.getText().toString();
                        if (!CheckUtils.checkStringNoNull(smgCode)) {
                            ToastUtils.TextToast(context, "请输入验证码", Toast.LENGTH_SHORT);
                        } else {
                            String bankListId = mBankCardNum.getTag().toString();
                            // The amount is sent as the raw text the user typed, not as the parsed
                            // double.
                            requestDraw(withDrawMoney, smgCode);
                        }
                    }
                }
            }
        }
    }

    private void getCode() {
        Map<String, Object> params = new HashMap<>();
        // msgNid picks the kind of code to send; the response data is the countdown length in
        // seconds.
        params.put("msgNid", "cash_verify");
        common_base_httpRequest_interface
                .requestData(context, Common_HttpPath.GET_MSG_DRAW_CODE5, params
                        , new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg
                                    , Common_RequestBean request_bean) {
                                if (isSucc) {
                                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                                    // Example: data 60 starts a 60 000 ms countdown on the view's
                                    // code button.
                                    startCountDownTimer(mView.getCodeBtn()
                                            , Long.parseLong(request_bean.getData().toString()) * 1000);
                                }
                            }
                        }, true, Common_HttpRequestMethod.POST);
    }

    private void requestDraw(String withDrawMoney, String smgCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("drawAmount", withDrawMoney);
        params.put("verifyCode", smgCode);
        common_base_httpRequest_interface
                .requestData(context, Common_HttpPath.REQUEST_DRAW5, params
                        , new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg
                                    , Common_RequestBean request_bean) {
                                if (isSucc) {
                                    JSONObject json = new JSONObject();
                                    Common_RealNameLinkBean realNameLinkBean
                                            = JSONObject.parseObject(request_bean.getData().toString()
                                            , Common_RealNameLinkBean.class);
                                    // On success the view gets a link from the response through
                                    // setSkipUrl, rather than a completion message.
                                    String url = realNameLinkBean.getLink();
                                    mView.setSkipUrl(url);
                                }
                            }
                        }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestDrawFee(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("drawAmount", content);
        common_base_httpRequest_interface
                .requestData(context, Common_HttpPath.GET_DRAW_FEE5, params
                        , new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg
                                    , Common_RequestBean request_bean) {
                                if (isSucc) {
                                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                                    String actualGetMoney = json.getString("actualDrawAmount");
                                    String drawFee = json.getString("draeFee");
                                    mView.setDrawFeeTip(actualGetMoney, drawFee);
                                }
                            }
                        }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestHintTip() {
        Map<String, Object> params = new HashMap<>();
        params.put("nid", "tixian");
        params.put("page", "1");
        params.put("size", "10");
        common_base_httpRequest_interface
                .requestData(context, Common_HttpPath.HINT_TIP_5, params
                        , new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg
                                    , Common_RequestBean request_bean) {
                                if (isSucc) {
                                    // The payload wraps the tips under dataList; only the first
                                    // tip's content is shown, and an empty list or blank content
                                    // leaves the view unchanged.
                                    String data = JSONObject.parseObject(request_bean.getData().toString()).getString("dataList");
                                    List<Common_HintTipBean> beanList = JSONArray.parseArray(data.toString(), Common_HintTipBean.class);
                                    if (beanList != null && beanList.size() > 0) {
                                        String content = beanList.get(0).getContent();
                                        if (CheckUtils.checkStringNoNull(content)) {
                                            mView.setHintTip(content);
                                        }
                                    }
                                }

                            }
                        }, true, Common_HttpRequestMethod.POST);
    }


    CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Replaces any earlier timer reference, starts the countdown, then stores the current time in
     * shared preferences as the code send time.
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture
                , context.getResources().getString(R.string.smg_code_again)
                , context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();
        UserInfo_SharePer_GlobalInfo.getInstance()
                .sharePre_PutDrawCodeTime(System.currentTimeMillis());
    }

    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.getInstance()
                .sharePre_GetDraw3CodeTime();
        Long countDownTimes;
        // A stored time of 0 means no send time is recorded, so no countdown starts.
        if (userRegisterCodeTime != 0) {
            // Remaining time = stored time + full length − now. Example: stored t, length 60 000
            // ms, now t + 45 000 gives 15 000 ms; once 60 000 ms or more has passed, the result is
            // not positive and no timer starts.
            countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes
                        , context.getResources().getString(R.string.smg_code_again)
                        , context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
