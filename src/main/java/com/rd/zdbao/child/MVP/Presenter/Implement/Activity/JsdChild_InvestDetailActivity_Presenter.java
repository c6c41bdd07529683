/*
 * Shows one investment tender: its detail and its paged list of repayments, fetched from the
 * endpoint for the given system level (2, 3 or 4). The caller first supplies `tenderId` (and
 * `borrowId` for level 2) plus a page through setters. It then calls `requestHasInvestDetail`
 * and/or `requestHasInvestReturnList`, which read those fields when building parameters. Level 2
 * responses use snake_case keys and are mapped field by field into `TenderDetailBean` or
 * `HasInvestRetunListBean`. Levels 3 and 4 deserialize directly. Results reach the view through
 * `setDetailData` and `setReturnListData`, and only on success.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestDetailActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestRetunListBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.TenderDetailBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_InvestDetailActivity_Presenter extends JsdChild_InvestDetailActivity_Contract.Presenter {
    /**
     * Page number sent with the repayment list requests. It changes only through `setPage`.
     */
    private int page = 1;
    /**
     * Sent under the key "size", not "pageSize", at every level.
     */
    private int pageSize = 20;
    /**
     * Used only by the level 2 repayment list request.
     */
    private String borrowId;
    /**
     * Must be set before either request; otherwise a null id is put into the parameters.
     */
    private String tenderId;
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    public JsdChild_InvestDetailActivity_Presenter() {
        common_base_httpRequest_interface=new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void setPage(int page) {
        this.page=page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void requestHasInvestDetail(int systemLevel) {
        // Levels outside 2–4 fall through the switch and send nothing.
        switch (systemLevel) {
            case 2:
                requestHasInvestDetail2();
                break;
            case 3:
                requestHasInvestDetail3();
                break;
            case 4:
                requestHasInvestDetail4();
                break;
        }
    }

    private void requestHasInvestDetail2(){
        Map<String, Object> params=new HashMap<>();
        // Level 2 names the tender id parameter "tid", while levels 3 and 4 use "tenderId".
        params.put("tid",tenderId);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_TENDER_DETAIL_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
               if (isSucc){
                   // Level 2 wraps the record in a "borrowTender" object, and its keys do not
                   // match the bean, so each field is copied by hand.
                   JSONObject jsonObject=JSONObject.parseObject(JSONObject.parseObject(request_bean.getData().toString()).getString("borrowTender"));
                   TenderDetailBean mTenderDetailBean=new TenderDetailBean();
                   mTenderDetailBean.setBorrowName(jsonObject.getString("name"));
                   // Borrow-level fields and tender-level fields come from the same flat object.
                   // Those for the tender go into the nested `Tender` obtained below.
                   mTenderDetailBean.setBorrowType(jsonObject.getIntValue("type"));
                   mTenderDetailBean.setBorrowTypeName(jsonObject.getString("typeStr"));
                   mTenderDetailBean.setBorrowUserName(jsonObject.getString("username"));
                   mTenderDetailBean.setScales(jsonObject.getDoubleValue("borrow_scal"));
                   mTenderDetailBean.setId(jsonObject.getString("borrow_id"));
                   mTenderDetailBean.setTenderTypeStr(jsonObject.getString("isTenderClient"));
                   // The `Tender` instance is taken from the new bean and filled in place, then
                   // stored back with `setTender`.
                   TenderDetailBean.Tender tender=mTenderDetailBean.getTender();
                   // The raw "addtime" string is converted by `DateUtils.secondtimeDate` before
                   // being stored.
                   tender.setAddTime(DateUtils.secondtimeDate(jsonObject.getString("addtime")));
                   tender.setId(jsonObject.getString("id"));
                   tender.setInterest(jsonObject.getDoubleValue("interest"));
                   tender.setMoney(jsonObject.getDoubleValue("money"));
                   tender.setStatus(jsonObject.getIntValue("status"));
                   // The "is_auto_tender" value becomes the tender type. fastjson's `getIntValue`
                   // gives 0 if the key is absent.
                   tender.setTenderType(jsonObject.getIntValue("is_auto_tender"));
                   mTenderDetailBean.setTender(tender);
                   mView.setDetailData(mTenderDetailBean);
               }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestHasInvestDetail3(){
        Map<String, Object> params=new HashMap<>();
        params.put("tenderId",tenderId);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_TENDER_DETAIL_3, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // Levels 3 and 4 send keys that match `TenderDetailBean`, so the whole
                    // response maps in one call.
                    TenderDetailBean mTenderDetailBean=JSONObject.parseObject(request_bean.getData().toString(),TenderDetailBean.class);
                    mView.setDetailData(mTenderDetailBean);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestHasInvestDetail4(){
        Map<String, Object> params=new HashMap<>();
        params.put("tenderId",tenderId);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_TENDER_DETAIL_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    TenderDetailBean mTenderDetailBean=JSONObject.parseObject(request_bean.getData().toString(),TenderDetailBean.class);
                    mView.setDetailData(mTenderDetailBean);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestHasInvestReturnList(int systemLevel) {
        // Same level dispatch as the detail request. The two requests are independent and can be
        // issued in either order.
        switch (systemLevel) {
            case 2:
                requestHasInvestReturnList2();
                break;
            case 3:
                requestHasInvestReturnList3();
                break;
            case 4:
                requestHasInvestReturnList4();
                break;
        }
    }

    private void requestHasInvestReturnList2() {
        Map<String, Object> params=new HashMap<>();
        params.put("tenderId",tenderId);
        params.put("page",page);
        params.put("size",pageSize);
        // Level 2 is the only level that also sends the borrow id.
        params.put("borrowId",borrowId);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    JSONObject json = JSONObject.parseObject(request_bean.getData().toString());
                    List<HasInvestRetunListBean> hasInvestRetunList=new ArrayList<>();
                    // The repayment entries are under "collectionList". Each is copied into a new
                    // bean by hand because the keys are snake_case.
                    JSONArray dataList = JSONArray.parseArray(json.get("collectionList").toString());
                    int size = dataList.size();
                    // An empty array produces an empty list, which is still passed to the view.
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = dataList.getJSONObject(i);
                        HasInvestRetunListBean bean = new HasInvestRetunListBean();
                        bean.setPage(jsonObject.getIntValue("page"));
                        bean.setSize(jsonObject.getIntValue("size"));
                        bean.setStatus(jsonObject.getIntValue("status"));
                        bean.setRepaymentAccount(jsonObject.getDoubleValue("repay_yesaccount"));
                        // "repay_time" is converted with `DateUtils.secondtimeDate`, whereas
                        // "repay_yestime" just below is kept as the raw long.
                        bean.setRepaymentTime(DateUtils.secondtimeDate(jsonObject.getString("repay_time")));
                        bean.setRepaymentYesTime(jsonObject.getLongValue("repay_yestime"));
                        hasInvestRetunList.add(bean);
                    }
                    mView.setReturnListData(hasInvestRetunList);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestHasInvestReturnList3() {
        Map<String, Object> params=new HashMap<>();
        params.put("tenderId",tenderId);
        params.put("page",page);
        params.put("size",pageSize);
        // Levels 3 and 4 send a fixed status of "-99" with every repayment list request.
        params.put("status","-99");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_3, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // Entries under "dataList" map straight onto `HasInvestRetunListBean`. The
                    // list is passed on without a null or size check.
                    List<HasInvestRetunListBean> hasInvestRetunList =JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).get("dataList").toString(),HasInvestRetunListBean.class);
                    mView.setReturnListData(hasInvestRetunList);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestHasInvestReturnList4() {
        Map<String, Object> params=new HashMap<>();
        params.put("tenderId",tenderId);
        params.put("page",page);
        params.put("size",pageSize);
        params.put("status","-99");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_TENDER_DETAIL_COLLECTION_LIST_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // Same parsing as level 3; only the endpoint differs.
                    List<HasInvestRetunListBean> hasInvestRetunList =JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).get("dataList").toString(),HasInvestRetunListBean.class);
                    mView.setReturnListData(hasInvestRetunList);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }



    @Override
    public void setTenderId(String tenderId) {
        // Stores the id only; no request is sent until one of the request methods is called.
        this.tenderId=tenderId;
    }

    @Override
    public void setBorrowId(String borrowId) {
        // Read only by `requestHasInvestReturnList2`; levels 3 and 4 ignore it.
        this.borrowId=borrowId;
    }
}
