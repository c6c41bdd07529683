/*
 * Fetches one page of credit rights the user is transferring or has transferred from
 * CREDITED_DETAIL by POST, and hands the rows parsed from "dataList" to the view through
 * setOutData. The caller chooses the page with setPage before calling requestCreditOutData,
 * because nothing here moves it forward. Nothing is passed to the view when the request fails.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferOutFragment_Contract;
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
 * 描述：债权转让-债权转让中/已转让
 */
public class JsdChild_CreditRightsTransferOutFragment_Presenter extends JsdChild_CreditRightsTransferOutFragment_Contract.Presenter {

    private int page = 1;// 起始页
    /**
     * Fixed at 20 rows per request, and only the page number varies.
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

    @SuppressWarnings({"unused"})
    @Override public void requestCreditOutData() {
        // Page and pageSize go out together. With page 3 the server is asked for the third block
        // of 20 rows.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.CREDITED_DETAIL, params, new Common_ResultDataListener() {
            @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Re-parses the payload as JSON and reads the dataList array into
                    // CreditorTransferBean objects by field name.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CreditorTransferBean> creditorTransfer_beans = JSONArray.parseArray(jsonObject.get("dataList").toString(), CreditorTransferBean.class);
                    if (creditorTransfer_beans != null && creditorTransfer_beans.size() >= 0) {// 完成对本部分数据的对应获取
                        mView.setOutData(creditorTransfer_beans);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
