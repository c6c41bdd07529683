/*
 * Validates and submits a change of the payment password. checkParams reads the old, new and
 * confirmation fields in a fixed order and shows a toast at the first failure. When every check
 * passes, it hands the three raw strings to the view's confirmation dialog instead of sending
 * anything. requestModifyTradePwd takes those strings plus a systemLevel and posts MD5 hashes of
 * all three to the level 2/3 or level 4 endpoint. Other levels send nothing.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.Toast;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_ModifyTradePwdActivity_Contract;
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
 * 修改支付密码
 */

public class JsdChild_ModifyTradePwdActivity_Presenter extends JsdChild_ModifyTradePwdActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void checkParams(ClearEditText mOldPwd,
                                   ClearEditText mNewPwd,ClearEditText mNewPwdConfirm) {
        // Checks run top to bottom, and each failed check returns straight away, so the user sees
        // only the first problem.
        String oldPwd = mOldPwd.getText().toString();
        if (!CheckUtils.checkStringNoNull(oldPwd)){
            ToastUtils.TextToast(context,"原始交易密码不能为空！", Toast.LENGTH_SHORT);
            return;
        }
        String newPwd = mNewPwd.getText().toString();
        if (!CheckUtils.checkStringNoNull(newPwd)){
            ToastUtils.TextToast(context,"交易密码不能为空！", Toast.LENGTH_SHORT);
            return;
        }

        // The new password must pass checkTradePwe2Or3 before the confirmation field is even read.
        if (!CheckUtils.checkTradePwe2Or3(newPwd)){
            ToastUtils.TextToast(context,"交易密码格式不正确！", Toast.LENGTH_SHORT);
            return;
        }
        String newPwdConfirm = mNewPwdConfirm.getText().toString();
        if (!CheckUtils.checkStringNoNull(newPwdConfirm)){
            ToastUtils.TextToast(context,"再次输入交易密码不能为空！", Toast.LENGTH_SHORT);
            return;
        }
        // The confirmation is format-checked separately, so a badly formatted confirmation gets
        // its own message before the equality check.
        if (!CheckUtils.checkTradePwe2Or3(newPwdConfirm)){
            ToastUtils.TextToast(context,"再次输入交易密码格式不正确！", Toast.LENGTH_SHORT);
            return;
        }

        // Equality is checked on the raw text; for example "123456" and "123457" are rejected here
        // even though both are well formed.
        if (!newPwd.equals(newPwdConfirm)){
            ToastUtils.TextToast(context,"两次输入密码不一致！", Toast.LENGTH_SHORT);
            return;
        }

        //显示弹窗
        mView.showConfirmDialog(oldPwd,newPwd,newPwdConfirm);

    }

    @Override
    public void requestModifyTradePwd(String oldPwd, String newPwd,
                                      String newPwdConfirm,int systemLevel) {
        // Levels 2 and 3 share a request; level 1 and levels without a case do nothing.
        switch (systemLevel){
            case 1:
                break;
            case 2:
            case 3:
                requestModifyTradePwd3(oldPwd,newPwd,newPwdConfirm);

                break;
            case 4:
                requestModifyTradePwd4(oldPwd,newPwd,newPwdConfirm);

                break;
        }
    }

    private void requestModifyTradePwd3(String oldPwd, String newPwd,
                                        String newPwdConfirm){
        Map<String,Object> params = new HashMap<>();
        // Each password is sent as its MD5 digest in upper case. The server therefore receives the
        // confirmation as its own hash alongside the new one, not just a copy of the new
        // password's hash.
        params.put("paypwd", MD5.getMessageDigest(oldPwd.getBytes()).toUpperCase());
        params.put("newPayPwd", MD5.getMessageDigest(newPwd.getBytes()).toUpperCase());
        params.put("confirmNewPayPwd", MD5.getMessageDigest(newPwdConfirm.getBytes()).toUpperCase());

        //请求修改交易密码
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.MODIFY_PAY_PWD, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Both outcomes are forwarded with the server message, so the view decides how to
                // report failure.
                mView.setModifySuccess(isSucc,msg);
            }
        }, true,Common_HttpRequestMethod.POST);
    }

    private void requestModifyTradePwd4(String oldPwd, String newPwd,
                                        String newPwdConfirm){
        Map<String,Object> params = new HashMap<>();
        params.put("paypwd", MD5.getMessageDigest(oldPwd.getBytes()).toUpperCase());
        params.put("newPayPwd", MD5.getMessageDigest(newPwd.getBytes()).toUpperCase());
        params.put("confirmNewPayPwd", MD5.getMessageDigest(newPwdConfirm.getBytes()).toUpperCase());

        //请求修改交易密码
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.MODIFY_PAY_PWD4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                mView.setModifySuccess(isSucc,msg);
            }
        }, true,Common_HttpRequestMethod.POST);
    }
}
