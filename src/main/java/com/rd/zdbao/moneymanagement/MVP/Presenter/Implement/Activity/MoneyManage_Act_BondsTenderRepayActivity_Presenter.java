/*
 * Pages through the repayment records of a bond tender. requestTenderList sends the id and the
 * presenter's currentPage, parses that page's "dataList" and passes just that page to the view,
 * while also appending it to an accumulated list that getTenderListAll returns. The caller drives
 * paging with setCurrentPage before each request; when the page is 1, the next successful response
 * clears the accumulated list first. The page object may arrive under "data" or, when that is
 * absent, under "brPage".
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTendersRepayList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderRepayPerformance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_BondsTenderRepayActivity_Presenter extends MoneyManage_Act_BondsTendersRepayList_Contract.Presenter {
    /**
     * One-based page number, read when the parameters are built and again in the callback, so
     * changing it while a request is in flight changes whether that response clears the list.
     */
    private int currentPage = 1;
    /**
     * Holds only the most recently received page; replaced on every successful response.
     */
    private List<MoneyManage_Bean_BondsTenderRepayPerformance> mMoneyManage_Bean_BondsTenderRepayPerformance;
    /**
     * Every row loaded since the last page-1 response; getTenderListAll returns this same
     * instance, so callers see it grow.
     */
    private List<MoneyManage_Bean_BondsTenderRepayPerformance> mMoneyManage_Bean_BondsTenderRepayPerformanceAll = new ArrayList();
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    public void onStart() {
    }

    public void requestTenderList(String id) {
        this.mCommon_Base_HttpRequest_Interface.requestData(this.context, Common_HttpPath.BONDS_JSON_REPAYMENT, getTenderListParams(id), new Common_ResultDataListener() {
            public void onResult(boolean success, String msg, Common_RequestBean request_bean) {
                if (!success || request_bean == null || request_bean.getData() == null) {
                    return;
                }
                JSONObject data = JSONObject.parseObject(request_bean.getData().toString());
                // Example: for data {"brPage":{"dataList":[...]}}, the "data" lookup gives null
                // and the next step falls back to "brPage".
                JSONObject subData = JSONObject.parseObject(data.getString("data"));
                if (subData == null) {
                    subData = JSONObject.parseObject(data.getString("brPage"));
                }
                mMoneyManage_Bean_BondsTenderRepayPerformance = JSONArray.parseArray(subData.getString("dataList"), MoneyManage_Bean_BondsTenderRepayPerformance.class);
                // Clearing runs before appending, so page 1 replaces all earlier rows; 10 rows on
                // page 1 then 10 on page 2 leave 20 in the accumulated list.
                if (currentPage == 1) {
                    mMoneyManage_Bean_BondsTenderRepayPerformanceAll.clear();
                }
                // A missing dataList parses to null; it is skipped when accumulating but still
                // passed to the view.
                if (mMoneyManage_Bean_BondsTenderRepayPerformance != null) {
                    mMoneyManage_Bean_BondsTenderRepayPerformanceAll.addAll(mMoneyManage_Bean_BondsTenderRepayPerformance);
                }
                mView.setDataList(mMoneyManage_Bean_BondsTenderRepayPerformance);
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getTenderListParams(String id) {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        // The page number is sent as an int here.
        params.put("page", currentPage);
        return params;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    public List<MoneyManage_Bean_BondsTenderRepayPerformance> getTenderListAll() {
        return mMoneyManage_Bean_BondsTenderRepayPerformanceAll;
    }
}
