/*
 * Validates the two trade-password entries from the screen and, once they pass, sends the password
 * to the server endpoint that matches the system level. checkParams only shows a toast or asks the
 * view for a confirm dialog. requestSetTradePwd then takes the two strings and picks the level-3
 * or level-4 request. Both requests send upper-cased MD5 digests of the passwords, not the plain
 * text. On level 2 or 3, a successful set is followed by a fetch of the account's security flags
 * into the shared user-info store before the view hears of success.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_SetTradePwdActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_ThirdPart_Pwd;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：设置交易密码Presenter类
 */
public class JsdChild_SetTradePwdActivity_Presenter extends JsdChild_SetTradePwdActivity_Contract.Presenter {

    /**
     * Shared HTTP client used by every request in this presenter.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one toast shows: empty
     * new password, new-password format, empty confirmation, confirmation format, then equality.
     * Example: "abc12345" and "abc12346" pass the first four checks and reach the mismatch toast.
     */
    @Override
    public void checkParams(ClearEditText mNewPwd, ClearEditText mNewPwdConfirm,int systemLevel) {
        String newPwd = mNewPwd.getText().toString();
        if (!CheckUtils.checkStringNoNull(newPwd)) {
            ToastUtils.TextToast(context, "交易密码不能为空！", Toast.LENGTH_SHORT);
        }else if (!CheckUtils.checkTradePwe2Or3(newPwd)) {
            ToastUtils.TextToast(context, "交易密码格式为8-16位，字母+数字", Toast.LENGTH_SHORT);
        }else {
            String newPwdConfirm = mNewPwdConfirm.getText().toString();
            if (!CheckUtils.checkStringNoNull(newPwdConfirm)) {
                ToastUtils.TextToast(context, "再次输入交易密码不能为空！", Toast.LENGTH_SHORT);
            }else if (!CheckUtils.checkTradePwe2Or3(newPwdConfirm)) {
                ToastUtils.TextToast(context, "再次输入交易密码格式不正确！", Toast.LENGTH_SHORT);
            }else if(!newPwd.equals(newPwdConfirm)){
                ToastUtils.TextToast(context, "两次输入密码不一致！", Toast.LENGTH_SHORT);
            }else {
                // Only reached when both entries are non-empty, well formed and equal; this method
                // itself sends no request.
                mView.showConfirmDialog(newPwd,newPwdConfirm);
            }
        }

    }

    // 添加交易密码
    @Override
    public void requestSetTradePwd(String newPwd, String newPwdConfirm, int systemLevel) {
        // Levels 2 and 3 share one endpoint; any other level matches no case, so nothing is sent
        // and the view gets no callback.
        switch (systemLevel) {
            case 2:
            case 3:
                requestSetTradePwd3(newPwd, newPwdConfirm);
                break;
            case 4:
                requestSetTradePwd4(newPwd, newPwdConfirm);
                break;
        }
    }

    private void requestSetTradePwd3(String newPwd, String newPwdConfirm) {
        Map<String, Object> params = new HashMap();
        // The server receives the upper-cased MD5 digest of the password bytes (String.getBytes
        // uses the platform default charset), not the plain text; the confirmation is hashed the
        // same way, so equal inputs give equal digests.
        params.put("newPayPwd", MD5.getMessageDigest(newPwd.getBytes()).toUpperCase());//新支付密码
        params.put("confirmNewPayPwd", MD5.getMessageDigest(newPwdConfirm.getBytes()).toUpperCase());//确认支付密码
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.SET_PAY_PWD, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // On success the view is not told yet; the follow-up request refreshes the
                    // stored security flags first and then reports the message from this call.
                    requestUserIdentifyInfoStatus3(msg);
                } else {
                    // On failure the server message goes straight to the view with isSucc false.
                    mView.setTradePwdSuccess(isSucc, msg);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
    /**
     * message is the text from the set-password response, carried through so that the view shows
     * it rather than this request's own msg.
     */
    private void requestUserIdentifyInfoStatus3(final String message) {
        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_OLD3_THIRD_PART_PWD_INFO, params, new Common_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // payPwd and thirdPartyIsOpen become booleans by comparing with "1". The
                    // third-party value and real name are written only when present, so a missing
                    // field keeps the previously stored value.
                    JsdChild_Bean_ThirdPart_Pwd infoBean = JSONObject.parseObject(request_bean.getData().toString(), JsdChild_Bean_ThirdPart_Pwd.class);
                    //保存交易密码
                    JsdChild_SharePer_UserInfo.getInstance().setpayPwd(infoBean.getPayPwd().equals("1"));
                    //保存第三方ID
                    if(infoBean.getThirdPartyToOpen() != null){
                        JsdChild_SharePer_UserInfo.getInstance().setThirdPartyToOpen(infoBean.getThirdPartyToOpen());
                    }
                    //保存第三方状态
                    JsdChild_SharePer_UserInfo.getInstance().setthirdPartyIsOpen(infoBean.getThirdPartyIsOpen().equals("1"));
                    //保存真实姓名
                    if(infoBean.getRealName() != null){
                        JsdChild_SharePer_UserInfo.getInstance().setRealName(infoBean.getRealName());
                    }
                }
                // Runs whether or not this info request succeeded, so once the password itself was
                // set the view always receives success with the set-password message.
                mView.setTradePwdSuccess(true, message);
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Level-4 variant that sends the same hashed parameters to a different endpoint; the result
     * goes to the view directly, with no follow-up refresh of stored flags.
     */
    private void requestSetTradePwd4(String newPwd, String newPwdConfirm) {
        Map<String, Object> params = new HashMap();
        params.put("newPayPwd", MD5.getMessageDigest(newPwd.getBytes()).toUpperCase());//新支付密码
        params.put("confirmNewPayPwd", MD5.getMessageDigest(newPwdConfirm.getBytes()).toUpperCase());//确认支付密码
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.SET_PAY_PWD4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                mView.setTradePwdSuccess(isSucc, msg);
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
