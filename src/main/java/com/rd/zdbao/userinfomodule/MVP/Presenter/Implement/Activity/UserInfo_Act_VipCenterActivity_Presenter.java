/*
 * Fetches the data behind a VIP center screen through three GET requests: the user's VIP data, the
 * list of VIP privileges, and an ad list for one activity area. Each result is parsed and handed
 * to the view. The request helper is created in onStart, so onStart must run before any request
 * method or the helper field is still null. Each get..._Params method builds the map that its
 * matching request method sends. Failed responses are dropped without any call to the view; only
 * successful ones reach mView.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_VipCenterActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.AdBean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRight;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_VipCenterActivity_Presenter extends UserInfo_Act_VipCenterActivity_Contract.Presenter {

    /**
     * Created in onStart rather than at declaration, and dereferenced by every request method, so
     * it must not be used before onStart.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestVipUserInfo(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_USER_VIP_DATA, params
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // On success the data payload is read as one JSON object and mapped to the
                        // VIP user bean before the view gets it.
                        if (isSucc) {
                            UserInfo_Bean_VipUser vipUser = JSONObject.parseObject(request_bean.getData().toString()
                                    , UserInfo_Bean_VipUser.class);
                            mView.setVipUserInfoData(vipUser);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipUserInfo_Params() {
        // No parameters are needed; an empty map is returned so the caller still has a map to pass
        // to requestVipUserInfo.
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void requestVipPrivilege(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_VIP_POWER, params
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // Here the payload is a JSON array, so it is parsed as a list of
                            // privilege beans rather than as a single object.
                            List<UserInfo_Bean_VipRight> vipRight = JSONArray.parseArray(
                                    request_bean.getData().toString(), UserInfo_Bean_VipRight.class);
                            mView.setVipPrivilege(vipRight);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipPrivilege_Params(){
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void requestActivityArea(Map<String, Object> params, String nid) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_VIP_ADLIST, params
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The payload is an object that wraps the ads under dataList; that
                            // field is taken out as text, then parsed as an array of AdBean.
                            String dataList = JSONObject.parseObject(request_bean.getData().toString()).getString("dataList");
                            List<AdBean> addList = JSONArray.parseArray(dataList, AdBean.class);
                            // nid comes from the call, not the response, and is passed back with
                            // the list so the view can tell which area this response answers.
                            mView.setActivityArea(nid,addList);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getActivityArea_Params(String nid){
        // Asks for page 1 of the area named by nid, e.g. getActivityArea_Params("x") gives {nid=x,
        // page=1, size=} with size sent as an empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("nid", nid);
        params.put("page", "1");
        params.put("size", "");
        return params;
    }
}
