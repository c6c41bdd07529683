/*
 * Fetches a credit's details for purchase and submits the purchase, both as GET requests keyed by
 * the credit id. requestCreditInfo parses its response into a bean for setCreditInfo, and
 * requestCreditBuy parses a success into a link bean for setRealNameLinkData. When the buy fails
 * with code "99", it calls requestCreditInfo with the same id so the view is refreshed. The HTTP
 * helper is created with the object, so no onStart call is needed first.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderCreditBuy_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderBuy;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_BondsTenderCreditBuyActivity_Presenter extends MoneyManage_Act_BondsTenderCreditBuy_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void requestCreditInfo(String creditId) {
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.BONDS_CREDIT_INFO, getCreditInfoParams(creditId), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // A failed request or an empty data payload leaves the view untouched; no error is
                // reported from here.
                if (isSucc){
                    if (request_bean!=null && request_bean.getData()!=null){
                        MoneyManage_Bean_BondsTenderBuy bean_bondsTenderBuy = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_BondsTenderBuy.class);
                        mView.setCreditInfo(bean_bondsTenderBuy);
                    }
                }
            }
        },true, Common_HttpRequestMethod.GET);
    }

    /**
     * Produces the same two entries as getCreditBuyParams: id set to the credit id and cops fixed
     * to "1".
     */
    private Map<String, Object> getCreditInfoParams(String creditId) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",creditId);
        map.put("cops","1");
        return map;
    }

    /**
     * creditId is final so the anonymous listener can capture it for the retry below.
     */
    @Override
    public void requestCreditBuy(final String creditId) {
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.BONDS_CREDIT_BUY, getCreditBuyParams(creditId), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    if (request_bean!=null && request_bean.getData()!=null){
                        MoneyManage_Bean_RealNameLink nameLinkBean = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_RealNameLink.class);
                        mView.setRealNameLinkData(nameLinkBean);
                    }
                }else {
                    // The code is null-checked before equals. Any other failure code, or a null
                    // code, is ignored.
                    if (request_bean.getCode()!=null && request_bean.getCode().equals("99")){
                        requestCreditInfo(creditId);
                    }
                }
            }
        },true, Common_HttpRequestMethod.GET);
    }

    /**
     * Kept separate from getCreditInfoParams even though the maps are identical, so either
     * request's parameters can change on its own.
     */
    private Map<String, Object> getCreditBuyParams(String creditId) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",creditId);
        map.put("cops","1");
        return map;
    }
}
