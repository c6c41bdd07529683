/*
 * Fetches the VIP user info and the VIP privilege list for the VIP center screen. The HTTP helper
 * is created in onStart, so both request methods rely on onStart having run first. Callers get
 * parameters from the matching get…_Params method and pass them to the request. Results are handed
 * to the view only on success: user info is parsed as a single object, privileges as an array.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_VipCenterActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRight;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserVipInfoBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_Act_VipCenterActivity_Presenter extends JsdChild_Act_VipCenterActivity_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onStart() {
        // Created here rather than at the field declaration, so a request made before onStart
        // would dereference a null field.
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestVipUserInfo(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_USER_VIP_DATA4, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // A successful response is expected to carry data; the user-info
                            // payload is parsed as one JSON object.
                            UserVipInfoBean userVipInfoBean = JSONObject.parseObject(request_bean.getData().toString(), UserVipInfoBean.class);
                            mView.setVipUserInfoData(userVipInfoBean);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipUserInfo_Params() {
        // Returns a new empty map, so the request sends no parameters unless the caller adds some.
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void requestVipPrivilege(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_VIP_POWER, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The privilege payload is a JSON array, parsed into a list with one
                            // bean per entry.
                            List<UserInfo_Bean_VipRight> userInfo_bean_vipRights = JSONArray.parseArray(request_bean.getData().toString(), UserInfo_Bean_VipRight.class);
                            mView.setVipPrivilege(userInfo_bean_vipRights);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipPrivilege_Params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
