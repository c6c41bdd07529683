/*
 * Loads the paged investment-product list and the one-click bidding filter options over HTTP GET,
 * then hands the parsed results to the view. The view first calls initData with the number of
 * requests it is about to fire. Every response callback, on success or failure, then calls
 * closeRefresh. closeRefresh counts responses and tells the view to stop its refresh indicator
 * once that number is reached, then resets the count. The page number kept here is set by the view
 * through setPageNum, and each list request reads whatever page is current when it is built.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_MoneyManagementList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_InverProduct;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OneClickBidding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金钱管理
 */

public class MoneyManage_Fra_Investment_MoneyManagementList_Presenter extends MoneyManage_Fra_Investment_MoneyManagementList_Contract.Presenter {
    /**
     * Number of responses expected in the current refresh round. It stays 0 until initData runs,
     * and in that case the very first response already closes the refresh.
     */
    private int countHttpMethod = 0; // 请求个数
    /**
     * Responses counted so far in this round. It is reset to 0 by initData and whenever a round
     * completes.
     */
    private int indexHttpMethod = 0; // 请求结果个数
    /**
     * Page sent with each list request; starts at 1.
     */
    private int page = 1; // 第几页
    /**
     * Page size, sent under the key paramInt.
     */
    private int pageSize = 10; // 每页个数
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    @Override
    public void initData(int countHttpMethod) {
        // Starting a new round also discards any count left over from an earlier round that never
        // finished.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * 刷新关闭
     */
    public void closeRefresh() {
        // Example: after initData(2), the first response moves the count to 1 and nothing else
        // happens. The second response reaches 2, resets the count and closes the view's refresh.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * 金钱管理列表请求参数
     *
     * @param type        标类型
     * @param style       还款方式
     * @param time        期限
     * @param yearApr     年化
     * @param creditLevel 信用等级
     * @param riskLevel   风险等级
     */
    private Map<String, Object> getMoneyManagementParams(String type, String style, String time, String yearApr, String creditLevel, String riskLevel) {
        // Page and page size come from the fields, so a load-more call must update page through
        // setPageNum first. Filter values are passed through as given, null included.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("paramInt", pageSize);
        params.put("type", type);
        params.put("style", style);
        params.put("time", time);
        params.put("yearApr", yearApr);
        params.put("creditLevel", creditLevel);
        params.put("riskLevel", riskLevel);
        return params;
    }

    /**
     * @param type        标类型
     * @param style       还款方式
     * @param time        期限
     * @param yearApr     年化
     * @param creditLevel 信用等级
     * @param riskLevel   风险等级
     */
    @Override
    public void requestMoneyManagementData(String type, String style, String time, String yearApr, String creditLevel, String riskLevel) {
        // The response's data object is read for dataList (the products) and total.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_INVEST_LIST, getMoneyManagementParams(type, style, time, yearApr, creditLevel, riskLevel), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // An empty data payload still counts as a finished response, so the refresh
                    // can close.
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    // The data is turned into a string and re-parsed with fastjson so that
                    // dataList can be mapped to product beans.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<MoneyManage_Bean_InverProduct> invoiceBeanList = JSONArray.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_InverProduct.class);
                    String total = jsonObject.getString("total");

                    setMoneyManagementListData(invoiceBeanList, total);
                }
                // Runs on failure as well as on success. Together with the early return above,
                // each request is counted exactly once.
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 设置金钱管理列表数据
     */
    public void setMoneyManagementListData(List<MoneyManage_Bean_InverProduct> beans, String total) {
        // A null list leaves the view untouched. total is passed on as the raw string.
        if (beans != null) {
            mView.setMoneyManageProductData(beans, total);
        }
    }

    /**
     * 一键投标列表请求参数
     *
     * @param riskLevel 风险等级
     */
    private Map<String, Object> getOneClickBiddingParams(String riskLevel) {
        // Only the risk level is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("riskLevel", riskLevel);
        return params;
    }

    /**
     * 一键投标请求参数
     *
     * @param riskLevel   风险等级
     */
    @Override
    public void requestOneClickBiddingData(String riskLevel) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_ONECLICK_BIDDING, getOneClickBiddingParams(riskLevel), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    // Parsing and default selection happen in setOneClickBiddingListData.
                    setOneClickBiddingListData(request_bean.getData().toString());
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 设置一键投标列表数据
     */
    public void setOneClickBiddingListData(String requestData) {
        // Each of the five option groups is read from its own key of the data object.
        JSONObject jsonObject = JSONObject.parseObject(requestData);
        List<MoneyManage_Bean_OneClickBidding> bAprs = JSONObject.parseArray(jsonObject.getString("bAprs"), MoneyManage_Bean_OneClickBidding.class);
        List<MoneyManage_Bean_OneClickBidding> bStyles = JSONObject.parseArray(jsonObject.getString("bStyles"), MoneyManage_Bean_OneClickBidding.class);
        List<MoneyManage_Bean_OneClickBidding> bTimes = JSONObject.parseArray(jsonObject.getString("bTimes"), MoneyManage_Bean_OneClickBidding.class);
        List<MoneyManage_Bean_OneClickBidding> bTypes = JSONObject.parseArray(jsonObject.getString("bTypes"), MoneyManage_Bean_OneClickBidding.class);
        List<MoneyManage_Bean_OneClickBidding> creditLevels = JSONObject.parseArray(jsonObject.getString("creditLevels"), MoneyManage_Bean_OneClickBidding.class);

        // The first entry of every group is marked checked, so each filter starts with a default
        // selection. This needs every group to be present and non-empty.
        bAprs.get(0).setChecked(true);
        bStyles.get(0).setChecked(true);
        bTimes.get(0).setChecked(true);
        bTypes.get(0).setChecked(true);
        creditLevels.get(0).setChecked(true);

        mView.setOneClickBiddingListData(bAprs, bStyles, bTimes, bTypes, creditLevels);
    }

    @Override
    public void setPageNum(int page) {
        // Overwrites the page used by the next list request.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }
}
