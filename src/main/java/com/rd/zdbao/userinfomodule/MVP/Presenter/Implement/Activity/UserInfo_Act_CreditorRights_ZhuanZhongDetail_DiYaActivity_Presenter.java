/*
 * Presenter for a creditor-rights detail screen. Each of its two methods posts the given id
 * through one shared HTTP request object and, only on success, hands the outcome to the inherited
 * view. requestCreditDetail parses the response data into a detail bean for display.
 * requestCreditReCall passes the server message back after a recall request. A failed call leads
 * to no view call here.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Presenter extends UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Contract.Presenter {
    /**
     * One request helper per presenter instance, shared by both request methods.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Sends the id as the only parameter. On success the response's data field is turned into a
     * string and parsed with fastjson, so it has to be a JSON object whose fields map onto
     * UserInfo_Bean_CreditYiChuDetail.
     */
    @Override
    public void requestCreditDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.ASSIGNMENT_DETAIL_YINHANG, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            UserInfo_Bean_CreditYiChuDetail yiChuDetail = JSONObject.parseObject(request_bean.getData().toString(), UserInfo_Bean_CreditYiChuDetail.class);
                            mView.setDetailData(yiChuDetail);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Posts the id to the recall path. The view receives only the message text; the response data
     * is ignored.
     */
    @Override
    public void requestCreditReCall(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.RE_CALL, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                                mView.recallReuslt(msg);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
