/*
 * Stand-in for com.scwang.smartrefresh.layout's OnLoadmoreListener (the library is not served):
 * told when the layout starts loading more (pull up at the end of the content).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
