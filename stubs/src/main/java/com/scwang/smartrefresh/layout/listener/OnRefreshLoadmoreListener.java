/*
 * Stand-in for com.scwang.smartrefresh.layout's OnRefreshLoadmoreListener (the library is not
 * served): one listener for both the refresh and the load-more of a layout.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
