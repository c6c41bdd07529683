/*
 * Fetches one page of purchased credit rights from BUY_CREDITED_DETAIL by POST and passes the rows
 * parsed from the response's "dataList" field to the view through setInData. The page is set from
 * outside with setPage before requestCreditInData runs, because the presenter never advances it
 * itself. A failed request passes nothing to the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferInFragment_Contract;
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
 * 描述：债权转让-购入债权
 */
public class JsdChild_CreditRightsTransferInFragment_Presenter extends JsdChild_CreditRightsTransferInFragment_Contract.Presenter {

    private int page = 1;// 起始页
    /**
     * Fixed at 20 rows, so only the page number changes between requests.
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

    @Override public void requestCreditInData() {

        // Sends the current page and size. For example, setPage(2) makes the next request ask for
        // rows 21 to 40.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.BUY_CREDITED_DETAIL, params, new Common_ResultDataListener() {
            @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if (isSucc) {
                    // The data payload is turned back into text and parsed again, and its dataList
                    // array is mapped onto CreditorTransferBean by field name.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CreditorTransferBean> creditorTransfer_beans = JSONArray.parseArray(jsonObject.get("dataList").toString(), CreditorTransferBean.class);
                    if (creditorTransfer_beans != null && creditorTransfer_beans.size() >= 0) {// 完成对本部分数据的对应获取
                        mView.setInData(creditorTransfer_beans);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
