/*
 * Fetches repayment-calendar data for one month and for one day and hands the parsed results to
 * the inherited mView. Both public request methods branch on systemLevel. Levels 3 and 4 go to
 * separate endpoints with identical parameters and parsing, and any other value sends nothing. The
 * fields size and page are shared state: size goes with every request, while page goes only with
 * day requests and changes only through setPage. Each response is parsed with fastjson inside its
 * callback, and a failed request never reaches the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestManageRepayCalendar_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Current_Month_Bean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_InvestManageCalendar_Presenter extends JsdChild_InvestManageRepayCalendar_Contract.Presenter {

    /**
     * Page size, fixed at 5 and sent with both month and day requests; nothing in this class
     * changes it.
     */
    private int size = 5;
    /**
     * Current page for day requests, starting at 1. It is read when a day request is built, so
     * setPage must run before requestDayMoney for a new page to be sent.
     */
    private int page = 1;

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override public void setPage(int page) {
        this.page = page;
    }

    @Override public int getPage() {
        return page;
    }

    /**
     * Routes by systemLevel: 3 calls requestMonthMoney3, 4 calls requestMonthMoney4, and any other
     * level returns without a request or a view call.
     */
    @Override public void requestMonthMoney(int systemLevel, final String year, final String month) {
        switch (systemLevel) {
            case 3:
                requestMonthMoney3(year, month);
                break;
            case 4:
                requestMonthMoney4(year, month);
                break;
            default:
                break;
        }
    }

    private void requestMonthMoney3(final String year, final String month) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("size", size);
        // year and month are final so the callback can hand them back with the result, letting the
        // view tie the response to the month it asked for.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_CALENDA_MONTH_3, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // Only success is handled; on failure the view gets no call and keeps
                        // whatever it showed before.
                        if (isSucc) {
                            // The whole data payload, as a string, is bound to one month bean.
                            Huikuan_Calendar_Current_Month_Bean monthBean = JSONObject.parseObject(
                                    request_bean.getData().toString(), Huikuan_Calendar_Current_Month_Bean.class);
                            mView.setMonthMoneyList(monthBean, year, month);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void requestMonthMoney4(final String year, final String month) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("size", size);
        // Same parameters and parsing as requestMonthMoney3; only the endpoint differs.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_CALENDA_MONTH_4, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            Huikuan_Calendar_Current_Month_Bean monthBean = JSONObject.parseObject(
                                    request_bean.getData().toString(), Huikuan_Calendar_Current_Month_Bean.class);
                            mView.setMonthMoneyList(monthBean, year, month);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same routing as requestMonthMoney: level 3 or 4 picks its day endpoint, and any other level
     * does nothing.
     */
    @Override public void requestDayMoney(int systemLevel, String year, String month, String date) {
        switch (systemLevel) {
            case 3:
                requestDayMoney3(year, month, date);
                break;
            case 4:
                requestDayMoney4(year, month, date);
                break;
            default:
                break;
        }
    }

    private void requestDayMoney3(String year, String month, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("day", date);
        // page is read at this moment, so a later setPage does not change a request already built.
        params.put("page", page);
        params.put("size", size);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_CALENDA_DAY_3, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The day payload is an object whose list field holds the array. Only
                            // that field is parsed into calendar beans, and the rest of the
                            // payload is dropped.
                            List<Huikuan_Calendar_Bean> calenderList = JSONArray.parseArray(
                                    JSONObject.parseObject(request_bean.getData().toString()).getString("list"),
                                    Huikuan_Calendar_Bean.class);
                            mView.setDayMoneyList(calenderList);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void requestDayMoney4(String year, String month, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("day", date);
        params.put("page", page);
        params.put("size", size);
        // Identical to requestDayMoney3 apart from the endpoint.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_CALENDA_DAY_4, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<Huikuan_Calendar_Bean> calenderList = JSONArray.parseArray(
                                    JSONObject.parseObject(request_bean.getData().toString()).getString("list"),
                                    Huikuan_Calendar_Bean.class);
                            mView.setDayMoneyList(calenderList);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
