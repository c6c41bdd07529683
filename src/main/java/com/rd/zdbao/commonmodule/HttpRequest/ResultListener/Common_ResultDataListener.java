package com.rd.zdbao.commonmodule.HttpRequest.ResultListener;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;

/**
 * 类的用途：HTTP请求结果回调（带服务端返回的数据）
 */
public interface Common_ResultDataListener {
    /**
     * @param isSucc       服务端返回成功（code 为 1）
     * @param msg          服务端返回的提示信息
     * @param request_bean 服务端返回的数据，请求失败时也不为 null
     */
    void onResult(boolean isSucc, String msg, Common_RequestBean request_bean);
}
