/*
 * Sends a media-authentication application as a POST with no parameters. On success it shows the
 * server's message in a toast and tells the view, and on failure it does nothing.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.Toast;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_MediaAuthenticationActivity_Contract;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_MediaAuthenticationActivity_Presenter extends JsdChild_MediaAuthenticationActivity_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override public void requestMediaAuthen() {
        // The map stays empty, so the request carries no fields of its own.
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.APPLY_MEDIA_AUTHEN, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The toast text comes from the response bean's getMsg, not from the
                            // msg argument of the callback.
                            ToastUtils.TextToast(context, request_bean.getMsg().toString(), Toast.LENGTH_SHORT);
                            mView.setApplySuccess();
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
