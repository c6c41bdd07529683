/*
 * Presenter for a second creditor-rights detail screen, with the same request flow as the other
 * detail presenter. Both methods post a single id through a shared request helper and call the
 * inherited view only when the server reports success. The detail call parses the response data
 * into UserInfo_Bean_CreditYiChuDetail for setDetailData. The recall call passes the server's
 * message to recallReuslt. On failure nothing reaches the view from this class.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Presenter extends UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Contract.Presenter {
    /**
     * Created with the presenter and reused by both methods.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * The id is the only parameter. The data field must be a JSON object that fastjson can map
     * onto the detail bean before the view is updated.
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
     * Posts the id to the recall path and forwards only the server message; the response body is
     * not read.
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
