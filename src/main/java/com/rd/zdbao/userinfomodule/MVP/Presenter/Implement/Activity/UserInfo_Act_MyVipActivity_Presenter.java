/*
 * Drives the VIP screen through four independent server calls: the user's VIP status, the list of
 * plans, the privilege info and a purchase request that returns a link. Each request has a
 * matching get..._Params builder; the first three return empty maps, and the buy builder adds the
 * chosen vipConfId. onStart creates the request helper, so it must run before any request method.
 * A successful response is parsed from request_bean.getData() with fastjson and passed to the
 * matching view setter, and a failed one reaches the view in no way.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RealNameLinkBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyVipActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipMeal;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipPrivilege;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_MyVipActivity_Presenter extends UserInfo_Act_MyVipActivity_Contract.Presenter {
    //网络接口
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;


    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();


    }

    @Override
    public void requestVipUserInfo(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_USER_VIP_DATA, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {
                    // A successful response is expected to carry a single object in its data,
                    // which is mapped onto UserInfo_Bean_VipUser by property name.
                    UserInfo_Bean_VipUser vipUser = JSONObject.parseObject(request_bean.getData().toString(),UserInfo_Bean_VipUser.class);
                    mView.setVipUserInfoData(vipUser);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipUserInfo_Params() {
        // An empty, mutable map is returned so the caller can add keys before passing it to
        // requestVipUserInfo; no parameter is required by default.
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void requestVipMeal(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_VIP_MEAL_DATA, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {
                    // The plan data is a JSON array, so parseArray yields one
                    // UserInfo_Bean_VipMeal per element, in the order the server sent them.
                    List<UserInfo_Bean_VipMeal> vipMealInfoData = JSONArray.parseArray(request_bean.getData().toString(),UserInfo_Bean_VipMeal.class);
                    mView.setVipMealInfoData(vipMealInfoData);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipMeal_Params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void requestVipPrerogative(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_VIP_PREROGATIVE_DATA, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {
                   // Privilege data is a single object rather than a list, so parseObject is used
                   // here.
                   UserInfo_Bean_VipPrivilege vipPrivilege = JSONObject.parseObject(request_bean.getData().toString(),UserInfo_Bean_VipPrivilege.class);
                    mView.setVipPrerogativeInfoData(vipPrivilege);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipPrerogative_Params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public void requestVipBuy(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_VIP_BUY, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {

                    String url = "";
                    JSONObject jsonObject = new JSONObject();
                    // The purchase response is read with the same link bean the real-name flow
                    // uses, and only its link field is used from it.
                    Common_RealNameLinkBean info_bean = JSONObject.parseObject(request_bean.getData().toString(), Common_RealNameLinkBean.class);
                    url = info_bean.getLink();

                    // The view receives only the URL; the purchase result itself is not inspected
                    // here.
                    mView.setSkipUrl(url);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipBuy_Params(String vipConfId) {
        Map<String, Object> params = new HashMap<>();
        // The selected plan's id is the only parameter, sent under the key vipConfId.
        params.put("vipConfId",vipConfId);
        return params;
    }
}
