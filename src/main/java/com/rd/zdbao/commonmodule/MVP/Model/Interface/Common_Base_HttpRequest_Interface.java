package com.rd.zdbao.commonmodule.MVP.Model.Interface;

import android.content.Context;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;

import java.util.Map;

/**
 * 类的用途：HTTP请求接口
 */
public interface Common_Base_HttpRequest_Interface {
    /**
     * 请求数据
     *
     * @param context       上下文
     * @param url           请求地址
     * @param params        请求参数
     * @param listener      结果回调（主线程）
     * @param isShowLoading 是否显示加载框
     * @param method        GET/POST
     */
    void requestData(Context context, String url, Map<String, ?> params, Common_ResultDataListener listener, boolean isShowLoading, Common_HttpRequestMethod method);
}
