/*
 * Fetches pages of investment receipt records with a GET that always sends status "3" and a size
 * of "10". It keeps a running list of everything loaded so far next to the latest page. The view
 * sets the page through setPage and then calls requestData. An answer for page 1 starts the
 * running list over, and later answers add to it. getAllInvestReceive returns that list.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_InvestManagePartReceived_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestReceive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//投资-部分代收
public class UserInfo_Fragment_InvestManagePartReceived_Presenter extends UserInfo_Fragment_InvestManagePartReceived_Contract.Presenter {
    /**
     * The page sent by the next requestData; it starts at 1.
     */
    private int page = 1;
    /**
     * Records from the latest answer only; this may be null when the answer lacks dataList.
     */
    private List<UserInfo_Bean_InvestReceive> mUserInfo_Bean_InvestReceive;
    /**
     * Every record loaded since the last page-1 answer. It is returned by reference from
     * getAllInvestReceive.
     */
    private List<UserInfo_Bean_InvestReceive> mUserInfo_Bean_InvestReceiveAll = new ArrayList<>();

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
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_RECEIVING, getDataParams(), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // A failed call or missing data leaves both lists untouched and calls
                        // nothing on the view.
                        if (isSucc && request_bean != null && request_bean.getData() != null) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            mUserInfo_Bean_InvestReceive = JSONArray.parseArray(jsonObject.getString("dataList"), UserInfo_Bean_InvestReceive.class);
                            // The page is checked when the answer arrives, so a page-1 answer
                            // replaces earlier pages instead of adding to them.
                            if(page == 1){
                                mUserInfo_Bean_InvestReceiveAll.clear();
                            }
                            if(mUserInfo_Bean_InvestReceive!=null){
                                mUserInfo_Bean_InvestReceiveAll.addAll(mUserInfo_Bean_InvestReceive);
                            }
                            // The view receives only this page, which may be null, not the running
                            // list.
                            mView.setData(mUserInfo_Bean_InvestReceive);
                        }
                    }
                }
                , true, Common_HttpRequestMethod.GET);
    }

    //部分代收的请求参数
    private Map<String, Object> getDataParams() {
        // size and status go out as strings, while page goes out as an int. The status value is
        // the only thing here that picks which records come back.
        Map<String, Object> params = new HashMap<>();
        params.put("size", "10");
        params.put("page", page);
        params.put("status", "3");
        return params;
    }

    @Override
    public List<UserInfo_Bean_InvestReceive> getAllInvestReceive() {
        return mUserInfo_Bean_InvestReceiveAll;
    }

}
