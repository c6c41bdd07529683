/*
 * Lists the user's bank cards and deletes a card by id, using fixed endpoints with no systemLevel
 * choice. requestBankCardList posts with no parameters, parses the response data as a JSON array
 * and hands the list to the view. requestDeleteBankCard posts the card id and reports the server
 * message to the view on success. Failed responses from either request are not passed to the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_SelectBankCardListActivity_Contract;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡列表
 */

public class JsdChild_SelectBankCardListActivity_Presenter extends JsdChild_SelectBankCardListActivity_Contract.Presenter{
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void requestBankCardList() {
        Map<String,Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_BANK_LIST4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // The data must be a JSON array; each element is mapped onto
                    // Common_UserBankCardInfoBean, and an empty array gives the view an empty
                    // list.
                    List<Common_UserBankCardInfoBean> bankCardList = JSONObject.parseArray(request_bean.getData().toString(),
                            Common_UserBankCardInfoBean.class);
                    mView.setBankList(bankCardList);
                }
            }
        }, true,Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestDeleteBankCard(int bankId) {
        Map<String,Object> params = new HashMap<>();
        // The id is put into the parameters as an Integer, not a string.
        params.put("id",bankId);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.DELETE_BANK, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // The deleted card is not removed from any list here; the view gets only the
                    // message and must refresh itself.
                    mView.deleteSuccess(msg);
                }
            }
        }, true,Common_HttpRequestMethod.POST);
    }
}
