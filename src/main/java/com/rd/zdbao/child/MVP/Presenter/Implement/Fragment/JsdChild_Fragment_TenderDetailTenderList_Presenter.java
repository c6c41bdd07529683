/*
 * Loads the bid records of one tender a page at a time by GET, keeping both the latest page and a
 * running list of every page loaded since the last reload. The view sets the page with
 * setCurrentPage, calls requestTenderList, and receives only the newest page through setData.
 * getTenderListAll returns the accumulated list. Asking for page 1 clears that list first, so a
 * refresh starts over instead of appending the same rows again.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_Fragment_TenderDetailTenderList_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail_TenderList;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：投标详情--投标记录
 */

public class JsdChild_Fragment_TenderDetailTenderList_Presenter extends
        JsdChild_Fragment_TenderDetailTenderList_Contract.Presenter {
    /**
     * Holds only the rows of the most recent successful response, replaced each time one arrives.
     */
    private List<JsdChild_Bean_TenderDetail_TenderList> mTenderList;
    /**
     * Collects every row loaded since the last page-1 request. getTenderListAll hands out this
     * same list object, so later loads change what the caller holds.
     */
    private List<JsdChild_Bean_TenderDetail_TenderList> mTenderListAll = new ArrayList<>();
    private int page = 1;
    // 本层引用
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override public void onStart() {

    }

    @Override public void requestTenderList(String tenderId) {

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.INVEST_TENDER_LIST_4, getTenderListParams(tenderId), new Common_ResultDataListener() {
            @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    mTenderList = JSONArray.parseArray(jsonObject.getString("dataList"),
                            JsdChild_Bean_TenderDetail_TenderList.class);
                    // Page 1 counts as a fresh load and drops earlier pages. For example, pages 1,
                    // 2 and 3 of 10 rows each build up 30 rows, and asking for page 1 again leaves
                    // only its 10.
                    if(page == 1) {
                        mTenderListAll.clear();
                    }
                    // A null page adds nothing here, but it is still passed on to the view below.
                    if(mTenderList != null) {
                        mTenderListAll.addAll(mTenderList);
                    }
                    // The view gets only this page, not the accumulated list.
                    mView.setData(mTenderList);
                }
            }
        }, true, Common_HttpRequestMethod.GET);

    }


    private Map<String, Object> getTenderListParams(String tenderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenderId);
        params.put("page", page);
        // The size goes out as the string "10", while page is sent as an int.
        params.put("size", "10");
        return params;
    }

    @Override public void setCurrentPage(int page) {
        this.page = page;
    }

    @Override public int getCurrentPage() {
        return page;
    }

    @Override public List<JsdChild_Bean_TenderDetail_TenderList> getTenderListAll() {
        return mTenderListAll;
    }

}
