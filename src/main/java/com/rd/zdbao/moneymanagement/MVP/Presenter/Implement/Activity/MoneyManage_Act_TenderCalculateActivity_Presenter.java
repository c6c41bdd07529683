/*
 * Fetches the expected interest for an amount and tender id from one of three calculation
 * endpoints, each behind its own request method. All three share getCalculateParams and the same
 * callback logic: on success with data they read the "interest" field as a string and pass it to
 * setCalculate. The view picks the endpoint by choosing which method to call.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderCalculateActivity_Contract;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_TenderCalculateActivity_Presenter extends MoneyManage_Act_TenderCalculateActivity_Contract.Presenter {
    /**
     * Created when the presenter is constructed, so the empty onStart is not needed before any
     * calculation request.
     */
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void requestCalculate(String money, String id) {
        // Uses the INVEST_TENDER_CALCULATE endpoint; failures and null data leave the view
        // unchanged.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_TENDER_CALCULATE,
                getCalculateParams(money, id),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                // Reads "interest" as a string, which is null if the field is
                                // missing, and passes it on without parsing it as a number.
                                String invest = jsonObject.getString("interest");
                                mView.setCalculate(invest);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestCalculate4(String money, String id) {
        // Same as requestCalculate except that it calls the INVEST_TENDER_CALCULATE_4 endpoint.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_TENDER_CALCULATE_4,
                getCalculateParams(money, id),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                String invest = jsonObject.getString("interest");
                                mView.setCalculate(invest);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestCalculate3(String money, String id) {
        // Same again, but against JSD_3_TENDER_CALCULATE.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.JSD_3_TENDER_CALCULATE,
                getCalculateParams(money, id),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                String invest = jsonObject.getString("interest");
                                mView.setCalculate(invest);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * The amount goes under "money" and the tender id under "id", both as the strings given.
     */
    private Map<String, Object> getCalculateParams(String money, String id){
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("id", id);
        return params;
    }
}
