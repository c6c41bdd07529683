/*
 * Presenter for the bank card list screen. requestBankCardList fetches the user's cards and gives
 * the view a parsed list. requestEditBankCard fetches a link for editing a card and passes it to
 * the view as a URL to open. Both POST an empty body through an HTTP client that is built when the
 * presenter is constructed, so no onStart step is needed before calling them.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RealNameLinkBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_BankCardListActivity_Contract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_BankCardListActivity_Presenter extends
        UserInfo_Act_BankCardListActivity_Contract.Presenter {

    /**
     * Created together with the presenter, so both requests can run as soon as it exists.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void requestBankCardList() {

        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.GET_USER_BANK_LIST5, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The data is read as a JSON array, and each element becomes one bank
                            // card bean in the list given to the view.
                            List<Common_UserBankCardInfoBean> bankCardList = JSONObject.parseArray(request_bean.getData().toString(),Common_UserBankCardInfoBean.class);
                            mView.setBankList(bankCardList);
                        }
                    }
                },
                true,
                Common_HttpRequestMethod.POST);

    }

    @Override
    public void requestEditBankCard() {
        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.GET_USER_EDIT_BANK5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // On failure nothing reaches the view. On success the link from the parsed
                        // bean becomes the URL the view is told to open.
                        if (isSucc) {
                            new JSONObject();
                            Common_RealNameLinkBean realNameLink = JSONObject.parseObject(request_bean.getData().toString(), Common_RealNameLinkBean.class);
                            String url = realNameLink.getLink();
                            mView.setSkipUrl(url);
                        }
                    }
                },
                true,
                Common_HttpRequestMethod.POST);
    }

}
