/*
 * Sends the user's feedback text to the server and tells the view when the server has accepted it.
 * getFeedback_Params wraps the opinion under the key "content", and requestFeedback POSTs that
 * map. onStart must run first because it creates the request helper. Only a successful result
 * reaches the view, through feedbackSuccess.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_OpinionFeedbackActivity_Contract;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_OpinionFeedbackActivity_Presenter extends UserInfo_Act_OpinionFeedbackActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;


    @Override
    public void onStart() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestFeedback(Map<String, Object> params) {

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_FEED_BACK, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                // On failure the view is not called, and resultStatusMsg is not shown from here.
                if (Isonclike) {
                    mView.feedbackSuccess();
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public Map<String, Object> getFeedback_Params(String opinion) {
        Map<String, Object> params = new HashMap<>();
        // The opinion is sent as given; this presenter applies no empty or length check.
        params.put("content",opinion);
        return params;
    }
}
