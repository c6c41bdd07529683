/*
 * Stand-in for com.scwang.smartrefresh.layout's RefreshLayout interface (the library is not
 * served): what a pull-to-refresh layout offers its callers and listeners. SmartRefreshLayout
 * implements it and hands itself to OnRefreshListener / OnLoadmoreListener.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Starts a refresh as if the user had pulled down; false when one cannot start now. */
    boolean autoRefresh();

    /** Starts a load-more as if the user had pulled up; false when one cannot start now. */
    boolean autoLoadmore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
