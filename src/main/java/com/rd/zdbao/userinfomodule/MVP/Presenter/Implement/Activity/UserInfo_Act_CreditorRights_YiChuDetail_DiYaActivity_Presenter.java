/*
 * Loads the detail of one creditor right that has already been transferred and shows it.
 * requestCreditDetail posts the record id to ASSIGNMENT_DETAIL_YINHANG. On success it parses the
 * response data into a UserInfo_Bean_CreditYiChuDetail for mView.setDetailData; on failure nothing
 * reaches the view.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 已出让债权详情(易出)
 */
public class UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Presenter extends UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Contract.Presenter{
    // 网络连接接口
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * Only the id is sent; unlike the transferable-detail requests there is no type parameter.
     */
    @Override
    public void requestCreditDetail(String id) {
        // 请求网络
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.ASSIGNMENT_DETAIL_YINHANG, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The whole data object is mapped onto the bean, so fastjson fills only the
                    // fields whose names match the response keys.
                    UserInfo_Bean_CreditYiChuDetail yiChuDetail = JSONObject.parseObject(request_bean.getData().toString(), UserInfo_Bean_CreditYiChuDetail.class);
                    mView.setDetailData(yiChuDetail);
                }
            }
        },true,Common_HttpRequestMethod.POST);
    }
}
