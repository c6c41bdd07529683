/*
 * Fetches the user's withdrawal records page by page and passes each page to the view. The caller
 * chooses the page with setPage; requestWithDrawRecord then POSTs page and size to the
 * withdrawal-log path through the common request layer. On a successful reply that carries data,
 * the "dataList" field of that data is parsed into UserInfo_Bean_WithdrawRecord objects. Nothing
 * here increments or resets the page number after a request, so load-more and refresh must set it
 * themselves.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_WithDrawRecord_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_WithdrawRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录: pages through the user's withdrawal log, 10 records a page.
 */
public class UserInfo_Act_WithDrawRecord_Presenter extends UserInfo_Act_WithDrawRecord_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    /**
     * 1-based page number; a new presenter starts at the first page.
     */
    private int page = 1;
    /**
     * Always 10 and sent as "size"; nothing outside can change it.
     */
    private int pageSize = 10;

    public UserInfo_Act_WithDrawRecord_Presenter() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void requestWithDrawRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_DRAW_LOG_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                List<UserInfo_Bean_WithdrawRecord> withDrawRecordList = null;
                if (isSucc && request_bean.getData() != null) {
                    // The data is turned back into text and parsed as a JSON object, so its
                    // runtime type does not matter here.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    withDrawRecordList = JSONArray.parseArray(jsonObject.getString("dataList"), UserInfo_Bean_WithdrawRecord.class);
                }
                // The view is told on failure as well (with a null list) so its refresh or
                // load-more indicator stops.
                mView.setWithDrawRecordList(withDrawRecordList);
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
