/*
 * Loads the help centre content: a menu and a question list, fetched by two independent GET
 * requests that count their completions, so the refresh indicator closes only after the expected
 * number of responses. The expected order is onStart to create the HTTP helper, initData to set
 * how many responses to wait for, then requestHelpCentreInfo to fire both requests. Each callback
 * calls closeRefresh whether or not it succeeded, so a failed request still counts toward
 * completion. The two responses may arrive in either order, and each updates its own part of the
 * view.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_HelpCentreActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_HelpMenu;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Act_HelpCentreActivity_Presenter extends MoneyManage_Act_HelpCentreActivity_Contract.Presenter {
    /**
     * Number of responses expected in the current round; 0 until initData sets it.
     */
    private int countHttpMethod = 0;
    /**
     * Number of responses received so far in the current round.
     */
    private int indexHttpMethod = 0;
    List<MoneyManage_Bean_HelpMenu> mHelpMenuList;
    List<MoneyManage_Bean_Notice> mHelpQuestionList;
    /**
     * Created only in onStart, so requests made before onStart have no helper to use.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    public void onStart() {
        this.mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    /**
     * Resetting the index here keeps leftover counts from an earlier round from closing the
     * refresh too early; for requestHelpCentreInfo the matching count is 2.
     */
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        this.indexHttpMethod = 0;
    }

    // Closes the refresh view once all pending requests have finished
    public void closeRefresh() {
        // Example with a count of 2: the first response moves the index from 0 to 1 and leaves the
        // refresh open; the second moves it to 2, resets it to 0 and closes. With a count of 0 or
        // 1, the first response closes it.
        this.indexHttpMethod++;
        if (this.indexHttpMethod >= this.countHttpMethod) {
            this.indexHttpMethod = 0;
            this.mView.closeRefresh();
        }
    }

    public void requestHelpCentreInfo() {
        // Both requests are sent at once; neither waits for the other.
        requestHelpMenu();
        requestHelpQuestion();
    }

    private void requestHelpMenu() {
        this.mCommonBaseHttpRequestInterface.requestData(this.context, Common_HttpPath.URL_HOME_ADVERTISING_CONFIG, getHelpMenu_Params(), new Common_ResultDataListener() {
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // The menu is only updated when the payload contains "dataList"; otherwise the
                // view keeps its previous menu.
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject != null && jsonObject.containsKey("dataList")) {
                        MoneyManage_Act_HelpCentreActivity_Presenter.this.mHelpMenuList = JSONArray.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_HelpMenu.class);
                        MoneyManage_Act_HelpCentreActivity_Presenter.this.mView.setMenuView(MoneyManage_Act_HelpCentreActivity_Presenter.this.mHelpMenuList);
                    }
                }
                // Called outside the success branch so that every response, failed or not,
                // advances the completion count.
                MoneyManage_Act_HelpCentreActivity_Presenter.this.closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getHelpMenu_Params() {
        Map<String, Object> mParams = new HashMap();
        // The menu request and the question request both send this same nid value.
        mParams.put("nid", "helpCenterAll");
        return mParams;
    }

    private void requestHelpQuestion() {
        this.mCommonBaseHttpRequestInterface.requestData(this.context, Common_HttpPath.URL_LIST, getHelpQuestion_Params(), new Common_ResultDataListener() {
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // There is no containsKey check here, so a payload without "dataList" still passes
                // its parse result to the view.
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject != null) {
                        MoneyManage_Act_HelpCentreActivity_Presenter.this.mHelpQuestionList = JSONArray.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_Notice.class);
                        MoneyManage_Act_HelpCentreActivity_Presenter.this.mView.setQuestionListview(MoneyManage_Act_HelpCentreActivity_Presenter.this.mHelpQuestionList);
                    }
                }
                MoneyManage_Act_HelpCentreActivity_Presenter.this.closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getHelpQuestion_Params() {
        Map<String, Object> mParams = new HashMap();
        // Asks for page 1 with size 10; the presenter keeps no page state, so only this first page
        // is ever requested.
        mParams.put("page", "1");
        mParams.put("size", "10");
        mParams.put("nid", "helpCenterAll");
        return mParams;
    }
}
