/*
 * Requests one credit's information by id as a GET to BONDS_JSON_CREDITINFO and hands the parsed
 * bean to the view through setDataInfo. The HTTP helper is built at field initialization, so
 * requestCreditInfo works without onStart, which does nothing.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderCreditInfoActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderCreditInfo;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_BondsTenderCreditInfoActivity_Presenter extends MoneyManage_Act_BondsTenderCreditInfoActivity_Contract.Presenter {

    private Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void requestCreditInfo(String creditId) {
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.BONDS_JSON_CREDITINFO, getCreditInfoParams(creditId), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Only a successful request with a non-null payload reaches the view. Failures and
                // empty data produce no call to it.
                if (isSucc){
                    if (request_bean!=null && request_bean.getData()!=null){
                        // fastjson fills the bean from the data's string form by matching JSON
                        // keys to its properties; keys with no matching property are skipped.
                        MoneyManage_Bean_BondsTenderCreditInfo creditInfo = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_BondsTenderCreditInfo.class);
                        mView.setDataInfo(creditInfo);
                    }
                }
            }
        },true, Common_HttpRequestMethod.GET);
    }

    /**
     * Sends only the id. The buy presenter's credit info request also sends cops set to "1".
     */
    private Map<String, Object> getCreditInfoParams(String creditId) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",creditId);

        return map;
    }
}
