/*
 * Asks the server which external services are enabled and passes the result to the view. One GET
 * with no parameters returns a show status and a link for each of three services. The links are
 * kept in fields so the view can read them later through the getters, which return null until a
 * successful response arrives. When only the jsd service is on, the view gets just that link as a
 * title; otherwise it gets all six values.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_Contract;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyManage_Fra_Investment_Presenter extends MoneyManage_Fra_Investment_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    /**
     * Links from the last successful response; null before one arrives.
     */
    String ftgShowLink;
    String jsdShowLink;
    String fundShowLink;

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getJsdShowLink() {
        return jsdShowLink;
    }

    @Override
    public String getFundShowLink() {
        return fundShowLink;
    }

    @Override
    public String getFtgShowLink() {
        return ftgShowLink;
    }

    @Override
    public void requestInvestThirdService() {
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_INVEST_THIRD_SERVICE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    try {
                        // Uses org.json, whose getString throws JSONException when a key is
                        // absent. That lands in the catch and skips the view update, but links
                        // read before the missing key are still stored.
                        JSONObject jsonObject = new JSONObject(request_bean.getData().toString());
                        String jsdShowStatus = jsonObject.getString("jsdShowStatus");
                        jsdShowLink = jsonObject.getString("jsdShowLink");
                        String fundShowStatus = jsonObject.getString("fundShowStatus");
                        fundShowLink = jsonObject.getString("fundShowLink");
                        String ftgShowStatus = jsonObject.getString("ftgShowStatus");
                        ftgShowLink = jsonObject.getString("ftgShowLink");


                        // Statuses are compared as the strings "true" and "false". Any other
                        // combination, including values other than these two, goes to
                        // setResultShow.
                        if (jsdShowStatus.equals("true") && fundShowStatus.equals("false") && ftgShowStatus.equals("false")) {
                            mView.setWangDaiTitle(jsdShowLink);

                        } else {
                            mView.setResultShow(jsdShowStatus, jsdShowLink, fundShowStatus, fundShowLink, ftgShowStatus, ftgShowLink);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }
}
