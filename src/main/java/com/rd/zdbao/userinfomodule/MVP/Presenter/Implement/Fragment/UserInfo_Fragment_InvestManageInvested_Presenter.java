/*
 * Fetches pages of invested records with GET requests and keeps a running list of everything
 * loaded so far, next to the page just received. The request sends the current page and a size of
 * 20. An answer for page 1 starts the running list over, and later pages add to its end.
 * getUserHasInvestAll hands out that running list, while the view is given only each new page.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_InvestManageInvested_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_HasInvest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//投资-已投资
public class UserInfo_Fragment_InvestManageInvested_Presenter extends UserInfo_Fragment_InvestManageInvested_Contract.Presenter {
    /**
     * The page sent by the next requestData; setPage must change it before the call.
     */
    private int page = 1; //默认为1
    private int pageSize = 20;
    /**
     * Records from the latest answer only; this may be null when the answer has no dataList.
     */
    List<UserInfo_Bean_HasInvest> hasInvestList;

    /**
     * Every record loaded since the last page-1 answer. It is returned by reference, so callers
     * see later additions.
     */
    List<UserInfo_Bean_HasInvest> mHasInvestListAll = new ArrayList<>();

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void requestData() {
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_INVESTED, getRequestDataParams(), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // A failed call or empty data changes neither list and reaches the view
                        // with nothing.
                        if (isSucc && request_bean != null && request_bean.getData() != null) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            hasInvestList = JSONArray.parseArray(jsonObject.getString("dataList"), UserInfo_Bean_HasInvest.class);

                            // The page field is read when the answer arrives, not when the request
                            // was sent. A page-1 answer replaces the running list instead of
                            // adding to it.
                            if (page == 1) {
                                mHasInvestListAll.clear();
                            }
                            if (hasInvestList != null) {
                                mHasInvestListAll.addAll(hasInvestList);
                            }
                            // The view gets only this page's records, which may be null, and not
                            // the running list.
                            mView.setData(hasInvestList);
                        }
                    }
                }
                , true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getRequestDataParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        return params;
    }

    @Override
    public List<UserInfo_Bean_HasInvest> getUserHasInvestAll() {
        return mHasInvestListAll;
    }
}
