/*
 * Loads one page of product rows for a list tab identified by a type string and gives them to the
 * view. Type "200" uses the credit endpoint, and every other type uses the invest list endpoint.
 * Either way, the "dataList" array is parsed into beans and each bean is tagged with a view type
 * for the RecyclerView. The server "currentTime" is forwarded when present, and then the list is
 * delivered. The caller sets the page with setPage before calling requestData.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_InvestmentTenderCreditList_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Product_Bean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_InvestmentTenderCreditList_Presenter
        extends JsdChild_InvestmentTenderCreditList_Contract.Presenter {

    private int page=1;
    /**
     * Fixed at 10 and sent as "size"; there is no setter.
     */
    private int pageSize=10;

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
    public void requestData(final String type) {

        Map<String, Object> params=new HashMap<>();
        params.put("page", page);
        params.put("size",pageSize);
        params.put("type", type);

        String url;
        // Only the exact string "200" selects CREDIT_INDEX_4; any other value, including an
        // unknown one, falls through to INVEST_LIST. A null type throws here before any request is
        // made.
        if(type.equals("200")){
            url=Common_HttpPath.CREDIT_INDEX_4;
        }else{
            url=Common_HttpPath.INVEST_LIST;
        }

        common_base_httpRequest_interface.requestData(context, url, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            JSONObject json = JSONObject.parseObject(request_bean.getData().toString());
                            // Both endpoints are read through the same "dataList" key.
                            List<JsdChild_Product_Bean> jsdChildProductBeanList = JSONArray.parseArray(json.get("dataList").toString(), JsdChild_Product_Bean.class);

                            //设置RecycleView的类型
                            if (type.equals("200")) {
                                // Rows from type "200" get view type 1 and all others get 0, so
                                // every row in one response shares a single type.
                                for (int i = 0; i < jsdChildProductBeanList.size(); i++) {
                                    jsdChildProductBeanList.get(i).setViewType(1);
                                }
                            } else {
                                for (int i = 0; i < jsdChildProductBeanList.size(); i++) {
                                    jsdChildProductBeanList.get(i).setViewType(0);
                                }
                            }
                            // The time is passed only when the key exists, and always before
                            // setData, so the view already has it when the rows arrive.
                            if (json.containsKey("currentTime")) {
                                long currentTime=json.getLong("currentTime");
                                mView.setCurrentTime(currentTime);
                            }
                            mView.setData(jsdChildProductBeanList);
                        }
                    }
                }, false, Common_HttpRequestMethod.POST);
    }
}
