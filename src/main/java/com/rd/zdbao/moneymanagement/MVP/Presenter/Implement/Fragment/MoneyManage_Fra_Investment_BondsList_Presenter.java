/*
 * Loads one page of bond listings from the credit index endpoint and hands the bonds, the
 * creditAble flag and a tender count to the view. The current page number is kept here: callers
 * set it with setPageNum before requestBondsData and read it back with getPageNum. The page size
 * stays at 10. Each reply reaches closeRefresh once, counting toward the total set by initData.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_BondsList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Bonds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Fra_Investment_BondsList_Presenter extends MoneyManage_Fra_Investment_BondsList_Contract.Presenter {

    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * Counts finished requests, and when the count set by initData is reached it closes the view's
     * refresh and resets to 0.
     */
    public void closeRefresh() {
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    {
        // Created at construction, so requestBondsData works without onStart doing anything.
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    //分页参数
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onStart() {

    }

    private Map<String, Object> getBondsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size is sent under the key paramInt, not pageSize.
        params.put("paramInt", pageSize);
        params.put("type", "200");
        return params;
    }

    @Override
    public void requestBondsData() {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_CREDIT_INDEX, getBondsParams(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The early return keeps closeRefresh from running twice for this reply.
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // The bond array sits two levels down: data.caList is parsed as an object, and
                    // its dataList string is then parsed into beans.
                    List<MoneyManage_Bean_Bonds> moneyManageBeanBonds = JSONArray.parseArray(JSONObject.parseObject(jsonObject.getString("caList")).getString("dataList"), MoneyManage_Bean_Bonds.class);
                    String creditAble = jsonObject.getString("creditAble");
                    // Defaults to "20" only when the key is absent; a key that is present with a
                    // null value gives null.
                    String tenderCount = "20";
                    if (jsonObject.containsKey("tenderCount")) {
                        tenderCount = jsonObject.getString("tenderCount");
                    }
                    // Boolean.parseBoolean gives false for a missing creditAble (null) or for any
                    // text other than true, ignoring case.
                    mView.setMoneyManageProductData(moneyManageBeanBonds, Boolean.parseBoolean(creditAble),tenderCount);
                }
                // Failed requests reach here too, so the refresh is released in every case.
                closeRefresh();
            }

        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void setPageNum(int pageNum) {
        this.page = pageNum;
    }

    @Override
    public int getPageNum() {
        return this.page;
    }
}
