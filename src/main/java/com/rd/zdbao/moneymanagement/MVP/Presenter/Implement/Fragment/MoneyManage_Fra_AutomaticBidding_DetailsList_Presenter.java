/*
 * Loads the automatic bidding detail records one page at a time and hands each parsed page to the
 * view. A caller first calls initData with the number of requests it is about to start, and each
 * response then calls closeRefresh, which counts responses and closes the view's refresh indicator
 * only when that many have returned. The page number is stored here and sent with each request,
 * but this presenter never advances it itself: the view moves it with setPageNum and reads it with
 * getPageNum.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_AutomaticBidding_DetailsList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBiddingDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Fra_AutomaticBidding_DetailsList_Presenter extends MoneyManage_Fra_AutomaticBidding_DetailsList_Contract.Presenter {

    /**
     * Number of responses to wait for before the refresh indicator closes; set by initData and
     * compared against indexHttpMethod.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    /**
     * Page numbering starts at 1, and pageSize is fixed at 10 records per request.
     */
    private int page = 1;
    private int pageSize = 10;

    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * Closes the refresh indicator once all expected requests have returned.
     */
    public void closeRefresh() {
        // For example, after initData(2) the first response leaves the index at 1 and closes
        // nothing; the second brings it to 2, resets it to 0 and closes the indicator. With a
        // count of 0, the first response closes it at once.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestAutomaticBiddingDetailsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The request is a GET carrying only page and pageSize; the listener runs once per
        // response.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_AUTOMATIC_BIDDING_DETAILS,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // An empty body still counts as a finished request, so the indicator
                            // can close even when there is nothing to show.
                            if (request_bean.getData() == null) {
                                closeRefresh();
                                return;
                            }
                            // The data object is turned back into JSON text, and its "dataList"
                            // array is parsed into detail beans.
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            String dataList = jsonObject.getString("dataList");
                            List<MoneyManage_Bean_AutomaticBiddingDetails> automaticBiddings;
                            automaticBiddings = JSONArray.parseArray(dataList,MoneyManage_Bean_AutomaticBiddingDetails.class);

                            mView.setAutomaticBiddingDetailsData(automaticBiddings);
                        }
                        // Reached on success and on failure alike, so a failed request also counts
                        // toward closing the refresh indicator.
                        closeRefresh();
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void setPageNum(int page) {
        // The next call to requestAutomaticBiddingDetailsData sends this page number.
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return page;
    }
}
