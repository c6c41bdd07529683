/*
 * Drives the detail screen for a transferable creditor right of the type "2" kind: loading its
 * detail, recalculating a price and submitting the sale. Requests are posted through the shared
 * request object. Detail and price results are parsed with fastjson and passed to mView only on
 * success. The sell request instead reports both outcomes, passing a "1" or "0" flag together with
 * a value the caller supplied, so the view also hears about a failure.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditKeChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 可出让债权详情（押链）
 */
public class UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Presenter extends UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Contract.Presenter{
    // 网络连接接口
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Same detail request as in the DiYa presenter: id and type go to MAY_OUT_CREDIT and the data
     * object becomes a UserInfo_Bean_CreditKeChuDetail.
     */
    @Override
    public void requestCreditDetail(String id, String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", type);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.MAY_OUT_CREDIT, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    UserInfo_Bean_CreditKeChuDetail keChuDetailBean = JSONObject.parseObject(request_bean.getData().toString(), UserInfo_Bean_CreditKeChuDetail.class);
                    mView.setDetailData(keChuDetailBean);
                }
            }
        },true,Common_HttpRequestMethod.POST);
    }

    /**
     * Unlike the type "1" variant, the caller supplies a sell price instead of a discount and copy
     * count.
     */
    @Override
    public void requestCreditOperation(double transAllValue, double sellFee, double sellPrice) {
        Map<String,Object> params = new HashMap<>();
        params.put("transAllValue",String.valueOf(transAllValue));
        params.put("sellFee",String.valueOf(sellFee));
        // type "2" selects this variant on CREDIT_OPERATION; creditDis and creditCopies are still
        // sent, fixed at "0", so the keys match the other variant's with sellPrice added.
        params.put("type","2");
        params.put("creditDis",String.valueOf(0));
        params.put("creditCopies",String.valueOf(0));
        // sellPrice is sent through String.valueOf; for example 950.5 becomes "950.5".
        params.put("sellPrice",String.valueOf(sellPrice));
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.CREDIT_OPERATION, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    UserInfo_Bean_CreditOperation creditOperationBean = JSONObject.parseObject(request_bean.getData().toString(), UserInfo_Bean_CreditOperation.class);
                    mView.setNewPriceData(creditOperationBean);
                }
            }
        },true,Common_HttpRequestMethod.POST);
    }

    /**
     * creditDefaultValue is final so the listener can capture it; it is never sent to the server
     * and only returns to the view, converted with String.valueOf, on both outcomes.
     */
    @Override
    public void requestCreditSell(String id, double sellPrice, String fee, final double creditDefaultValue) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("sellPrice",String.valueOf(sellPrice));
        params.put("fee",fee);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.SELL, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // Success reports flag "1" with the server's message text.
                    mView.setCreditSellResult("1",request_bean.getMsg().toString(),String.valueOf(creditDefaultValue));
                } else {
                    // Failure reports flag "0" with an empty message, so unlike the DiYa sell
                    // request the view is called back whatever the outcome.
                    mView.setCreditSellResult("0","",String.valueOf(creditDefaultValue));
                }
            }
        },true,Common_HttpRequestMethod.POST);
    }
}
