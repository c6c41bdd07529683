/*
 * Loads the user's security status for the safety center and caches each parsed result for later
 * reads through the getters. requestUserSafeStatusInfo picks requests by systemLevel. Levels 2 and
 * 3 fetch one status into userSafeBean. Level 4 fires two separate requests that fill
 * userSafeBeanIndifity and userSafeBeanInfo and notify the view through different setters. Other
 * levels fetch nothing.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_SafeAccount_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserSafeBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全中心presenter
 */

public class JsdChild_SafeAccount_Presenter extends JsdChild_SafeAccount_Contract.Presenter {

    /**
     * Each field is written only by its own request's success callback, so the two level-4
     * responses cannot overwrite each other whichever arrives first.
     */
    private UserSafeBean userSafeBean;
    private UserSafeBean userSafeBeanIndifity;
    private UserSafeBean userSafeBeanInfo;
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public UserSafeBean getUserSafeBean() {
        // Returns null until a level 2/3 request has succeeded; a level-4 load never sets it.
        return this.userSafeBean;
    }

    @Override
    public UserSafeBean getUserSafeBeanIndifity() {
        // Filled only by the GET_USER_SAFE_INFO_4 callback; null before that succeeds.
        return this.userSafeBeanIndifity;
    }


    @Override
    public UserSafeBean getUserSafeBeanInfo() {
        // Filled only by the GET_USER_SAFE_INFO_5 callback; null before that succeeds.
        return this.userSafeBeanInfo;
    }


    @Override
    public void requestUserSafeStatusInfo(int systemLevel) {
        switch (systemLevel){
            case 1:
                break;
            case 2:
            case 3:
                requestUserSafeStatusInfo2_3();
                break;
            case 4:
                // Both level-4 requests are started one after the other without waiting, so the
                // view may receive the two setter calls in either order.
                requestUserSafeStatusInfo4();
                requestUserSafeStatusInfo5();
                break;
        }

    }

    private void requestUserSafeStatusInfo2_3(){
        // The request carries no parameters; the server decides which user's data to return.
        Map<String,Object> params = new HashMap<>();
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.GET_USER_SAFE_INFO_3, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // On failure the field keeps any earlier value and the view is not called.
                        if (isSucc){
                            // The response data must be a JSON object that fastjson can map onto
                            // UserSafeBean.
                            userSafeBean = JSONObject.parseObject(request_bean.getData().toString(), UserSafeBean.class);
                            mView.setUserSafeData(userSafeBean);
                        }
                    }
                }, true,Common_HttpRequestMethod.POST);

    }

    private void requestUserSafeStatusInfo4(){
        Map<String,Object> params = new HashMap<>();
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.GET_USER_SAFE_INFO_4, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            userSafeBeanIndifity = JSONObject.parseObject(request_bean.getData().toString(), UserSafeBean.class);
                            mView.setUserIndifityStatus4(userSafeBeanIndifity);
                        }
                    }
                }, true,Common_HttpRequestMethod.POST);

    }

    private void requestUserSafeStatusInfo5(){
        Map<String,Object> params = new HashMap<>();
        //请求参数
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.GET_USER_SAFE_INFO_5, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            userSafeBeanInfo = JSONObject.parseObject(request_bean.getData().toString(), UserSafeBean.class);
                            mView.setUserIndifityStatus5(userSafeBeanInfo);
                        }
                    }
                }, true,Common_HttpRequestMethod.POST);

    }


}
