/*
 * Fetches the receive-detail record for one id and passes the parsed bean to the view. requestData
 * builds a one-entry parameter map with getDataParams and sends it as a GET through the shared
 * HTTP helper. The callback turns the response data into UserInfo_Bean_InvestManage_ReceiveDetail
 * and hands it to mView.setDataDetail.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_ReceiveDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述： 收款明细
 */
public class UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Presenter extends UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Contract.Presenter {

    /**
     * Each presenter instance creates its own helper; requests are sent with the context that the
     * contract's Presenter base supplies.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void requestData(String id) {
        // 请求 汇款明细 数据
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_RECEIVE_DETAIL_LIST,
                getDataParams(id), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // The view is updated only when the call succeeds and both the bean and its data
                // are non-null. On any other outcome the view is left as it was, and no empty
                // state is pushed.
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // The data object is turned back into JSON text and then bound to the bean
                    // class by fastjson.
                    UserInfo_Bean_InvestManage_ReceiveDetail receiveDetail = JSONObject.parseObject(request_bean.getData().toString(),
                            UserInfo_Bean_InvestManage_ReceiveDetail.class);
                    mView.setDataDetail(receiveDetail);
                }
            }
        }, true, Common_HttpRequestMethod.GET);

    }

    /**
     * 请求 汇款明细 http请求参数
     * @param id
     * @return
     */
    private Map<String, Object> getDataParams(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The id is passed through unchecked, so a null or empty id is sent as it is.
        params.put("id", id); // 标的id
        return params;
    }
}
