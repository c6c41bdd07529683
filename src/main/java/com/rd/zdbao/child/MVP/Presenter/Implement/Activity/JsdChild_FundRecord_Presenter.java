/*
 * Loads a paged list of fund records and, for levels 3 and 4, the list of record types used to
 * filter it. State lives in the presenter: the current page, the selected type and a cached type
 * list. The view sets page and type through setters before calling `requestFundRecord`. On page 1,
 * if no types are cached yet, the type request is sent alongside the record request. The two are
 * not chained, so either callback may arrive first. Results go to the view through `setRecordList`
 * and `setRecordTypeList`.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_FundRecord_Contract;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_FundRecord_Presenter extends JsdChild_FundRecord_Contract.Presenter {
    /**
     * The current page number, controlled by the caller through `setPage`. Nothing here advances
     * it after a response.
     */
    private int page = 1;
    /**
     * Page size sent with the level 3 and 4 record requests; level 2 does not send it.
     */
    private int pageSize = 20;
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    /**
     * Filter sent as "type" with level 3 and 4 requests. The default "fund" matches the value
     * given to the synthetic first entry of the type list, so the initial load and that entry
     * request the same records.
     */
    private String selectType="fund";
    /**
     * Cached type list. It stays null until a type request succeeds with a non-empty array; while
     * it is null or empty, each page-1 request asks for it again.
     */
    private List<Common_FundRecordTypeBean> fundRecordTypeBeans;
    public JsdChild_FundRecord_Presenter(){
        super();
        common_base_httpRequest_interface=new Common_Base_HttpRequest_Implement();
    }



    @Override
    public void requestFundRecord(int systemLevel) {
        switch (systemLevel) {
            case 2:
                requestFundRecord2();
                break;
            case 3:
                // Types are fetched only on the first page and only while the cache is empty. For
                // example, `setPage(1)` on a fresh presenter triggers both requests, whereas
                // `setPage(2)` triggers only the record request.
                if (1==page){
                    if (fundRecordTypeBeans==null||fundRecordTypeBeans.size()<=0){
                        requestFundType3();
                    }
                }
                // Sent immediately, without waiting for the type list, using whatever `selectType`
                // currently holds.
                requestFundRecord3();
                break;
            case 4:
                if (1==page){
                    if (fundRecordTypeBeans==null||fundRecordTypeBeans.size()<=0){
                        requestFundType4();
                    }
                }
                requestFundRecord4();
                break;
        }
    }

    @Override
    public void setPage(int page) {
        // Callers reset this to 1 for a refresh or raise it to load more. The value is read when
        // the next request is built.
        this.page=page;
    }

    @Override
    public int getPage() {
        return page;
    }

    private void requestFundRecord2(){
        Map<String , Object> params = new HashMap<>();
        // Level 2 sends only the page number, so type selection has no effect at this level.
        params.put("page",page);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    JSONObject dataJson= JSONObject.parseObject(request_bean.getData().toString());
                    List<Common_FundRecordBean> fundRecordBeans=new ArrayList<>();
                    // If the response has no "list" key, the view receives the empty list created
                    // above instead of null.
                    if (dataJson.containsKey("list")){
                        fundRecordBeans=JSONObject.parseArray(dataJson.getString("list"),Common_FundRecordBean.class);
                    }
                    mView.setRecordList(fundRecordBeans);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * 获取资金记录 类型
     */
    private void requestFundType3(){
        Map<String , Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_TYPE_3, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // At level 3 the data itself is the JSON array of types, unlike level 4 where
                    // the array is nested.
                    fundRecordTypeBeans=JSONObject.parseArray(request_bean.getData().toString(),Common_FundRecordTypeBean.class);
                    if (fundRecordTypeBeans!=null&&fundRecordTypeBeans.size()>0){
                        // Prepends a checked "全部类型" entry whose value is "fund", so index 0 of the
                        // list the view gets always selects every type.
                        Common_FundRecordTypeBean firstBean=new Common_FundRecordTypeBean();
                        firstBean.setName("全部类型");
                        firstBean.setValue("fund");
                        firstBean.setCheck(true);
                        // The cached list is modified in place. Because a non-empty cache
                        // suppresses further type requests, the entry is added only once per
                        // successful fetch.
                        fundRecordTypeBeans.add(0,firstBean);
                        mView.setRecordTypeList(fundRecordTypeBeans);
                    }
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void setSelectType(String selectType) {
        // Takes effect on the next record request; nothing is re-requested here.
        this.selectType=selectType;
    }

    private void requestFundRecord3(){
        Map<String , Object> params = new HashMap<>();
        params.put("page",page);
        params.put("pageSize",pageSize);
        // The type value comes from the chosen `Common_FundRecordTypeBean`'s value, or "fund" for
        // the synthetic first entry.
        params.put("type",selectType);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_3, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // Records are nested under "dataList" in the response data.
                    List<Common_FundRecordBean> fundRecordBeans=JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("dataList"),Common_FundRecordBean.class);
                    // The list is passed on whenever parsing returned non-null, including when it
                    // is empty, so the view can tell that a page had no records.
                    if (fundRecordBeans!=null&&fundRecordBeans.size()>=0){
                        mView.setRecordList(fundRecordBeans);
                    }
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * 获取资金记录 类型
     */
    private void requestFundType4(){
        Map<String , Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_TYPE_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                    // At level 4 the types are nested under "accountTypeList" rather than forming
                    // the whole data.
                    fundRecordTypeBeans=JSONObject.parseArray(jsonObject.getString("accountTypeList"),Common_FundRecordTypeBean.class);
                    if (fundRecordTypeBeans!=null&&fundRecordTypeBeans.size()>0){
                        Common_FundRecordTypeBean firstBean=new Common_FundRecordTypeBean();
                        firstBean.setName("全部类型");
                        firstBean.setValue("fund");
                        firstBean.setCheck(true);
                        fundRecordTypeBeans.add(0,firstBean);
                        mView.setRecordTypeList(fundRecordTypeBeans);
                    }
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestFundRecord4(){
        Map<String , Object> params = new HashMap<>();
        params.put("page",page);
        params.put("pageSize",pageSize);
        // Parameters match level 3; only the endpoint differs.
        params.put("type",selectType);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_INVEST_LOG_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    List<Common_FundRecordBean> fundRecordBeans=JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("dataList"),Common_FundRecordBean.class);
                    if (fundRecordBeans!=null&&fundRecordBeans.size()>=0){
                        mView.setRecordList(fundRecordBeans);
                    }
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }
}
