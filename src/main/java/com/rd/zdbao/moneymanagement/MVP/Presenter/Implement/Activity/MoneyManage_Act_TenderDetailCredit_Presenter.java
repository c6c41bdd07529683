/*
 * Fetches three parts of a credit tender's detail screen with GET requests through one request
 * helper: the borrow record by id, the borrower's info, and the borrower's statistics by user id.
 * Each callback parses the response data with fastjson. It caches the bean or selected text fields
 * on this presenter, then hands the bean to the view. A failed or empty response changes nothing
 * and tells the view nothing. The getters return whatever the last successful response set, and a
 * separate counter lets callers track how many of an expected number of loads have finished.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderDetailCredit_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BorrowerInfo;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderDetail;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics;

import java.util.HashMap;
import java.util.Map;

public class MoneyManage_Act_TenderDetailCredit_Presenter extends MoneyManage_Act_TenderDetailCredit_Contract.Presenter {

    /**
     * Progress counter pair: countHttpMethod is how many loads are expected and indexHttpMethod
     * how many have finished since the last reset; only initData and closeRefresh change them.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public MoneyManage_Bean_TenderDetail getBeanTenderDetail() {
        return beanTenderDetail;
    }

    public void setBeanTenderDetail(MoneyManage_Bean_TenderDetail beanTenderDetail) {
        this.beanTenderDetail = beanTenderDetail;
    }

    /**
     * Last borrow record parsed by requestInvestBorrowDetail; null until that request succeeds.
     */
    private MoneyManage_Bean_TenderDetail beanTenderDetail;

    @Override
    public String getBorrowBalanceText() {
        return borrowBalanceText;
    }

    public void setBorrowBalanceText(String borrowBalanceText) {
        this.borrowBalanceText = borrowBalanceText;
    }

    /**
     * Balance text copied from the borrower's nested user info in requestBorrowerInfo.
     */
    private String borrowBalanceText;

    @Override
    public String getHistoryTopCollectionText() {
        return historyTopCollectionText;
    }

    public void setHistoryTopCollectionText(String historyTopCollectionText) {
        this.historyTopCollectionText = historyTopCollectionText;
    }

    /**
     * Set together with otherItemText from the statistics response in requestCreditRecord.
     */
    private String historyTopCollectionText;

    @Override
    public String getOtherItemText() {
        return otherItemText;
    }

    public void setOtherItemText(String otherItemText) {
        this.otherItemText = otherItemText;
    }

    private String otherItemText;

    @Override
    public void initData(int countHttp) {
        // Starts a new round of counting; call it before the loads whose completion closeRefresh
        // will count.
        this.countHttpMethod = countHttp;
        indexHttpMethod = 0;
    }

    /**
     * Records one finished load and wraps the counter to 0 once the expected count is reached, so
     * the next round starts from zero; e.g. after initData(3), three calls move the index to 1, 2,
     * then 3, which resets it to 0. With a count of 0, every call resets it at once.
     */
    public void closeRefresh() {
        indexHttpMethod++;            //接口加载一个
        if (indexHttpMethod >= countHttpMethod) {            //结束
            indexHttpMethod = 0;
        }
    }

    @Override
    public void requestInvestBorrowDetail(String idBorrowDetail) {
        // Requests the borrow detail as a GET, with the id sent under the key "id".
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_BORROW_DETAIL_LIST,
                getInvestBorrowDetailParams(idBorrowDetail), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean success, String result, Common_RequestBean request_bean) {
                        if (success) {
                            if (request_bean.getData() != null) {
                                // The data is a wrapper whose "borrow" entry holds the record, so
                                // it is parsed twice: first to an object, then that entry into the
                                // bean; if the entry is absent, fastjson yields null and the
                                // branch below is skipped.
                                MoneyManage_Bean_TenderDetail beanTender = JSONObject.parseObject(JSONObject.parseObject(request_bean.getData().toString()).getString("borrow"), MoneyManage_Bean_TenderDetail.class);
                                if (beanTender != null) {
                                    // Cached before the view is told, so getBeanTenderDetail
                                    // already returns the new record while setInvestBorrowDetail
                                    // runs.
                                    setBeanTenderDetail(beanTender);
                                    mView.setInvestBorrowDetail(beanTender);
                                }
                            }

                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getInvestBorrowDetailParams(String idBorrowDetail) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", idBorrowDetail);

        return mapParams;
    }

    @Override
    public void requestBorrowerInfo(String idBorrower) {
        // Requests borrower info; the id goes under the key "bId", not "id".
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_BORROW_USER_INFO,
                getBorrowerInfoParams(idBorrower), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean success, String result, Common_RequestBean request_bean) {

                        if (success && request_bean != null) {
                            if (request_bean.getData() != null) {
                                MoneyManage_Bean_BorrowerInfo beanBorrowerInfo = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_BorrowerInfo.class);
                                if (beanBorrowerInfo != null) {
                                    // Copies only the balance text out of the nested user info, so
                                    // getBorrowBalanceText serves it without keeping the whole
                                    // bean.
                                    setBorrowBalanceText(beanBorrowerInfo.getUserInfo().getBorrowBalanceText());
                                    mView.setBorrowerInfo(beanBorrowerInfo);
                                }
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getBorrowerInfoParams(String idBorrower) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("bId", idBorrower);

        return mapParams;
    }

    @Override
    public void requestCreditRecord(String userId) {
        // Uses the same statistics endpoint as the statistics screen, keyed by "userId", but keeps
        // only two of its text fields on this presenter.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.INVEST_STATISTIC_INFO,
                getCreditRecordParams(userId), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean success, String result, Common_RequestBean request_bean) {

                        if (success && request_bean != null) {
                            if (request_bean.getData() != null) {
                                MoneyManage_Bean_TenderStatics beanStatics = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_TenderStatics.class);
                                if (beanStatics != null) {
                                    // Both texts are cached before setCreditRecordData, so the
                                    // view can read them back through the getters while handling
                                    // it.
                                    setOtherItemText(beanStatics.getOtherItemText());
                                    setHistoryTopCollectionText(beanStatics.getHistoryTopCollectionText());
                                    mView.setCreditRecordData(beanStatics);
                                }
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getCreditRecordParams(String userId) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userId", userId);

        return mapParams;
    }
}
