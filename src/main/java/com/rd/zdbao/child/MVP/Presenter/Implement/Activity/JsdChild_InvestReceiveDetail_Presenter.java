/*
 * Loads one repayment detail record and passes it to the inherited mView as a ReturnDetail_Bean.
 * The ids are set first through the setters, and then requestData chooses by systemLevel. Level 2
 * posts borrowId and cid and copies fields from the nested collection object by hand. Levels 3 and
 * 4 post tenderId as id and bind the whole data payload to the bean. Any other level sends
 * nothing, and a failed request never reaches the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestReceiveDetail_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.ReturnDetail_Bean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_InvestReceiveDetail_Presenter extends JsdChild_InvestReceiveDetail_Contract.Presenter {

    /**
     * Level 2 reads only borrowId and cid, and levels 3 and 4 read only tenderId; an id never set
     * is still null when it is put into the parameters.
     */
    private String borrowId;//产品ID
    private String tenderId;//投标记录ID
    private String cid;//债权id

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Levels 2, 3 and 4 each have their own endpoint; any other value returns without a request.
     */
    @Override public void requestData(int systemLevel) {
        switch (systemLevel) {
            case 2:
                requestData2();
                break;
            case 3:
                requestData3();
                break;
            case 4:
                requestData4();
                break;
            default:
                break;
        }
    }

    @Override public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    @Override public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    @Override public void setCId(String cid) {
        this.cid = cid;
    }

    private void requestData2() {
        Map<String, Object> params = new HashMap<>();
        params.put("borrowId", borrowId);        // 标id
        params.put("cid", cid);        // 债权id
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_COLLECTION_DETAIL_2, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The level 2 payload nests the record under collection with
                            // snake_case keys, so each field is copied by hand below, for example
                            // repay_account into setRepaymentAccount.
                            JSONObject collection = JSONObject.parseObject(request_bean.getData().toString())
                                    .getJSONObject("collection");
                            ReturnDetail_Bean mReturnDetail_Bean = new ReturnDetail_Bean();
                            mReturnDetail_Bean.setBorrowName(collection.getString("borrow_name"));
                            // getDoubleValue and getIntValue give 0 when a key is absent, so a
                            // missing amount or code shows as zero rather than failing.
                            mReturnDetail_Bean.setRepaymentAccount(collection.getDoubleValue("repay_account"));
                            mReturnDetail_Bean.setCapital(collection.getDoubleValue("capital"));
                            mReturnDetail_Bean.setInterest(collection.getDoubleValue("interest"));
                            // extension_interest is stored as the bean's late interest.
                            mReturnDetail_Bean.setLateInterest(collection.getDoubleValue("extension_interest"));
                            mReturnDetail_Bean.setBorrowUserName(collection.getString("username"));
                            // repay_time is converted with DateUtils.secondtimeDate before it is
                            // stored.
                            mReturnDetail_Bean.setRepaymentTime(DateUtils.secondtimeDate(collection.getString("repay_time")));
                            // repay_yestime may be absent; the setter is then skipped and the bean
                            // keeps its default for that field.
                            if (collection.containsKey("repay_yestime")) {
                                mReturnDetail_Bean.setRepaymentYesTime(
                                        DateUtils.secondtimeDate(collection.getString("repay_yestime")));
                            }
                            mReturnDetail_Bean.setId(collection.getString("id"));
                            mReturnDetail_Bean.setStatus(collection.getIntValue("status"));
                            // Unlike the other keys, the borrow id is read from the camelCase key
                            // borrowId.
                            mReturnDetail_Bean.setBorrowId(collection.getString("borrowId"));
                            mReturnDetail_Bean.setOrder(collection.getIntValue("order"));
                            mReturnDetail_Bean.setBorrow_style(collection.getIntValue("borrow_style"));
                            mReturnDetail_Bean.setTime_limit(collection.getIntValue("time_limit"));
                            mView.setData(mReturnDetail_Bean);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void requestData3() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenderId);
        // Levels 3 and 4 post only the tender record id and expect a payload whose keys bind
        // straight onto ReturnDetail_Bean.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_COLLECTION_DETAIL_3, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ReturnDetail_Bean mReturnDetail_Bean = JSONObject.parseObject(
                                    request_bean.getData().toString(), ReturnDetail_Bean.class);
                            mView.setData(mReturnDetail_Bean);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void requestData4() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenderId);
        // Same as requestData3 except for the endpoint.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_COLLECTION_DETAIL_4, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ReturnDetail_Bean mReturnDetail_Bean = JSONObject.parseObject(
                                    request_bean.getData().toString(), ReturnDetail_Bean.class);
                            mView.setData(mReturnDetail_Bean);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
