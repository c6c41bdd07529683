/*
 * Loads one tender's detail for the detail screen: requestTenderDetail sends the id, takes the
 * "borrow" object out of the response data, binds it to MoneyManage_Bean_TenderDetail and passes
 * it to the view.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderDetailActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderDetail;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_TenderDetailActivity_Presenter extends MoneyManage_Act_TenderDetailActivity_Contract.Presenter {
    /**
     * Created when the presenter is constructed, so requests do not wait for the empty onStart.
     */
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void requestTenderDetail(String tenderId) {
        // Acts only when the call succeeds and the data is not null; otherwise the view is not
        // notified.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_BORROW_DETAIL_LIST,
                getTenderDetailParams(tenderId),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean.getData()!=null){
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                // The detail is nested under "borrow". It is taken out as JSON
                                // text and parsed a second time into the bean, and a missing field
                                // ends up as a null bean passed to the view.
                                String invest = jsonObject.getString("borrow");

                                MoneyManage_Bean_TenderDetail tenderDetail = JSONObject.parseObject(invest, MoneyManage_Bean_TenderDetail.class);
                                mView.setDetailData(tenderDetail);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * The tender id is sent under key "id".
     */
    private Map<String, Object> getTenderDetailParams(String tenderId){
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenderId);
        return params;
    }
}
