/*
 * Requests a user's investment statistics with one GET call keyed by "userId" and passes the
 * parsed bean to the view. Nothing is cached here, so a failed response, a null request bean or
 * empty data leaves the view untouched.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderStatisInfoActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_TenderStatisInfoActivity_Presenter extends MoneyManage_Act_TenderStatisInfoActivity_Contract.Presenter {


    @Override
    public void onStart() {

    }

    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void requestStatisticInfo(String userId) {
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_STATISTIC_INFO,
                getStatisInfoParams(userId), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean success, String result, Common_RequestBean request_bean) {

                        if (success && request_bean != null) {
                            if (request_bean.getData() != null) {
                                // The whole data payload maps straight onto the statistics bean,
                                // unlike the detail presenter, which unwraps a nested "borrow"
                                // entry.
                                MoneyManage_Bean_TenderStatics beanStatics = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_TenderStatics.class);
                                if (beanStatics != null) {
                                    mView.setData(beanStatics);
                                }
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);

    }

    private Map<String, Object> getStatisInfoParams(String userId) {
        Map<String, Object> mapParams = new HashMap<>();
        // The same "userId" key is used by the tender detail presenter's credit record request to
        // the same endpoint.
        mapParams.put("userId", userId);
        return mapParams;
    }
}
