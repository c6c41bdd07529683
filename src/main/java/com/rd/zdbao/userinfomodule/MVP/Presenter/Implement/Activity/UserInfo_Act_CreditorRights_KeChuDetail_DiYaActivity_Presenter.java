/*
 * Drives the detail screen for a transferable creditor right of the type "1" kind: fetching its
 * detail, a list of options, a recalculated price, and finally submitting the sale. Each of the
 * four request methods builds a parameter map and posts it through the shared request object. Only
 * when a call succeeds does it parse the response with fastjson and pass the result to one mView
 * setter. The methods keep no state between calls, so the order in which they run is left entirely
 * to the view.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditKeChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 可出让债权详情（易出/押链）
 */
public class UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Presenter extends UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Contract.Presenter{
    // 网络连接接口
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Posts id and type to MAY_OUT_CREDIT and maps the whole data object onto a
     * UserInfo_Bean_CreditKeChuDetail.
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
     * Posts an empty parameter map to CREDIT_DIS; the result depends on no caller input.
     */
    @Override
    public void requestDisList() {
        Map<String,Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.CREDIT_DIS, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // The response data is parsed as a JSON array of strings; each element becomes
                    // one entry of the list given to setDisListData.
                    List<String> creditDistList = JSONArray.parseArray(request_bean.getData().toString(), String.class);
                    mView.setDisListData(creditDistList);
                }
            }
        },true,Common_HttpRequestMethod.POST);
    }

    /**
     * Posts the transfer figures to CREDIT_OPERATION and hands the parsed
     * UserInfo_Bean_CreditOperation to setNewPriceData.
     */
    @Override
    public void requestCreditOperation(double transAllValue, double sellFee, double creditDis, int creditCopies) {
        Map<String,Object> params = new HashMap<>();
        // Numbers are sent as strings from String.valueOf, so a double keeps its decimal part:
        // transAllValue 1000 goes out as "1000.0", while creditCopies 5 goes out as "5".
        params.put("transAllValue",String.valueOf(transAllValue));
        params.put("sellFee",String.valueOf(sellFee));
        // type is fixed at "1" here, whereas the XinYong presenter sends "2" with zero creditDis
        // and creditCopies plus a sellPrice.
        params.put("type","1");
        params.put("creditDis",String.valueOf(creditDis));
        params.put("creditCopies",String.valueOf(creditCopies));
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
     * Submits the sale: sellPrice is converted with String.valueOf, while fee is passed through as
     * the caller's string unchanged.
     */
    @Override
    public void requestCreditSell(String id, double sellPrice, String fee) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("sellPrice",String.valueOf(sellPrice));
        params.put("fee",fee);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.SELL, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // On success the view gets the server's message text, not the data; a failed
                    // sale produces no view call at all.
                    mView.setCreditSellResult(request_bean.getMsg().toString());
                }
            }
        },true,Common_HttpRequestMethod.POST);
    }
}
