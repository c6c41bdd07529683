/*
 * Checks the nickname field and, when it passes, posts the value to the server; a successful
 * response is passed to the view. The request object is created in onStart, so onStart must run
 * before checkParams.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.Toast;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyNickNameActivity_Contract;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_ModifyNickNameActivity_Presenter extends UserInfo_Act_ModifyNickNameActivity_Contract.Presenter {

    /**
     * Null until onStart assigns it.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    @Override
    public void onStart() {

        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void checkParams(EditText mUserNickName) {

        /**得到控件的字符串*/
        String userNickName = mUserNickName.getText().toString();

        /**检测是否为空值*/
        if (!CheckUtils.checkStringNoNull(userNickName)){
            // Returns here, so no request is sent for a value that CheckUtils.checkStringNoNull
            // rejects.
            ToastUtils.TextToast(context, "请输入昵称", Toast.LENGTH_SHORT);
            return;
        }

        /**请求修改昵称*/
        requestModifyUserNickName(userNickName);
    }

    /**
     * Called only from checkParams, after the value has passed the empty check.
     */
    private void requestModifyUserNickName(String userNickName) {

        Map<String, Object> params = new HashMap<>();

        params.put("nickName", userNickName);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_UPDATE_NICK_NAME, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Only success is forwarded, so isSucc is always true when
                // setModifyUserNickNameSuccess runs.
                if (isSucc){
                    mView.setModifyUserNickNameSuccess(isSucc, msg);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


}
