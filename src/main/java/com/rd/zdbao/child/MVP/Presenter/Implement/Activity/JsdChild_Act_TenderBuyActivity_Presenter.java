/*
 * Backs the purchase screen in three steps: load the loan's purchase data, ask the server for the
 * pet-card name and balance for an entered amount, and submit the investment. Each step builds a
 * small parameter map and sends a GET through the shared HTTP helper. Successful responses are
 * parsed with fastjson into beans for the view. The same loan id is sent as borrowId for the first
 * two calls and as id for the purchase.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_TenderBuyActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_PetCardMoney;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderPurchase;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 认购界面的Presenter实现类
 */

public class JsdChild_Act_TenderBuyActivity_Presenter extends JsdChild_Act_TenderBuyActivity_Contract.Presenter {
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void onStart() {
    }

    @Override
    public void requestTenderData(String tenderId) {
        // The view is updated only when the call succeeds and returns data; failures produce no
        // view call here.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_INVEST_PAGE_DATA_4,
                getTenderDataParams(tenderId), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            //标封面信息
                            if (request_bean != null && request_bean.getData() != null) {
                                JsdChild_Bean_TenderPurchase bean = JSONObject.parseObject(
                                        request_bean.getData().toString(), JsdChild_Bean_TenderPurchase.class);
                                mView.setBuyData(bean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 获取标内容的网络请求的参数
     *
     * @param tenderId
     * @return
     */
    private Map<String, Object> getTenderDataParams(String tenderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("borrowId", tenderId);
        return params;
    }

    /***********************************************根据输入的金额请求宠卡名字和金额***************************************************************************************************/
    @Override
    public void requestPetCardMoney(String money, String tenderId, String isUseRpDynamic, String isUseRpStatic) {
        // The response decides whether the view lets the user continue. Success with data fills in
        // the card name and balance and enables the next step. A failure disables it and passes
        // the server message. Success with null data changes neither.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_RPPETCARDMONEY_4,
                getPetCardMoneyParams(money, tenderId, isUseRpDynamic, isUseRpStatic), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean != null && request_bean.getData() != null) {
                                JsdChild_Bean_PetCardMoney petCardMoneyBean = JSONObject.parseObject(request_bean.getData()
                                        .toString(), JsdChild_Bean_PetCardMoney.class);
                                mView.setPetCardMoneyData(petCardMoneyBean);//设置名字和余额
                                mView.isPassivity(true, msg);//前台是否让点击下一步
                            }
                        } else {
                            mView.isPassivity(false, msg);//前台是否让点击下一步
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);

    }

    /**
     * 作用：参数
     *
     * @param money
     * @param tenderId
     * @return
     */
    private Map<String, Object> getPetCardMoneyParams(String money, String tenderId, String isUseRpDynamic, String isUseRpStatic) {
        Map<String, Object> params = new HashMap<>();
        // All four values are forwarded as the strings given. The isUseRpDynamic and isUseRpStatic
        // flags are passed through without interpretation.
        params.put("money", money);
        params.put("borrowId", tenderId);
        params.put("isUseRpDynamic", isUseRpDynamic);
        params.put("isUseRpStatic", isUseRpStatic);
        return params;
    }

    /**************************************************投标***************************************************************************************/
    @Override
    public void requestBuyTender(String paypwd, String money, String tenderId, String mdAccountUse, String srAccountUse) {
        // Only a successful response with data shows the server message and reports success to the
        // view. A failed call leaves the view untouched, so any error display depends on the
        // shared HTTP helper.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_TENDER_4,
                getBuyTenderParams(paypwd, money, tenderId, mdAccountUse, srAccountUse), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean != null && request_bean.getData() != null) {
                                ToastUtils.WarnImageToast(context, request_bean.getMsg());
                                mView.isTenderSucc(true);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /***
     * 作用：投标参数
     *
     * @param paypwd        支付密码
     * @param money         投资金额
     * @param tenderId      标id
     * @param mdAccountUse
     * @param srAccountUse
     * @return
     */
    private Map<String, Object> getBuyTenderParams(String paypwd, String money, String tenderId, String mdAccountUse, String srAccountUse) {
        Map<String, Object> params = new HashMap<>();
        //MD5
        paypwd = MD5.getMessageDigest(paypwd.getBytes()).toUpperCase();
        params.put("paypwd", paypwd.toUpperCase()); //支付密码
        params.put("money",money); //投资金额
        // The purchase call sends the loan id under the key id, unlike the borrowId key used by
        // the data and pet-card requests.
        params.put("id", tenderId);
        params.put("mdAccountUse", mdAccountUse);
        params.put("srAccountUse", srAccountUse);
        return params;
    }
}
