/*
 * Loads one page of draw records. The page field, set by the view through setPage, is sent as the
 * only parameter, and the array under the data's list key is parsed into DrawRecordBean objects
 * for the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_DrawRecord_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.DrawRecordBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_DrawRecord_Presenter extends JsdChild_DrawRecord_Contract.Presenter {
    boolean isExit;
    /**
     * Starts at 1, so the first request asks for page 1; this presenter never changes it itself,
     * so paging is done by the caller through setPage.
     */
    private int page = 1;

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    public JsdChild_DrawRecord_Presenter() {
        this.common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void requestDrawRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.DRAW_RECORD_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {

                    // The data is parsed as an object and its list field is parsed again as an
                    // array; the view receives only this page's records, not a merged list.
                    List<DrawRecordBean> recordBeans =
                            JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),
                                    DrawRecordBean.class);
                    mView.setRecordList(recordBeans);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
