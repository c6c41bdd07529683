/*
 * Callback that receives the AgentWeb instance once it exists, before any address is loaded.
 */
package com.rd.zdbao.commonmodule.Lintener;

import com.just.agentweb.AgentWeb;

/**
 * 类的用途：Common_Fra_BaseAgentWeb 的网页控件创建完成回调（在加载地址之前回调，可在此添加js接口）
 */
public interface Common_Fra_BaseAgentWebLoadFinishListener {
    void onLoadFinishListener(AgentWeb mAgentWeb);
}
