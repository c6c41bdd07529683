/*
 * Loads a paged fund-record list and the list of record types used to filter it. The view sets
 * page and type through the setters and then calls requestFundRecord. That method sends the record
 * request with page, a fixed page size of 20 and the selected type. On page 1 it also fetches the
 * type list if none is loaded yet. The two requests run independently, so their callbacks may
 * arrive in either order.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_FundRecord_Contract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_FundRecord_Presenter extends UserInfo_Act_FundRecord_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    private List<Common_FundRecordTypeBean> fundRecordTypeBeans;
    /**
     * One-based page index. 1 marks a fresh load and allows the type list to be fetched.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Default type "fund" matches the value of the "全部类型" entry added to the type list, so the
     * first load shows all types.
     */
    private String selectType = "fund";


    public UserInfo_Act_FundRecord_Presenter() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }


    @Override
    public void requestFundRecord() {
        // The type list is fetched only on a page-1 load while it is still empty. A failed fetch
        // leaves it null, so the next page-1 refresh tries again. Once loaded it is reused.
        if (1 == page) {
            if (fundRecordTypeBeans == null || fundRecordTypeBeans.size() <= 0) {
                requestFundType5();
            }
        }
        requestFundRecord5();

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
    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    private void requestFundType5() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_TYPE_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    fundRecordTypeBeans = JSONObject.parseArray(request_bean.getData().toString(), Common_FundRecordTypeBean.class);
                    if (fundRecordTypeBeans != null && fundRecordTypeBeans.size() > 0) {
                        Common_FundRecordTypeBean firstBean = new Common_FundRecordTypeBean();
                        firstBean.setName("全部类型");
                        firstBean.setValue("fund");
                        firstBean.setCheck(true);
                        // The synthetic all-types entry goes at index 0, already checked, so the
                        // view gets one more entry than the server sent. For example, 5 server
                        // types give 6 entries. It is added only when the server returned at least
                        // one type.
                        fundRecordTypeBeans.add(0, firstBean);
                        mView.setRecordTypeList(fundRecordTypeBeans);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }



    private void requestFundRecord5() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", selectType);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // Records come from the "dataList" key of the data object. Each page's list
                    // goes straight to the view, and this presenter keeps no running total.
                    List<Common_FundRecordBean> fundRecordBeans = JSONObject.parseArray(jsonObject.getString("dataList"), Common_FundRecordBean.class);
                    if (fundRecordBeans != null && fundRecordBeans.size() >= 0) {
                        mView.setRecordList(fundRecordBeans);
                    }
                }

            }
        }, true, Common_HttpRequestMethod.POST);
    }


}
