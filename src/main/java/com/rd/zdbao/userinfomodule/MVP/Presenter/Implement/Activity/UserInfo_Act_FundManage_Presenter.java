/*
 * Loads the fund-management summary for the screen: one POST with no parameters, whose data is
 * parsed into a Common_FundManageBean and handed to mView.setFundInfo. The HTTP interface is made
 * in the constructor, so the request can be sent as soon as the presenter exists.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundManageBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_FundManage_Contract;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_FundManage_Presenter extends UserInfo_Act_FundManage_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    boolean isExit;
    public UserInfo_Act_FundManage_Presenter() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }


    @Override
    public void requestUserAccountStatistics() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_FUN_MANAGE_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // A failed request is dropped silently: no toast, and the view keeps whatever it
                // showed before.
                if (isSucc) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // The data payload is turned back into a string and then parsed into the bean,
                    // so its JSON keys must match the bean's properties.
                    Common_FundManageBean commonFundManageBean = JSONObject.parseObject(request_bean.getData().toString(), Common_FundManageBean.class);
                    mView.setFundInfo(commonFundManageBean);
                }

            }
        }, true, Common_HttpRequestMethod.POST);
    }


}
