/*
 * Loads help questions page by page from the same list endpoint the notice list uses, telling the
 * categories apart by the "nid" code. currentPage is read when getQuestionList_Params builds the
 * map, so the view sets the page first. A response for page 1 resets the running list and later
 * pages are appended. onStart must create the HTTP object before requestQuestionList is called.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_QuestionListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_QuestionListActivity_Presenter extends MoneyManage_Act_QuestionListActivity_Contract.Presenter {
    /**
     * Null until onStart runs.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * Holds the latest parsed page only; null when the response carries no data.
     */
    List<MoneyManage_Bean_Notice> helpQuestionList;

    private int currentPage = 1;
    private String pageSize = "10";
    /**
     * Running list across pages, returned by reference from getQuestionListAll.
     */
    private List<MoneyManage_Bean_Notice> questionListAll = new ArrayList<>();

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestQuestionList(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_LIST, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            Object data = request_bean.getData();
                            // The data is turned into a string and parsed again as JSON; a null
                            // data object leads to a null list rather than an exception.
                            JSONObject jsonObject = data == null ? null : JSONObject.parseObject(data.toString());
                            helpQuestionList = jsonObject == null ? null : JSONArray.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_Notice.class);
                            // Uses the page number at the time the response arrives. If page 1
                            // returns 10 items and page 2 returns 4, the running list holds 14
                            // items.
                            if (currentPage == 1) {
                                questionListAll.clear();
                            }
                            if (helpQuestionList != null)
                                questionListAll.addAll(helpQuestionList);
                            // The view gets only this page, which may be null.
                            mView.setQuestionList(helpQuestionList);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getQuestionList_Params(String code) {
        // Builds the map from the current page, the fixed size "10" and the category code.
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("size", pageSize);
        params.put("nid", code);
        return params;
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
    public List<MoneyManage_Bean_Notice> getQuestionListAll() {
        return questionListAll;
    }
}
