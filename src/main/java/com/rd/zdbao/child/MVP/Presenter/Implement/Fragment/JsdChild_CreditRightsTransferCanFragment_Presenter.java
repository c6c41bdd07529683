/*
 * Loads one page of transferable credit-right rows from one of two endpoints, chosen by a type
 * label, and hands the rows parsed from the response's "dataList" array to the view as
 * CreditorTransferBean objects. initData and closeRefresh share a counter, so the view's refresh
 * indicator closes only after countHttpMethod responses have arrived. initData must therefore set
 * that count before the requests go out. Each handled outcome (failure, empty payload, parsed
 * rows) calls closeRefresh exactly once.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferCanFragment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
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
 * 描述：债权转让-可转让
 */
public class JsdChild_CreditRightsTransferCanFragment_Presenter extends JsdChild_CreditRightsTransferCanFragment_Contract.Presenter {

    /**
     * countHttpMethod is how many responses must come back before refresh closes, and
     * indexHttpMethod counts those seen so far in the current round.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;
    private int page = 1;// 起始页
    private int pageSize = 10;// 需要加载的数据条数

    // 本层引用
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        // Restarting the count at zero keeps responses left over from an earlier round from
        // closing this round's refresh too early.
        indexHttpMethod = 0;
    }

    /**
     * Counts one finished response. With countHttpMethod 2, the first call moves the index to 1
     * and does nothing more. The second reaches 2, resets the index to 0 and closes the view's
     * refresh. With a count of 0 or 1, every call closes refresh.
     */
    public void closeRefresh() {
        indexHttpMethod ++;
        if(indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override public void onStart() {}

    @Override public void setPage(int page) {
        this.page = page;
    }

    @Override public int getPage() {
        return page;
    }

    @SuppressWarnings({"unused"})
    @Override public void requestCreditInData(String type) {
        // Sends the page set through setPage, with the page size fixed at 10 for this list.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);

        // The tender endpoint is the default, so a type matching neither label still loads it.
        // Labels are matched by substring, and the first check wins if a type contains both.
        String url = Common_HttpPath.MAY_SWING_OUT_TENDER_4;
        if(type.contains("原投资可转出")) {
            url = Common_HttpPath.MAY_SWING_OUT_TENDER_4;
        } else if(type.contains("购入债权再转出")) {
            url = Common_HttpPath.MAY_SWING_OUT_CREDIT_4;
        }

        mCommonBaseHttpRequestInterface.requestData(context, url, params, new Common_ResultDataListener() {
            @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if (isSucc) {

                    // With no payload there is nothing to parse, but the response still has to be
                    // counted so the refresh can close.
                    if (request_bean.getData() == null) {
                        closeRefresh();
                        return;
                    }

                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CreditorTransferBean> creditorTransfer_beans = JSONArray.parseArray(jsonObject.get("dataList").toString(), CreditorTransferBean.class);
                    if (creditorTransfer_beans != null && creditorTransfer_beans.size() >= 0) {// 完成对本部分数据的对应获取
                        mView.setInData(creditorTransfer_beans);
                    }

                }
                // Reached both on failure and after a successful parse, so every handled response
                // moves the counter once.
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
