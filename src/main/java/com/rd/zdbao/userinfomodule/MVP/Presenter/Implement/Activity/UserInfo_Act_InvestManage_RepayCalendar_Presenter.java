/*
 * Drives a repayment calendar screen with two POST queries through the shared HTTP helper: one for
 * a month summary and one for the entries of a single day. requestMonthMoney sends year, month and
 * size, and it returns the parsed month bean together with the year and month that were asked for.
 * requestDayMoney also sends page, which callers move with setPage and read with getPage, while
 * size stays 5. Both callbacks act only on success and otherwise leave the view untouched.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManage_RepayCalendar_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CalendarInfo_Bean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_Calendar_Current_Month_Bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述： 回款日历
 */
public class UserInfo_Act_InvestManage_RepayCalendar_Presenter extends UserInfo_Act_InvestManage_RepayCalendar_Contract.Presenter {

    // 当前页码
    private int page = 1;
    // 每页请求数量
    private int size = 5;

    /**
     * This helper is shared by both requests; each call gets its own callback, so a month reply
     * and a day reply never overwrite each other here.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void requestMonthMoney(final String year, final String month) {

        // 请求 当月回款情况数据
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_REPAY_CALENDAR_MONTH,
                getMoneyMoneyParams(year, month), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    UserInfo_Bean_Calendar_Current_Month_Bean monthBean = JSONObject.parseObject(request_bean.getData().toString(),
                            UserInfo_Bean_Calendar_Current_Month_Bean.class);
                    // The year and month passed on are the captured request arguments, not values
                    // read from the response, so the view can tie the bean to the month it asked
                    // for.
                    mView.setMonthMoneyList(monthBean, year, month);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求 当月回款情况数据 http请求参数
     * @param year
     * @param month
     * @return
     */
    private Map<String, Object> getMoneyMoneyParams(String year, String month) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("year", year); // 查询年份
        params.put("month", month); // 查询月份
        // Only size is added for the month query; the page field is not sent with it.
        params.put("size", size);
        return params;
    }


    @Override
    public void requestDayMoney(String year, String month, String day) {
        // 请求 某天 回款情况数据
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_REPAY_CALENDAR_DAY,
                getDayMoney(year, month, day), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The day data is an object whose list field holds the entries. getString
                    // returns that array as JSON text, and parseArray binds each element to
                    // UserInfo_Bean_CalendarInfo_Bean.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<UserInfo_Bean_CalendarInfo_Bean> calenderList = JSONArray.parseArray(jsonObject.getString("list"), UserInfo_Bean_CalendarInfo_Bean.class);
                    mView.setDayMoneyList(calenderList);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求 某天 回款情况数据 http请求参数
     * @param year
     * @param month
     * @param day
     * @return
     */
    private Map<String, Object> getDayMoney(String year, String month, String day) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("year", year); // 查询年份
        params.put("month", month); // 查询月份
        params.put("day", day); // 查询日
        // page is read when the map is built, so setPage must come before requestDayMoney to fetch
        // another page. For example, setPage(2) followed by requestDayMoney sends page=2 and
        // size=5.
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    @Override
    public void setPage(int page) {
        // There is no range check, so any int, including 0 or a negative number, is stored and
        // sent as it is.
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }
}
