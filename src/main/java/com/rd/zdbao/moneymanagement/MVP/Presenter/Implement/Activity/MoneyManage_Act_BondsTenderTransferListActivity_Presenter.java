/*
 * Pages through the transfer records of a bond tender. requestTransferList sends the id and
 * currentPage, parses "dataList" straight from the data payload, hands that single page to the
 * view and appends it to an accumulated list exposed by getTenderListAll. Callers set the page
 * with setCurrentPage before requesting; a successful page-1 response empties the accumulated list
 * before adding its rows.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderTransferList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_BondsTenderTransferListActivity_Presenter extends MoneyManage_Act_BondsTenderTransferList_Contract.Presenter {
    /**
     * One-based page number, also read in the callback to decide whether to reset the accumulated
     * list.
     */
    private int currentPage = 1;
    private List<MoneyManage_Bean_TenderList> mTenderList;
    /**
     * All rows loaded since the last page-1 response; the same instance is handed out by
     * getTenderListAll.
     */
    private List<MoneyManage_Bean_TenderList> mTenderListAll = new ArrayList();
    private Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    public void onStart() {
    }

    public void requestTransferList(String id) {
        this.mCommon_Base_HttpRequest_Interface.requestData(this.context, Common_HttpPath.BONDS_JSON_TRANSFERLIST, getTransferParams(id), new Common_ResultDataListener() {
            public void onResult(boolean success, String msg, Common_RequestBean request_bean) {
                if (!success || request_bean == null || request_bean.getData() == null) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                // The rows sit directly under "dataList" of the payload, with no wrapper object
                // around them.
                mTenderList = JSONArray.parseArray(object.getString("dataList"), MoneyManage_Bean_TenderList.class);
                if (currentPage == 1) {
                    mTenderListAll.clear();
                }
                // A missing dataList gives null, which is left out of the accumulated list.
                if (mTenderList != null) {
                    mTenderListAll.addAll(mTenderList);
                }
                // The view receives only this page, which may be null, not the accumulated list.
                mView.setDataList(mTenderList);
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getTransferParams(String id) {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        // The page number is sent as a string, for example "3" when currentPage is 3.
        params.put("page", currentPage + "");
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

    public List<MoneyManage_Bean_TenderList> getTenderListAll() {
        return mTenderListAll;
    }
}
