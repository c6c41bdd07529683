/*
 * Loads one page of creditor-rights records for a list screen and hands them to the view.
 * requestCreditRightsDataList picks an endpoint from selectType and posts the current page, a
 * fixed page size and the caller's type string. On success it parses the response's dataList array
 * into UserInfo_Bean_CreditorTransfer objects and calls mView.setCreditRightData. Paging state
 * lives only in the page field, which changes only through setPage, so the caller must set the
 * page before each request.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditRightsTransferActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditorTransfer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 债权转让
 */
public class UserInfo_Act_CreditRightsTransferActivity_Presenter extends UserInfo_Act_CreditRightsTransferActivity_Contract.Presenter{
    /**
     * Page number sent with every list request; it starts at 1 and is changed only through
     * setPage, so the presenter never advances it on its own.
     */
    private int page = 1;
    /**
     * Fixed page size of 20 sent as pageSize; there is no setter, so every request asks for the
     * same page length.
     */
    private int pageSize = 20;

    @Override
    public void setPage(int page) {
        this.page = page;
    }
    @Override
    public int getPage() {
        return page;
    }

    // HTTP请求接口
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * selectType and type are final because the anonymous listener reads them after the response
     * arrives and passes them back, letting the view tell which list the data belongs to.
     */
    @Override
    public void requestCreditRightsDataList(final int selectType, final String type) {
        // 请求可转让债权列表
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);

        // 根据不同的请求类型，设置不同的请求地址
        String url = "";
        // selectType values 1 to 5 each map to one endpoint constant; any other value matches no
        // branch and url keeps its initial value.
        if (selectType == 1){
            url = Common_HttpPath.SWING_OUT;
        } else if (selectType == 2){
            url = Common_HttpPath.MAY_SWING_OUT_CREDIT;
        } else if (selectType == 3) {
            url = Common_HttpPath.MAY_SWING_OUT_TENDER;
        } else if (selectType == 4){
            url = Common_HttpPath.CREDITED_DETAIL_YINHANG;
        } else if (selectType == 5){
            url = Common_HttpPath.BUY_CREDITED_DETAIL_YINHANG;
        }
        // The listener runs when the response arrives; when isSucc is false nothing is sent to the
        // view.
        common_base_httpRequest_interface.requestData(context, url, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // 处理返回数据
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    // The records are read from the dataList key of the parsed data object, not
                    // from the data root.
                    List<UserInfo_Bean_CreditorTransfer> creditorTransferList = JSONObject.parseArray(object.getString("dataList"), UserInfo_Bean_CreditorTransfer.class);
                    // size() >= 0 holds for every list, so only a null parse result is filtered
                    // out and an empty page still reaches the view.
                    if (creditorTransferList != null && creditorTransferList.size() >= 0){
                        mView.setCreditRightData(selectType, type, creditorTransferList);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
