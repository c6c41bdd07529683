/*
 * Loads one page of the user's VIP purchase records and passes it to the view together with the
 * server's current time. The page number is state kept in this presenter: the view sets it with
 * setPage and reads it back with getPage. Each request sends that page number with a fixed page
 * size of 10. requestUserBuyVipRecord picks the level-3 endpoint for levels 2 and 3 and the
 * level-4 endpoint for level 4, and both methods parse the same response shape.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_VipRecord_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UseVipRecordBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_VipRecord_Presenter extends JsdChild_VipRecord_Contract.Presenter {

    /**
     * Starts at 1. Nothing in this class advances it, so paging relies on the caller updating it
     * through setPage before each request.
     */
    private int page = 1;//页码
    private int pageSize = 10;//每页显示数

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void requestUserBuyVipRecord(int systemLevel) {
        // Any other level issues no request and the view receives nothing.
        switch (systemLevel) {
            case 2://二级
            case 3://三级
                requestUserVipRecord3();
                break;
            case 4://四级
                requestUserVipRecord4();
                break;
        }
    }

    /**
     * 请求三级用户VIP记录
     */
    private void requestUserVipRecord3() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Sent as "page" and "size"; for example, page 3 with size 10 asks for the third page of
        // ten records.
        params.put("page", page);
        params.put("size", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_BUY_VIP_RECORD, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The data must hold currentTime and list, and list must hold dataList, the
                    // array of records; list is turned back into a string and parsed again to
                    // reach dataList.
                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                    String currentTime = json.getString("currentTime");
                    String listJson = JSON.parseObject(json.get("list").toString()).get("dataList").toString();
                    List<UseVipRecordBean> recordBeans = JSON.parseArray(listJson, UseVipRecordBean.class);
                    if (recordBeans != null && recordBeans.size() >= 0) {
                        // The view receives the list even when it is empty, along with currentTime
                        // as the raw string from the response.
                        mView.setUserVipRecord(recordBeans,currentTime);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求四级用户VIP记录
     */
    private void requestUserVipRecord4() {
        // Same request and parsing as the level-3 method, differing only in the endpoint.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("size", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_BUY_VIP_RECORD4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                    String currentTime = json.getString("currentTime");
                    String listJson = JSON.parseObject(json.get("list").toString()).get("dataList").toString();
                    List<UseVipRecordBean> recordBeans = JSON.parseArray(listJson, UseVipRecordBean.class);
                    if (recordBeans != null && recordBeans.size() >= 0) {
                        mView.setUserVipRecord(recordBeans,currentTime);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
