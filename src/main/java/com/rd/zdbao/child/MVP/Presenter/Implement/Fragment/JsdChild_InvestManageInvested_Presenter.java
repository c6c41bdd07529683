/*
 * Loads one page of the user's invested records from one of three endpoints, chosen by a
 * systemLevel number, and passes the parsed HasInvestBean rows to the view's setData. requestData
 * dispatches to requestData2, requestData3 or requestData4. These differ in endpoint, in whether
 * the rows sit under "list" or "dataList", and, for requestData4, in the boolean passed to
 * requestData. page is state shared by all three and is set with setPage before a request, while
 * size stays at 20.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_InvestManageInvested_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：投资管理-已投资
 */
public class JsdChild_InvestManageInvested_Presenter extends JsdChild_InvestManageInvested_Contract.Presenter {

    private int page = 1;// 起始页
    /**
     * Sent as the "size" key, not "pageSize", by each of the three requests.
     */
    private int pageSize = 20;// 需要加载的数据条数

    // 本层引用
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override public void setPage(int page) {
        this.page = page;
    }

    @Override public int getPage() {
        return page;
    }

    /**
     * Only levels 2, 3 and 4 are handled. Any other value sends no request, and the view receives
     * nothing.
     */
    @Override public void requestData(int systemLevel) {
        // 按系统级别请求对应的接口
        switch (systemLevel){
            case 4:
                requestData4();
                break;
            case 3:
                requestData3();
                break;
            case 2:
                requestData2();
                break;
        }
    }

    private void requestData2() {
        // Page and size together pick the block of rows. With page 3 and size 20 the request asks
        // for rows 41 to 60.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("size", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LIST_2, params,
                new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // Level 2 reads its rows from the "list" field, while levels 3 and 4 read
                    // "dataList".
                    List<HasInvestBean> hasInvestList=JSONArray.parseArray(jsonObject.get("list")
                            .toString(),HasInvestBean.class);
                    if (hasInvestList != null && hasInvestList.size() >= 0) {//完成对本部分数据的对应获取
                        mView.setData(hasInvestList);
                    }
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestData3() {
        // Same parameters as level 2. Only the endpoint and the response field differ.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("size", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LIST_3, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            // The rows for this level come from "dataList" and are mapped onto
                            // HasInvestBean by field name.
                            List<HasInvestBean> hasInvestList=JSONArray.parseArray(jsonObject.get("dataList")
                                    .toString(),HasInvestBean.class);
                            if (hasInvestList != null && hasInvestList.size() >= 0) {//完成对本部分数据的对应获取
                                mView.setData(hasInvestList);
                            }
                        }
                    }
                },true, Common_HttpRequestMethod.POST);
    }

    private void requestData4() {
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("size", pageSize);
        // Matches level 3 apart from the endpoint and the third argument to requestData, which is
        // false here and true in the other two requests.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LIST_4, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            List<HasInvestBean> hasInvestList=JSONArray.parseArray(jsonObject.get("dataList")
                                    .toString(),HasInvestBean.class);
                            if (hasInvestList != null && hasInvestList.size() >= 0) {//完成对本部分数据的对应获取
                                mView.setData(hasInvestList);
                            }
                        }
                    }
                },false, Common_HttpRequestMethod.POST);
    }
}
