/*
 * Fetches the real-name verification link and hands it to the view. requestRealNameUrl POSTs an
 * empty parameter map, reads the response data as Common_RealNameLinkBean and passes its link to
 * the view's setSkipUrl. The request helper is built together with the presenter, so no setup call
 * is needed before requesting.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RealNameLinkBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_RealNameActivity_Contract;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_RealNameActivity_Presenter extends UserInfo_Act_RealNameActivity_Contract.Presenter {
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * 请求实名认证 link_url
     */
    @Override
    public void requestRealNameUrl() {
        // The map stays empty, so the request carries no fields of its own.
        Map<String, Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.REAL_NAME, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {
                    String url = "";
                    JSONObject jsonObject = new JSONObject();
                    Common_RealNameLinkBean info_bean = JSONObject.parseObject(request_bean.getData().toString(), Common_RealNameLinkBean.class);
                    // The empty starting value is replaced by whatever getLink returns before
                    // anything reaches the view.
                    url = info_bean.getLink();
                    mView.setSkipUrl(url);

                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
