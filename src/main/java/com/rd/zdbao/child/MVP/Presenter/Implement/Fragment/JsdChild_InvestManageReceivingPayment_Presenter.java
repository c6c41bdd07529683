/*
 * Loads one page of receivable investment records and hands the parsed list to the view.
 * requestData picks one of three POST endpoints from an integer level. Each request sends the
 * shared page number, a fixed size of 20 and status "0". On success the response data is reparsed
 * as JSON, and its array is mapped to InvestReceiveBean objects and passed to mView.setData. The
 * page field is state shared with the caller: setPage must be called before requestData for a
 * different page to be fetched.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_InvestManageReceivingPayment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.InvestReceiveBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_InvestManageReceivingPayment_Presenter
        extends JsdChild_InvestManageReceivingPayment_Contract.Presenter {

    /**
     * Starts at 1 and is assigned only in setPage; every request variant reads it when building
     * its parameters.
     */
    private int page=1;
    /**
     * Sent as "size" with every request; nothing in this class changes it.
     */
    private int pageSize=20;

    /**
     * Each presenter creates its own request helper, and all three request variants go through it.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void setPage(int page) {
        this.page=page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void requestData( int systemLevel) {

        // A level other than 2, 3 or 4 matches no case, so no request is sent and the view keeps
        // its current data.
        switch (systemLevel){
            case  2:
                requestData2();
                break;
            case  3:
                requestData3();
                break;
            case  4:
                requestData4();
                break;
        }

    }

    /**
     * Level-2 variant: the parameters are identical across levels, and only the path and the
     * response key differ.
     */
    private void requestData2() {
        Map<String, Object> params=new HashMap<>();
        params.put("page", page);
        params.put("size",pageSize);
        params.put("status", "0");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_COLLECTION_LIST_2, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // When isSucc is false the callback does nothing, so msg is never shown
                        // and the view is left unchanged.
                        if (isSucc) {
                            // Level 2 reads the array under "list", while levels 3 and 4 read
                            // "dataList", so the key must match the endpoint used. A missing key
                            // makes get return null, and the following toString call then fails.
                            List<InvestReceiveBean> investReceiveList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).get("list").toString(), InvestReceiveBean.class);

                            if (investReceiveList != null && investReceiveList.size() >= 0) {
                                mView.setData( investReceiveList);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same parameters as level 2, posted to the level-3 path, with the array read from "dataList".
     */
    private void requestData3() {
        Map<String, Object> params=new HashMap<>();
        params.put("page", page);
        params.put("size",pageSize);
        params.put("status", "0");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_COLLECTION_LIST_3, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<InvestReceiveBean> investReceiveList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).get("dataList").toString(), InvestReceiveBean.class);

                            if (investReceiveList != null && investReceiveList.size() >= 0) {
                                mView.setData( investReceiveList);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Identical to the level-3 variant apart from the level-4 path.
     */
    private void requestData4() {
        Map<String, Object> params=new HashMap<>();
        params.put("page", page);
        params.put("size",pageSize);
        params.put("status", "0");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_COLLECTION_LIST_4, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<InvestReceiveBean> investReceiveList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).get("dataList").toString(), InvestReceiveBean.class);

                            if (investReceiveList != null && investReceiveList.size() >= 0) {
                                mView.setData( investReceiveList);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }
}
