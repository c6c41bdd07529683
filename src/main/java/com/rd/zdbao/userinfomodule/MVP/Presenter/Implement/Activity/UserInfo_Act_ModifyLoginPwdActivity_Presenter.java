/*
 * Validates and submits a login password change. checkParams reads the three input fields and
 * returns true only when every check passes, showing a toast for the first check that fails.
 * updateUserLoginPwd wraps each password in its own one-key JSON object, AES-encrypts it to Base64
 * and posts the three values. Only a successful response reaches the view, through modifyResult.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyLoginPwdActivity_Contract;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_ModifyLoginPwdActivity_Presenter extends UserInfo_Act_ModifyLoginPwdActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();


    @Override
    public boolean checkParams(ClearEditText oldPassword, ClearEditText newPassword, ClearEditText newPassword2) {
        // flag is never set, so every early return reports false.
        boolean flag = false;

        String oldPasswordStr = oldPassword.getText().toString();
        // The old password is checked only for emptiness, not for format.
        if (oldPasswordStr.isEmpty()){
            ToastUtils.ErrorImageToast(context, "原始登录密码不能为空！");
            return flag;
        }

        String newPasswordStr = newPassword.getText().toString();
        if (newPasswordStr.isEmpty()){
            ToastUtils.ErrorImageToast(context, "登录密码不能为空！");
            return flag;
        }

        // Checks run in a fixed order: new empty, new format, confirm empty, confirm format, then
        // match. Only the first failure is shown.
        if (!CheckUtils.checkNameOnlyLength8_20(newPasswordStr)) {
            ToastUtils.WarnImageToast(context, "登录密码格式不正确！");
            return flag;
        }

        String newPassword2Str = newPassword2.getText().toString();
        if (newPassword2Str.isEmpty()){
            ToastUtils.ErrorImageToast(context, "再次输入登录密码不能为空！");
            return flag;
        }

        if (!CheckUtils.checkNameOnlyLength8_20(newPassword2Str)) {
            ToastUtils.WarnImageToast(context, "再次输入登录密码格式不正确！");
            return flag;
        }

        // Compared with equals on the raw text, so case and spaces count; for example, "abc12345"
        // and "abc12345 " do not match.
        if (!newPasswordStr.equals(newPassword2Str)){
            ToastUtils.ErrorImageToast(context, "两次输入密码不一致！");
            return flag;
        }

        return true;
    }

    /**
     * 获取请求参数Map
     * @return Map<String, Object>
     */
    private Map<String, Object> updateUserLoginPwd_getParams(String password, String newPwd, String confirmNewPwd){

        String passWordsAes = password;
        String newPwdsAes = newPwd;
        String confirmNewPwdsAes = confirmNewPwd;

        //通过阿里的JSONObject封装数据
        JSONObject jsonObj1 = new JSONObject();
        // Each value goes into its own JSON object under the key it later gets in the request map,
        // e.g. {"password":"..."}. The whole JSON text is encrypted, not the bare password.
        jsonObj1.put("password",password);
        JSONObject jsonObj2 = new JSONObject();
        jsonObj2.put("newPwd",newPwd);
        JSONObject jsonObj3 = new JSONObject();
        jsonObj3.put("confirmNewPwd",confirmNewPwd);

        // AES.encryptToBase64 takes the JSON text and the key string and returns Base64 text. All
        // three fields use the same key string.
        try {

            //通过工具类将数据AES加密并转成Base64
            passWordsAes = AES.encryptToBase64(jsonObj1.toJSONString(),"YOUR_AES_KEY");
            newPwdsAes= AES.encryptToBase64(jsonObj2.toJSONString(),"YOUR_AES_KEY");
            confirmNewPwdsAes= AES.encryptToBase64(jsonObj3.toJSONString(),"YOUR_AES_KEY");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map keys repeat the JSON keys, so each field name appears both as the form key and
        // inside the decrypted JSON.
        Map<String, Object> params = new HashMap<>();

        params.put("password", passWordsAes);
        params.put("newPwd", newPwdsAes);
        params.put("confirmNewPwd", confirmNewPwdsAes);
        return params;
    }

    /**
     * The body comes from updateUserLoginPwd_getParams. Failed responses are not passed to the
     * view.
     */
    @Override
    public void updateUserLoginPwd(String password, String newPwd, String confirmNewPwd) {
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.UPDATE_USER_LOGIN_PWD,
                updateUserLoginPwd_getParams(password, newPwd, confirmNewPwd), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            mView.modifyResult(msg);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
