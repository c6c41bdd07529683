/*
 * Fetches the tender records of one bond with a GET request and hands the parsed result to the
 * view. requestTenderList builds the single "id" parameter through getTenderListParams. Its
 * callback unwraps the response's data object, reads the "tender" field and converts it into one
 * MoneyManage_Bean_BondsTenderInvestList. The presenter keeps no state between calls, so every
 * request is independent.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderInvestListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderInvestList;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_BondsTenderInvestListActivity_Presenter extends MoneyManage_Act_BondsTenderInvestListActivity_Contract.Presenter {
    private Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void requestTenderList(String id) {
        this.mCommon_Base_HttpRequest_Interface.requestData(this.context, Common_HttpPath.BONDS_JSON_TEND, getTenderListParams(id), new Common_ResultDataListener() {
            public void onResult(boolean success, String msg, Common_RequestBean request_bean) {
                // A failed call, a missing bean or a bean without data ends the callback silently,
                // so the view is not updated at all in those cases.
                if (!success || request_bean == null || request_bean.getData() == null) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                // The list bean is nested under the "tender" key of the data object, not at its
                // top level, so the payload is parsed twice: once as a generic object, then that
                // field as the bean.
                MoneyManage_Bean_BondsTenderInvestList mTenderList = JSONObject.parseObject(object.getString("tender"), MoneyManage_Bean_BondsTenderInvestList.class);
                mView.setDataList(mTenderList);
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * The id goes into the query map exactly as passed in.
     */
    private Map<String, Object> getTenderListParams(String id) {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        return params;
    }
}
