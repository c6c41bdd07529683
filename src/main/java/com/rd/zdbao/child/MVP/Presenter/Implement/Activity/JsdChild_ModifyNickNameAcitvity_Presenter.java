/*
 * Sends a nickname change to the server after a non-empty check on the input field. checkParams
 * reads the field and shows a toast when it is empty. Otherwise it calls
 * requestModifyUserNickName, which picks the endpoint by systemLevel: levels 2 and 3 use one path,
 * level 4 another, and other levels send nothing. The view is only notified when the server
 * reports success.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.Toast;

import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_ModifyNickNameActivity_Contract;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 昵称
 */

public class JsdChild_ModifyNickNameAcitvity_Presenter extends JsdChild_ModifyNickNameActivity_Contract.Presenter{

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void checkParams(EditText mUserNickName, int systemLevel) {
        // Reads the field's current text once, so the value checked is exactly the value sent.
        String userNickName = mUserNickName.getText().toString();
        // When this check fails, the method stops after the toast and no request is made.
        if (!CheckUtils.checkStringNoNull(userNickName)){
            ToastUtils.TextToast(context,"请输入昵称", Toast.LENGTH_SHORT);
            return;
        }
        //请求修改昵称
        requestModifyUserNickName(userNickName,systemLevel);
    }

    private void requestModifyUserNickName(String userNickName,int systemLevel){
        // Level 1 and levels without a case send no request and show no feedback.
        switch (systemLevel){
            case 1:
                break;
            case 2:
            case 3:
                requestModifyUserNickName3(userNickName);
                break;
            case 4:
                requestModifyUserNickName4(userNickName);

                break;
        }
    }

    private void requestModifyUserNickName3(String userNickName){
        Map<String,Object> params = new HashMap<>();
        params.put("nickName",userNickName);
        //请求修改昵称
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.MODIFY_USER_NICK_NAME, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // A failed response is dropped without reaching the view, so the isSucc passed to
                // the view is always true.
                if (isSucc){
                    mView.setModifyUserNickNameSuccess(isSucc,msg);
                }
            }
        }, true,Common_HttpRequestMethod.POST);
    }

    private void requestModifyUserNickName4(String userNickName){
        Map<String,Object> params = new HashMap<>();
        params.put("nickName",userNickName);
        //请求修改昵称
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.MODIFY_USER_NICK_NAME4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    mView.setModifyUserNickNameSuccess(isSucc,msg);
                }
            }
        }, true,Common_HttpRequestMethod.POST);
    }
}
