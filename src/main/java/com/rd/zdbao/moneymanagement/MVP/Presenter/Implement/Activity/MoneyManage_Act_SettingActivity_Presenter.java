/*
 * Logs the user out: onStart creates the HTTP object, and requestLogout then sends a GET with no
 * parameters and calls logoutSuccess on the view only when the request succeeds.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_SettingActivity_Contract;

import java.util.HashMap;

public class MoneyManage_Act_SettingActivity_Presenter extends MoneyManage_Act_SettingActivity_Contract.Presenter {

    /**
     * Assigned in onStart; requestLogout depends on onStart having run first.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestLogout() {
        // A failed logout request is not reported to the view.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_DO_LOGOUT,
                new HashMap(), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            mView.logoutSuccess();
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
}
