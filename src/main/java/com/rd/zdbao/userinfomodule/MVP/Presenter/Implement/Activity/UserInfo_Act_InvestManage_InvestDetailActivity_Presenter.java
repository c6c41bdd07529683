/*
 * Loads one tender's investment detail and a paged list of its return entries, both as GET
 * requests keyed by tenderId. The view drives paging through setPage. getRequestDataParams reads
 * page when building the request, and the list callback reads it again to decide whether to reset
 * the stored results. Each page's entries go to the view and are also appended to
 * mHasInvestListAll.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManage_InvestDetailActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_Invesed;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_InvestDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_InvestManage_InvestDetailActivity_Presenter extends UserInfo_Act_InvestManage_InvestDetailActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    private int page = 1;
    List<UserInfo_Bean_InvestManage_Invesed> hasInvestList; // 每页的list
    List<UserInfo_Bean_InvestManage_Invesed> mHasInvestListAll = new ArrayList<>();//总的list

    public UserInfo_Act_InvestManage_InvestDetailActivity_Presenter() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();


    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void requestHasInvestDetail(String tenderId) {

        // Detail data is parsed only when both the response and its data are present. Otherwise
        // nothing reaches the view.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_INVEST_DETAIL, getHasInvestDetailParams(tenderId), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (null != request_bean && null != request_bean.getData()) {
                        UserInfo_Bean_InvestManage_InvestDetail investDetail = JSONObject
                                .parseObject(request_bean.getData().toString(), UserInfo_Bean_InvestManage_InvestDetail.class);
                        mView.setDetailData(investDetail);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getHasInvestDetailParams(String tenderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tenderId", tenderId);
        return params;
    }

    @Override
    public void requestHasInvestReturnList(String tenderId) {
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_INVEST_DETAIL_LIST, getRequestDataParams(tenderId), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (null != request_bean && null != request_bean.getData()) {

                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        hasInvestList = JSONArray.parseArray(jsonObject.getString("dataList"), UserInfo_Bean_InvestManage_Invesed.class);
                        // page is read when the reply arrives, and a page-1 reply clears the
                        // running list first. For example, page 1 with 10 rows leaves 10 stored,
                        // page 2 with 10 more leaves 20, and a later page-1 refresh resets it to
                        // 10.
                        if (page == 1) mHasInvestListAll.clear();
                        if (hasInvestList != null) mHasInvestListAll.addAll(hasInvestList);
                        // The view gets only this page's rows, not the running list. This can be
                        // null if the data has no "dataList".
                        mView.setReturnListData(hasInvestList);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getRequestDataParams(String mTenderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tenderId", mTenderId);
        params.put("page", page);
        // Page size is sent as the string "10", with a fixed status of "-99" on every list
        // request.
        params.put("size", "10");
        params.put("status", "-99");
        return params;
    }
}
