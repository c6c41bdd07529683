/*
 * Runs a withdrawal screen: it loads the user's withdrawal account data, validates the entered
 * card, amount, trade password and SMS code, requests SMS codes, fee estimates and hint text, and
 * submits the withdrawal. Each public entry point switches on systemLevel 3 or 4 to a pair of
 * private methods that mostly differ in the endpoint they post to. Results return asynchronously
 * through Common_ResultDataListener callbacks and are pushed to mView. The account-info response
 * stores canDrawMoney, which checkParams later uses as the upper bound, and it also triggers the
 * hint-tip request. mCountDownTimerUtils drives the resend countdown on the code button.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_WithDraw_Contract;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_HintTipBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserDrawInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * context and mView are not declared here, so they come from the contract's Presenter base class
 * that this class extends.
 */
public class JsdChild_WithDraw_Presenter extends JsdChild_WithDraw_Contract.Presenter {

    /**
     * Created once in the constructor and shared by every request below, all of which are sent as
     * POST.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    /**
     * Withdrawable total as the server returned it, set only in analyzeMediaInfo. While it is null
     * or empty, checkParams skips the upper-bound check on the amount.
     */
    private String canDrawMoney;

    /**
     * Reassigned with a new instance each time startCountDownTimer or continueCountDownTimer
     * starts a countdown.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    public JsdChild_WithDraw_Presenter() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestDrawAccountInfo(int systemLevel) {
        // Only levels 3 and 4 are handled; any other value sends no request and leaves the view
        // unchanged.
        switch (systemLevel){
            case 3:
                requestDrawAccountInfo3(systemLevel);
                break;
            case 4:
                requestDrawAccountInfo4(systemLevel);
                break;
        }
    }

    /**
     * 请求提现账户情况（systemLevel 3）
     */
    private void requestDrawAccountInfo3(int systemLevel){
        Map<String,Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.USER_DRAW_INFO, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if(isSucc){
                    // The level 3 response maps directly onto the bean, so the bean can go
                    // straight into the shared analysis.
                    Common_UserDrawInfoBean commonUserDrawInfoBean = JSONObject.parseObject(request_bean.getData().toString(),Common_UserDrawInfoBean.class);
                    analyzeMediaInfo(commonUserDrawInfoBean,systemLevel);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求提现账户情况（systemLevel 4）
     */
    private void requestDrawAccountInfo4(int systemLevel){
        Map<String,Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.USER_DRAW_INFO4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if(isSucc){
                    // The level 4 payload carries canCashMoney and accountUsable. These are copied
                    // onto the bean's drawTotal and accountUsable so analyzeMediaInfo and the view
                    // read the same fields at both levels.
                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                    String canCashMoney = json.getString("canCashMoney");
                    String accountUsable = json.getString("accountUsable");

                    Common_UserDrawInfoBean commonUserDrawInfoBean = JSONObject.parseObject(request_bean.getData().toString(),Common_UserDrawInfoBean.class);
                    commonUserDrawInfoBean.setAccountUsable(accountUsable);
                    commonUserDrawInfoBean.setDrawTotal(canCashMoney);
                    analyzeMediaInfo(commonUserDrawInfoBean,systemLevel);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Gates the rest of the screen on the media evaluation status. At level 3, a status other than
     * "78" shows the media dialog and returns early, so canDrawMoney stays unset and no hint tip
     * is requested.
     */
    private void analyzeMediaInfo(Common_UserDrawInfoBean commonUserDrawInfoBean,int systemLevel){
        //systemLevel 4 不检查用户媒体评测
        if(systemLevel!=4){
            String userMediaStatus = commonUserDrawInfoBean.getVideoApplicationStatus();
            if(!"78".equals(userMediaStatus)){
                mView.showMediaDialog(userMediaStatus);
                return;
            }
        }

        // Stored before the view update so that a later checkParams call can compare the entered
        // amount against it; the hint-tip request follows only after this.
        canDrawMoney = commonUserDrawInfoBean.getDrawTotal();
        mView.setUserDrawAccountInfo(commonUserDrawInfoBean);
        requestHintTip(systemLevel);
    }

    /**
     * 检测输入参数是否符合规范
     * @param mBankCardNum
     * @param mWithDrawMoney
     * @param mTradePwd
     * @param mSmgCode
     * @param isGetCode
     */
    @Override
    public void checkParams(TextView mBankCardNum,EditText mWithDrawMoney,EditText mTradePwd,
                            EditText mSmgCode,boolean isGetCode,int systemLevel) {
        //检测银行卡号是否存在
        String bankCardNum = mBankCardNum.getText().toString();
        // Checks run in a fixed nested order: card, amount present, amount numeric, amount
        // positive, amount within canDrawMoney, password, then either the code request or the code
        // check and submit. The first failure shows a toast and stops all later steps.
        if(!CheckUtils.checkStringNoNull(bankCardNum)){
            ToastUtils.TextToast(context,"请选择银行卡",Toast.LENGTH_SHORT);
        }else{

            //检测金额是否存在且符合规范
            String withDrawMoney = mWithDrawMoney.getText().toString();
            if(!CheckUtils.checkStringNoNull(withDrawMoney)){
                ToastUtils.TextToast(context,"请输入提现金额",Toast.LENGTH_SHORT);
            }else{
                double withDrawMoneyDouble;
                try {
                    // For example, "abc" throws and shows the invalid-amount toast, while "0.00"
                    // parses to 0.0 and fails the next check with the cannot-be-zero toast.
                    withDrawMoneyDouble = Double.parseDouble(withDrawMoney);
                } catch (NumberFormatException e) {
                    ToastUtils.TextToast(context,"请输入正确的提现金额",Toast.LENGTH_SHORT);
                    return;
                }
                if(withDrawMoneyDouble<=0){
                    ToastUtils.TextToast(context,"提现金额不能为0",Toast.LENGTH_SHORT);
                }else{
                    //检测输入的金额是否大于可提现金额
                    if(CheckUtils.checkStringNoNull(canDrawMoney)){
                        // The comparison is strictly greater-than. With canDrawMoney "100.50", an
                        // input of "100.51" is rejected and "100.50" passes.
                        double canDrawMoneyDouble = Double.parseDouble(canDrawMoney);
                        if(withDrawMoneyDouble>canDrawMoneyDouble){
                            ToastUtils.TextToast(context,"提现金额必须小于可提现金额！",Toast.LENGTH_SHORT);
                            return;
                        }
                    }

                    //检测交易密码
                    String tradePwd = mTradePwd.getText().toString();
                    if(!CheckUtils.checkStringNoNull(tradePwd)){
                        ToastUtils.TextToast(context,"请输入交易密码",Toast.LENGTH_SHORT);
                    }else {
                        // When only a code is being requested, the same card, amount and password
                        // checks still gate the request, but the code field is not read.
                        if(isGetCode){
                            //获取验证码
                            getCode(systemLevel);
                        }else{
                            //检测验证码
                            String smgCode = mSmgCode.getText().toString();
                            if(!CheckUtils.checkStringNoNull(smgCode)){
                                ToastUtils.TextToast(context,"请输入验证码",Toast.LENGTH_SHORT);
                            }else{
                                //请求提现
                                String bankId = mBankCardNum.getTag().toString();
                                requestDraw(bankId,withDrawMoney,tradePwd,smgCode,systemLevel);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取验证码
     * @param systemLevel
     */
    private void getCode(int systemLevel){
        // Like the other dispatchers, a level other than 3 or 4 sends nothing.
        switch (systemLevel){
            case 3:
                getCode3();
                break;
            case 4:
                getCode4();
                break;
        }
    }

    /**
     * 请求获取验证码（systemLevel 3）
     */
    private void getCode3() {
        Map<String, Object> params = new HashMap<>();
        // The msgNid value pairs with the smsNid sent by requestDraw3 when the withdrawal is
        // submitted.
        params.put("msgNid", "cash_verify");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                    // The response data is the countdown length in seconds, converted to
                    // milliseconds. For example, "60" becomes 60000 ms on the code button.
                    startCountDownTimer(mView.getCodeBtn(),Long.parseLong(request_bean.getData().toString()) * 1000);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求获取验证码（systemLevel 4）
     */
    private void getCode4() {
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "cash_verify");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_DRAW_CODE4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                    // Same handling as level 3; only the endpoint differs.
                    startCountDownTimer(mView.getCodeBtn(),Long.parseLong(request_bean.getData().toString()) * 1000);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     *请求提现
     */
    private void requestDraw(String bankId,String withDrawMoney,String tradePwd,String smgCode,int systemLevel){
        switch (systemLevel){
            case 3:
                requestDraw3(bankId,withDrawMoney,tradePwd,smgCode);
                break;
            case 4:
                requestDraw4(bankId,withDrawMoney,tradePwd,smgCode);
                break;
        }
    }

    /**
     *请求提现（systemLevel 3）
     */
    private void requestDraw3(String bankId,String withDrawMoney,String tradePwd,
                              String smgCode){
        Map<String,Object> params = new HashMap<>();
        params.put("bankId",bankId);
        params.put("drawAmount",withDrawMoney);
        // The trade password is hashed with MD5 over the bytes from String.getBytes() in the
        // platform default charset, then upper-cased; "encrypt" is sent as "0" alongside it.
        params.put("payPwd",MD5.getMessageDigest(tradePwd.getBytes()).toUpperCase());
        params.put("encrypt","0");
        params.put("verifyCode",smgCode);
        // Level 3 also sends the SMS template id that was used to request the code. requestDraw4
        // sends the same fields without it.
        params.put("smsNid","cash_verify");

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.REQUEST_DRAW, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                // The view receives the flag and the message for both success and failure, so
                // error text from the server is shown through the same call.
                mView.setDrawSuccess(isSucc,msg);
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     *请求提现（systemLevel 4）
     */
    private void requestDraw4(String bankId,String withDrawMoney,String tradePwd,
                              String smgCode){
        Map<String,Object> params = new HashMap<>();
        params.put("bankId",bankId);
        params.put("drawAmount",withDrawMoney);
        // Hashed the same way as at level 3.
        params.put("payPwd",MD5.getMessageDigest(tradePwd.getBytes()).toUpperCase());
        params.put("encrypt","0");
        params.put("verifyCode",smgCode);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.REQUEST_DRAW4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                // Same result handling as requestDraw3.
                mView.setDrawSuccess(isSucc,msg);
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * 根据输入内容获取相应的手续费
     * @param content
     */
    @Override
    public void requestDrawFee(String content,int systemLevel) {
        // content is the amount text as typed, passed unparsed to the fee endpoint.
        switch (systemLevel){
            case 3:
                requestDrawFee3(content);
                break;
            case 4:
                requestDrawFee4(content);
                break;
        }
    }

    /**
     * 根据输入内容获取相应的手续费（systemLevel 3）
     * @param content
     */
    private void requestDrawFee3(String content){
        Map<String,Object> params = new HashMap<>();
        params.put("drawAmount",content);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_DRAW_FEE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if(isSucc){

                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                    String actualGetMoney = json.getString("actualDrawAmount");
                    // "draeFee" is the key read from the response. fastjson's getString returns
                    // null for an absent key, so the view may receive null for either value.
                    String drawFee = json.getString("draeFee");
                    mView.setDrawFeeTip(actualGetMoney,drawFee);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 根据输入内容获取相应的手续费（systemLevel 4）
     * @param content
     */
    private void requestDrawFee4(String content){
        Map<String,Object> params = new HashMap<>();
        params.put("drawAmount",content);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_DRAW_FEE4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if(isSucc){

                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                    String actualGetMoney = json.getString("actualDrawAmount");
                    // The same keys as level 3 are read here.
                    String drawFee = json.getString("draeFee");
                    mView.setDrawFeeTip(actualGetMoney,drawFee);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求获取提现的提示信息
     */
    @Override
    public void requestHintTip(int systemLevel){
        // This is called automatically at the end of analyzeMediaInfo, and it can also be called
        // from outside through the contract.
        switch (systemLevel){
            case 3:
                requestHintTip3();
                break;
            case 4:
                requestHintTip4();
                break;
        }
    }

    /**
     * 请求获取提现的提示信息（systemLevel 3）
     */
    private void requestHintTip3(){

        Map<String,Object> params = new HashMap<>();
        // The request asks for page 1 of up to 10 entries under the "tixian" id, but only the
        // first entry's content is shown.
        params.put("nid","tixian");
        params.put("page","1");
        params.put("size","10");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.HINT_TIP, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if(isSucc){
                    // The data object's "dataList" string is parsed into a list of beans. An empty
                    // list or empty content leaves the hint text untouched.
                    List<Common_HintTipBean> beanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("dataList").toString(),Common_HintTipBean.class);
                    if(beanList!=null&&beanList.size()>0){
                        String content = beanList.get(0).getContent();
                        if(CheckUtils.checkStringNoNull(content)){
                            mView.setHintTip(content);
                        }
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求获取提现的提示信息（systemLevel 4）
     */
    private void requestHintTip4(){

        Map<String,Object> params = new HashMap<>();
        params.put("nid","tixian");
        params.put("page","1");
        params.put("size","10");
        // Level 4 posts the same parameters to the RED_USE_RULE_4 path and parses the reply the
        // same way.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.RED_USE_RULE_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if(isSucc){
                    List<Common_HintTipBean> beanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("dataList").toString(),Common_HintTipBean.class);
                    if(beanList!=null&&beanList.size()>0){
                        String content = beanList.get(0).getContent();
                        if(CheckUtils.checkStringNoNull(content)){
                            mView.setHintTip(content);
                        }
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * 更新验证码获取按钮状态
     */
    public  void startCountDownTimer(TextView textView,long millisInFuture) {

        // The two string resources are passed to CountDownTimerUtils together with the button and
        // the duration; the countdown starts immediately.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.smg_code_again),
                context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();

        //记录发送验证码时的系统时间
        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutDrawCodeTime(System.currentTimeMillis());
    }


    /**
     * 验证码没有超时，并且在这个页面上再次获取验证码时
     * @param textView
     * @param millisInFuture
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        // The remaining time is the saved time plus millisInFuture minus now. For example, with a
        // saved time of 1,000,000, millisInFuture of 60000 and a current time of 1,045,000, 15000
        // ms remain. A saved time of 0 or a non-positive remainder starts no timer.
        long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetDraw3CodeTime();
        if(userRegisterCodeTime!=0){
            long countDownTimes = userRegisterCodeTime+millisInFuture-System.currentTimeMillis();
            if(countDownTimes>0){
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
