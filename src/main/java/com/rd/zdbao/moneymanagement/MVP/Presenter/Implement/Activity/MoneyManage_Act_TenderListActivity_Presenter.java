/*
 * Loads a borrow's tender records page by page with GET requests and keeps a running list across
 * pages. The caller sets the page number, then requestTenderList sends page, size and borrow id.
 * The response's "dataList" is appended to the running list, which is emptied first whenever the
 * current page is 1. The view receives only the newly loaded page, while getTenderListAll exposes
 * everything loaded so far.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_TenderListActivity_Presenter extends MoneyManage_Act_TenderListActivity_Contract.Presenter {
    /**
     * Pages start at 1; the presenter never advances this itself, so callers move it with
     * setCurrentPage before each request.
     */
    private int currentPage = 1;
    /**
     * Sent as the text "10" in the "size" parameter.
     */
    private String pageSize = "10";
    /**
     * Holds the most recent page only; it is replaced on every successful response and is null
     * when "dataList" is missing.
     */
    private List<MoneyManage_Bean_TenderList> mTenderList;

    @Override
    public List<MoneyManage_Bean_TenderList> getTenderListAll() {
        return mTenderListAll;
    }

    private List<MoneyManage_Bean_TenderList> mTenderListAll = new ArrayList<>();

    @Override
    public void onStart() {

    }

    @Override
    public void setCurrentPage(int page) {
        this.currentPage = page;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void requestTenderList(String borrowId) {
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_TENDER_LIST,
                getTenderListParams(borrowId), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean success, String result, Common_RequestBean request_bean) {

                        if (success && request_bean != null) {
                            if (request_bean.getData() != null) {
                                JSONObject jsonResult = JSONObject.parseObject(request_bean.getData().toString());
                                mTenderList = JSONArray.parseArray(jsonResult.getString("dataList"), MoneyManage_Bean_TenderList.class);
                                // currentPage is read again here, when the response arrives, not
                                // when the request was built; page 1 drops earlier pages. Example:
                                // page 1 returns 10 rows and page 2 returns 4, leaving 14 in
                                // mTenderListAll while the view gets just the 4.
                                if (currentPage == 1) {
                                    mTenderListAll.clear();
                                }
                                if (mTenderList != null) {
                                    mTenderListAll.addAll(mTenderList);
                                }
                                // Can pass null to the view when the response had no list.
                                mView.setDataList(mTenderList);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    private Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    private Map<String, Object> getTenderListParams(String id) {
        Map<String, Object> mapParams = new HashMap<>();
        // Captures currentPage at the moment the request is built.
        mapParams.put("page", currentPage);
        mapParams.put("size", pageSize);
        mapParams.put("id", id);

        return mapParams;
    }
}
