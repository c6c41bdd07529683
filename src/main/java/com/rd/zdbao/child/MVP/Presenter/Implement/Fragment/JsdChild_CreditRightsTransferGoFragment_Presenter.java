package com.rd.zdbao.child.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferGoFragment_Contract;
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
 * 描述：债权转让-转让中
 */
public class JsdChild_CreditRightsTransferGoFragment_Presenter extends JsdChild_CreditRightsTransferGoFragment_Contract.Presenter {

    /**
     * countHttpMethod is how many requests must report back before the refresh is closed.
     * indexHttpMethod counts how many have reported so far.
     */
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;
    private int page = 1;// 起始页
    private int pageSize = 10;// 需要加载的数据条数

    // 本层引用
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    /**
     * Call this before starting a batch of requests. It records how many will report back and
     * restarts the count at 0.
     */
    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * Each finished request counts once. The view's refresh closes and the count resets when the
     * count reaches countHttpMethod.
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

    /**
     * Requests one page of the credit rights being transferred (SWING_OUT_4). The list reaches
     * setInData only on success with data; the refresh is closed either way.
     */
    @Override public void requestCreditInData() {
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("pageSize", pageSize);

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.SWING_OUT_4, params, new Common_ResultDataListener() {
            @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CreditorTransferBean> creditorTransfer_beans = JSONArray.parseArray(jsonObject.getString("dataList"), CreditorTransferBean.class);
                    if (creditorTransfer_beans != null) {// 完成对本部分数据的对应获取
                        mView.setInData(creditorTransfer_beans);
                    }
                }
                // Runs after a failed or empty answer too, so the refresh is always closed.
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
