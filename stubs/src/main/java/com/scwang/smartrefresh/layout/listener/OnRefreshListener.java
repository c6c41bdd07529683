/*
 * Stand-in for com.scwang.smartrefresh.layout's OnRefreshListener (the library is not served):
 * told when the layout starts a refresh (pull down or autoRefresh).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
