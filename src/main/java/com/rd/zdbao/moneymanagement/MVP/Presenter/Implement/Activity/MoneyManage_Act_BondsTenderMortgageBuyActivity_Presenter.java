/*
 * Loads the purchase details of a bond tender and submits its purchase, both as GET requests keyed
 * by the tender id and a "cops" value. requestCreditInfo parses the whole data payload into
 * MoneyManage_Bean_BondsTenderBuy for setCreditInfo. requestCreditBuy parses a successful reply
 * into MoneyManage_Bean_RealNameLink for setRealNameLinkData. When the buy call fails with code
 * "99", it calls requestCreditInfo again, so the view's credit details are refreshed after that
 * rejection. Both requests share one HTTP helper created in the constructor.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderMortgageBuy_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderBuy;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_BondsTenderMortgageBuyActivity_Presenter extends MoneyManage_Act_BondsTenderMortgageBuy_Contract.Presenter {
    /**
     * Package-private and set once in the constructor; both request methods go through this single
     * instance.
     */
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface;

    public MoneyManage_Act_BondsTenderMortgageBuyActivity_Presenter() {
        this.mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestCreditInfo(String tenderId, String cops) {
        this.mCommon_Base_HttpRequest_Interface.requestData(this.context, Common_HttpPath.BONDS_CREDIT_INFO, getCreditInfoParams(tenderId, cops), new Common_ResultDataListener() {
            public void onResult(boolean success, String msg, Common_RequestBean request_bean) {
                // On failure or an empty payload the view keeps whatever credit info it already
                // shows.
                if (!success || request_bean == null || request_bean.getData() == null) {
                    return;
                }
                // The bean is parsed from the data payload itself, with no nested key, unlike the
                // list presenters.
                MoneyManage_Bean_BondsTenderBuy bean_BondsTenderBuy = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_BondsTenderBuy.class);
                mView.setCreditInfo(bean_BondsTenderBuy);
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getCreditInfoParams(String tenderId, String cops) {
        Map<String, Object> params = new HashMap();
        params.put("id", tenderId);
        params.put("cops", cops);
        return params;
    }

    @Override
    public void requestCreditBuy(final String tenderId, String cops) {
        this.mCommon_Base_HttpRequest_Interface.requestData(this.context, Common_HttpPath.BONDS_CREDIT_BUY, getCreditBuyParams(tenderId, cops), new Common_ResultDataListener() {
            public void onResult(boolean success, String msg, Common_RequestBean request_bean) {
                // Outcomes: success with data updates the view; success without data does nothing;
                // failure with code "99" reloads the credit info; failure with any other code, or
                // no bean or code, does nothing. The null checks on the bean and its code run
                // before equals, so a failure without them does not throw.
                if (success) {
                    if (request_bean != null && request_bean.getData() != null) {
                        MoneyManage_Bean_RealNameLink nameBean = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_RealNameLink.class);
                        mView.setRealNameLinkData(nameBean);
                    }
                } else if (request_bean != null && request_bean.getCode() != null && request_bean.getCode().equals("99")) {
                    // Code "99": reload the credit info with cops set to "1"
                    requestCreditInfo(tenderId, "1");
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Builds the same keys as getCreditInfoParams; here the caller's cops is sent unchanged, while
     * the "99" retry path always sends "1".
     */
    private Map<String, Object> getCreditBuyParams(String tenderId, String cops) {
        Map<String, Object> params = new HashMap();
        params.put("id", tenderId);
        params.put("cops", cops);
        return params;
    }
}
