/*
 * Drives the tender purchase screen by sending four kinds of GET request through one shared HTTP
 * request object and passing the parsed results to the view. Each public request method builds its
 * query map with a private helper, and its anonymous callback turns the response data into a bean
 * or a flag. The callbacks for tender data, purchase and invest-account checks act only when the
 * call succeeds and carries data. The pet card callback also tells the view about failures.
 * Nothing here fixes the order of calls; the view decides when to call each method.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_MoneyBuyActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_PetCardMoney;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderPurchase;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 投标购买
 */

public class MoneyManage_Act_MoneyBuyActivity_Presenter extends MoneyManage_Act_MoneyBuyActivity_Contract.Presenter {
    /**
     * Created when the presenter is constructed rather than in the empty onStart, so any request
     * method can be called straight away; all four request methods share it.
     */
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void requestTenderData(String tenderId) {
        // Loads tender data for the purchase form; a failed call or a response with null data
        // leaves the view unchanged.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_BORROW_DETAIL,
                getTenderDataParams(tenderId),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                // The data object is turned back into JSON text with toString and
                                // parsed again, so it can be bound to
                                // MoneyManage_Bean_TenderPurchase whatever type the request layer
                                // used for it.
                                MoneyManage_Bean_TenderPurchase purchaseBean = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_TenderPurchase.class);
                                mView.setBuyData(purchaseBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
    /**
     * Sends the tender id under key "id", the same key getBuyTenderParams uses.
     */
    private Map<String, Object> getTenderDataParams(String tenderId){
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenderId);
        return params;
    }

    @Override
    public void requestPetCardMoney(String money, String tenderId, String isUseRpDynamic, String isUseRpStatic) {
        // Sends the amount entered and the two flag strings so the server works out the pet card
        // amount. On success with data the view gets the bean first and then isPassivity(true,
        // msg). On failure it gets isPassivity(false, msg), so it can show the server message. On
        // success with null data the view gets neither call.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_RP_PET_CARD_MONEY,
                getPetCardMoneyParams(money, tenderId, isUseRpDynamic, isUseRpStatic),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                MoneyManage_Bean_PetCardMoney petCardMoneyBean = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_PetCardMoney.class);
                                mView.setPetCardMoneyData(petCardMoneyBean);
                                mView.isPassivity(true, msg);
                            }
                        }else {
                            mView.isPassivity(false, msg);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
    /**
     * Here the tender id goes under "borrowId", while the other two helpers use "id"; each key has
     * to match what its endpoint expects.
     */
    private Map<String, Object> getPetCardMoneyParams(String money, String tenderId, String isUseRpDynamic, String isUseRpStatic){
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("borrowId", tenderId);
        params.put("isUseRpDynamic", isUseRpDynamic);
        params.put("isUseRpStatic", isUseRpStatic);
        return params;
    }

    @Override
    public void requestBuyTender(String money, String tenderId, String mdAccountUse, String srAccountUse) {
        // Submits the purchase; on success with data the response is bound to
        // MoneyManage_Bean_RealNameLink and passed to setRealNameLinkData, and failures are not
        // reported to the view.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_TENDER_BUY,
                getBuyTenderParams(money, tenderId, mdAccountUse, srAccountUse),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                MoneyManage_Bean_RealNameLink nameLinkBean = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_RealNameLink.class);
                                mView.setRealNameLinkData(nameLinkBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
    /**
     * The amount and the two account-use strings are passed through exactly as given; no checks or
     * conversion happen here.
     */
    private Map<String, Object> getBuyTenderParams(String money, String tenderId, String mdAccountUse, String srAccountUse){
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("id", tenderId);
        params.put("mdAccountUse", mdAccountUse);
        params.put("srAccountUse", srAccountUse);
        return params;
    }

    @Override
    public void requestInvestAccountByBid() {
        // Asks the server whether the user may invest, sending no parameters.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_ACCOUNT_BY_BID,
                getInvestAccountByBid(),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            if (request_bean!=null && request_bean.getData()!=null){
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                // If "canHandle" is false, the server's "resultMsg" is shown as a
                                // warning toast and the view is not notified; only true leads to
                                // setInvestAccount.
                                boolean canHandle = jsonObject.getBoolean("canHandle");
                                if(!canHandle){
                                    ToastUtils.WarnImageToast(context, jsonObject.getString("resultMsg"));
                                }else {
                                    mView.setInvestAccount();
                                }
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
    /**
     * Returns a new empty map each time, so this request sends no query parameters.
     */
    private Map<String, Object> getInvestAccountByBid(){
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
