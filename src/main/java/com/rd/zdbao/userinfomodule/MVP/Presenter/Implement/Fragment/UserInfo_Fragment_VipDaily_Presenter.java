/*
 * Fetches the VIP daily task list for a fragment. onStart creates the HTTP request object,
 * getVipTaskList_Params wraps a task type into a query map, and requestVipTaskList sends that map
 * as a GET to the VIP user task list URL, then passes the parsed list to mView. onStart has to run
 * before requestVipTaskList, because the request field stays null until then. Only successful
 * responses reach the view; on failure the callback does nothing and msg is dropped.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_VipDaily_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_NewTaskList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Fragment_VipDaily_Presenter extends UserInfo_Fragment_VipDaily_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestVipTaskList(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_VIP_USER_TASK_LIST, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The response data is read as a JSON array, and its string form is parsed
                    // with fastjson into one bean per element. An empty array gives the view an
                    // empty list.
                    List<UserInfo_Bean_NewTaskList> newTaskListList = JSONArray.parseArray(request_bean.getData().toString(), UserInfo_Bean_NewTaskList.class);
                    mView.setVipTaskList(newTaskListList);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getVipTaskList_Params(String taskType) {
        // Each call builds a fresh map with the single key taskType. A null taskType is still
        // stored, since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("taskType",taskType);
        return params;
    }
}
