/*
 * Loads the activity list page by page and keeps a running list of every page received. onStart
 * creates the HTTP helper, so it must run before requestActiveList, which would otherwise
 * dereference a null field. getActiveList_Params builds the query from the current page,
 * requestActiveList sends the map it is given, and setCurrentPage moves between pages. The
 * callback parses dataList, appends it to activeListAll and hands the view only the newest page.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_ActiveListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Active;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_ActiveListActivity_Presenter extends MoneyManage_Act_ActiveListActivity_Contract.Presenter {

    List<MoneyManage_Bean_Active> activeList;
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    private int currentPage =1;
    private String pageSize = "10";
    /**
     * Accumulated rows across pages; cleared only when a response arrives while currentPage is 1.
     */
    private List<MoneyManage_Bean_Active> activeListAll = new ArrayList<>();

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    }

    @Override
    public void requestActiveList(Map<String, Object> params) {

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_ACTIVE_AREA,params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if(isSucc) {
                    //解析数据
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    activeList = JSONArray.parseArray(jsonObject.getString("dataList"),MoneyManage_Bean_Active.class);
                    // currentPage is read when the response arrives, not when the request was
                    // sent. Example: page 1 returns 10 rows, so the list holds 10. After
                    // setCurrentPage(2), page 2 adds 10 more for 20. Going back to page 1 clears
                    // the list to 10 again.
                    if(currentPage==1){
                        activeListAll.clear();
                    }
                    // The guard keeps addAll from receiving a null page. The view still receives
                    // whatever activeList holds, even null.
                    if(activeList!=null) {
                        activeListAll.addAll(activeList);
                    }
                    mView.setActiveList(activeList);

                }
            }
        },true, Common_HttpRequestMethod.GET);



    }

    @Override
    public Map<String, Object> getActiveList_Params() {
        Map<String,Object> params = new HashMap<>();
        params.put("page",currentPage);
        params.put("size",pageSize);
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

    @Override
    public List<MoneyManage_Bean_Active> getActiveListAll() {
        return activeListAll;
    }
}
