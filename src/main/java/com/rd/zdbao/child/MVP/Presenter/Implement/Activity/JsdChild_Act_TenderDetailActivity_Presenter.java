/*
 * Loads one loan's detail for the detail screen. It sends a single GET carrying the id and passes
 * the parsed bean to the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_TenderDetailActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe project详情页面Presenter实现类
 */

public class JsdChild_Act_TenderDetailActivity_Presenter extends JsdChild_Act_TenderDetailActivity_Contract.Presenter {
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    @Override
    public void onStart() {
    }

    @Override
    public void requestTenderDetail(String tenderId) {
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.INVEST_BORROW_DETAIL_4,
                getTenderDetail(tenderId), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // A failed call or empty data leaves the view unchanged.
                        if (isSucc) {
                            if (request_bean != null && request_bean.getData() != null) {
                                // The response data is an object that wraps the detail under the
                                // key borrow. Only that field is parsed into the bean; sibling
                                // fields are ignored.
                                JSONObject sDMainJsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                JsdChild_Bean_TenderDetail detailBean = JSONObject.parseObject(sDMainJsonObject.getString("borrow"), JsdChild_Bean_TenderDetail.class);
                                mView.setDetailData(detailBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 作用：获取project详情的请求参数
     *
     * @param tenderId
     * @return
     */
    private Map<String, Object> getTenderDetail(String tenderId) {
        Map<String, Object> params = new HashMap<>();
        // The detail endpoint receives the loan id under the key id.
        params.put("id", tenderId);
        return params;
    }
}
