/*
 * Loads the investment task list for a VIP fragment. onStart creates the HTTP request object that
 * requestVipTaskList uses, so onStart must come first. The request is a GET to the new-invest task
 * list URL. On success the data object is unpacked into a reward string, a tip message and a task
 * list, and all three go to mView.setVipTaskList in one call. A failed request leaves the view
 * unchanged.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_VipInvest_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Fragment_VipInvest_Presenter extends UserInfo_Fragment_VipInvest_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestVipTaskList(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.NEW_INVEST_TASK_LIST, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Here the data is an object, not an array. Its awardStr and tipMsg fields
                    // come out as strings, which are null when absent. Its list field is parsed
                    // separately into investment task beans.
                    JSONObject json = JSONObject.parseObject(request_bean.getData().toString());
                    String awardStr = json.getString("awardStr");
                    String tipMsg = json.getString("tipMsg");
                    List<UserInfo_Bean_InvestTask> investTaskList = JSONArray.parseArray(json.getString("list"), UserInfo_Bean_InvestTask.class);
                    mView.setVipTaskList(investTaskList, awardStr, tipMsg);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipTaskList_Params() {
        // No keys are added, so this request carries no query parameters of its own.
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
