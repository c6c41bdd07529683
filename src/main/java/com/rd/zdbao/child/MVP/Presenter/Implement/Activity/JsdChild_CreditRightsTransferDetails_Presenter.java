/*
 * Loads the detail of one credit-rights transfer record and passes the parsed bean to the view.
 * initPresenter stores a selector of type T. When it equals the CreditYiChuDetail_Bean class, the
 * transferred-out endpoint and bean are used; otherwise the transferred-in ones are. The caller
 * builds the request map with getRequestParams and passes it to requestTenderDetailsData, which
 * needs initPresenter to have run first because it dereferences the stored selector.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_CreditRightsTransferDetails_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditYiChuDetail_Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditYiRuDetail_Bean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_CreditRightsTransferDetails_Presenter<T> extends JsdChild_CreditRightsTransferDetails_Contract.Presenter<T> {
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    /**
     * Selector set by initPresenter. It is read twice: once to choose the URL and again inside the
     * response listener to choose the bean type.
     */
    private T jsonObj;

    public JsdChild_CreditRightsTransferDetails_Presenter() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter(T obj) {
        this.jsonObj = obj;
    }


    @Override
    public Map<String, Object> getRequestParams(String id) {
        // The record id is the only request parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    @Override
    public void requestTenderDetailsData(Map<String, Object> params) {
        // Starts empty and is always replaced by one of the two branches below.
        String url = "";

        if (jsonObj.equals(CreditYiChuDetail_Bean.class)) {
            //已转出详情
            url = Common_HttpPath.CREDITED_OUT_DETAIL_4;
        } else {
            //已转入详情
            url = Common_HttpPath.CREDITED_IN_DETAIL;
        }

        common_base_httpRequest_interface.requestData(context, url, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // The data string is parsed with fastjson into the bean that matches the chosen
                // endpoint, so setDetailData receives one of two bean types depending on the
                // selector.
                if (isSucc) {
                    //已转出详情
                    if (jsonObj.equals(CreditYiChuDetail_Bean.class)) {
                        //Json数据转成bean
                        CreditYiChuDetail_Bean creditYiChuDetail_bean = JSONObject.parseObject(request_bean.getData().toString(), CreditYiChuDetail_Bean.class);
                        mView.setDetailData(creditYiChuDetail_bean);
                    }
                    //已转入详情
                    else {
                        //Json数据转成bean
                        CreditYiRuDetail_Bean creditYiRuDetail_bean = JSONObject.parseObject(request_bean.getData().toString(), CreditYiRuDetail_Bean.class);
                        mView.setDetailData(creditYiRuDetail_bean);
                    }


                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

}
