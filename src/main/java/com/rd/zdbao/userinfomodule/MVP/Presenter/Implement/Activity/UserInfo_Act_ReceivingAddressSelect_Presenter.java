/*
 * Loads the data for the receiving-address selection screen: the user's address list and a bean
 * holding how many more addresses may be added. onStart creates the HTTP request object that both
 * request methods use, so it has to run before either request. Each request is a GET whose
 * callback, only on success, parses the response data with fastjson and hands the result to the
 * view; on failure the message is dropped and the view gets nothing.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ReceivingAddressSelect_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressCanAddCount;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址——选择
 */

public class UserInfo_Act_ReceivingAddressSelect_Presenter extends UserInfo_Act_ReceivingAddressSelect_Contract.Presenter {
    /**
     * Stays null until onStart runs; a request made before that would fail on this field.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestAddressList(Map<String, Object> mapData) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_USER_ADDRESS_LIST, mapData,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {

                            // The response data is expected to be a JSON array; each element
                            // becomes one address bean and the whole list goes to the view in one
                            // call.
                            List<UserInfo_Bean_AddressInfo> vipUser = JSONArray.parseArray(request_bean.getData().toString(),
                                    UserInfo_Bean_AddressInfo.class);
                            mView.setAddressList(vipUser);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getAddressList_Params() {
        // A fresh empty map is built on each call, so the list request sends no extra parameters.
        Map<String, Object> map = new HashMap<>();
        return map;
    }

    @Override
    public void requestAddressCanAddCount(Map<String, Object> mapData) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_SELECT_CAN_ADD_COUNT, mapData
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // Here the data is a single JSON object rather than an array, parsed
                            // into one count bean.
                            UserInfo_Bean_AddressCanAddCount addressCanAddCount =
                                    JSONObject.parseObject(request_bean.getData().toString(),
                                            UserInfo_Bean_AddressCanAddCount.class);
                            mView.setAddressCanAddCount(addressCanAddCount);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getAddressCanAddCount_Params() {
        // Like the list parameters, this is a new empty map, so the count request also carries no
        // fields.
        Map<String, Object> map = new HashMap<>();
        return map;
    }
}
