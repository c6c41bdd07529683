/*
 * Requests the tender details for one creditor id as a GET to BONDS_TENDER_DETAILS and passes the
 * parsed bean to the view through setDetailData. The helper is created with the presenter, so
 * onStart has nothing to set up.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderDetailActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderDetail;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_BondsTenderDetailActivity_Presenter extends MoneyManage_Act_BondsTenderDetailActivity_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void requestTenderDetail(String creditorId) {
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.BONDS_TENDER_DETAILS, getTenderDetailParams(creditorId), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Failed requests and null payloads return without touching the view, so the
                // screen keeps whatever it last showed.
                if (isSucc){
                    if (request_bean!=null && request_bean.getData()!=null){
                        // The payload is converted with toString and reparsed into the detail
                        // bean; properties absent from the JSON keep their defaults.
                        MoneyManage_Bean_BondsTenderDetail mBondsTenderDetailBean = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_BondsTenderDetail.class);
                        mView.setDetailData(mBondsTenderDetailBean);
                    }
                }

            }
        },true, Common_HttpRequestMethod.GET);
    }

    /**
     * The creditor id is sent under the key id, the same key the credit info and buy requests use.
     */
    private Map<String, Object> getTenderDetailParams(String creditorId) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",creditorId);
        return map;
    }
}
