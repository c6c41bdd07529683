/*
 * Loads a paged list of notices and marks single notices as read. The page number is held here:
 * getNoticeList_Params reads currentPage when it builds the map, so the view calls setCurrentPage
 * before building params and requesting. A response for page 1 clears the running list and later
 * pages are added to it, so the view receives only the newest page while getNoticeListAll returns
 * everything loaded so far. onStart creates the HTTP object and must run before any request.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_NoticeListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_NoticeListActivity_Presenter extends MoneyManage_Act_NoticeListActivity_Contract.Presenter {
    /**
     * Null until onStart runs.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * Holds only the page parsed most recently; null when the response has no data.
     */
    List<MoneyManage_Bean_Notice> noticeList;

    private int currentPage = 1;
    /**
     * The page size is sent as the string "10".
     */
    private String pageSize = "10";
    /**
     * Built up across pages; getNoticeListAll returns this same instance, so the caller sees later
     * changes to it.
     */
    private List<MoneyManage_Bean_Notice> noticeListAll = new ArrayList<>();

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }
    @Override
    public void requestNoticeList(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_LIST,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            // Reads the "dataList" array from the response data into notice beans;
                            // if there is no data, both the object and the list stay null.
                            JSONObject jsonObject = request_bean.getData() == null ? null : JSONObject.parseObject(request_bean.getData().toString());
                            noticeList = jsonObject == null ? null : JSONArray.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_Notice.class);
                            // Checks currentPage when the response arrives, not when the request
                            // was sent. For example, on page 1 the list is cleared and 10 items
                            // are added; after setCurrentPage(2), the next 10 are appended, giving
                            // 20.
                            if(currentPage == 1){
                                noticeListAll.clear();
                            }
                            if(noticeList != null)
                                noticeListAll.addAll(noticeList);
                           // Passes this page only, which may be null, not the running list.
                           mView.setNoticeList(noticeList);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getNoticeList_Params(String code) {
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
    public List<MoneyManage_Bean_Notice> getNoticeListAll() {
        return noticeListAll;
    }

    @Override
    public void requestNoticeRead(Map<String, Object> params) {
        // Marks a notice as read; the callback is empty, so success or failure is ignored and the
        // view is not told.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_DETAIL,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                    }
                }, false, Common_HttpRequestMethod.GET);
    }

    @Override
    public Map<String, Object> getNoticeRead_Params(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }
}
