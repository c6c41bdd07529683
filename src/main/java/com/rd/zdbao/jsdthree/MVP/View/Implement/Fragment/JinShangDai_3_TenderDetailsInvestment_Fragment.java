/*
 * Shows the paged list of investment records for one tender inside a pull-to-refresh list. The
 * tender id arrives through the fragment arguments, init() sets up the list and fetches page 1,
 * and the pull-down and load-more gestures fetch again through requestData. requestData posts the
 * page, size and id, then merges the parsed records into listProBean and pushes them to the
 * adapter. The page field is shared by every path: refresh resets it to 1, load-more raises it
 * first, and a failed load-more lowers it back. An EventBus message also reloads page 1; the
 * fragment registers on resume and unregisters on destroy.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdthree.Adapter.JinShangDai_3_TenderDetailsInvestList_Adapter;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseNoToolbarFragment;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Invest_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.EventBus.JinShangDai_3_TenderList_TenderDetails_EventBus;
import com.rd.zdbao.jsdthree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:标的详细-投资
 */
public class JinShangDai_3_TenderDetailsInvestment_Fragment extends JinShangDai_3_Module_BaseNoToolbarFragment {
    private SmartRefreshLayout mSmartRefreshLayout;
    RelativeLayout lyPullRecy;
    private EmptyRecyclerView mEmptyRecyclerView;
    private JinShangDai_3_TenderDetailsInvestList_Adapter productListViewAdapter;
    /**
     * Backing list for the adapter; a page-1 response replaces this reference with the freshly
     * parsed list, while later pages are appended to it.
     */
    private List<JinShangDai_3_Invest_Bean> listProBean = new ArrayList<>();
    /**
     * page is the 1-based page last requested; size is a fixed page length of 10, sent to the
     * server as text.
     */
    private int page = 1, size = 10;
    private String borrowId;//标的ID

    /**
     * Stores the tender id in the arguments under "borrowId", the same key getBundleValues reads
     * back.
     */
    public static JinShangDai_3_TenderDetailsInvestment_Fragment newInstance(String id) {
        JinShangDai_3_TenderDetailsInvestment_Fragment fragmentFirst = new JinShangDai_3_TenderDetailsInvestment_Fragment();
        Bundle args = new Bundle();
        args.putString("borrowId", id);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = public_view.findViewById(R.id.refreshLayout);
        lyPullRecy = public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = public_view.findViewById(R.id.emptyRecycle);

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // A missing key yields an empty id rather than null.
            borrowId = mBundle.getString("borrowId", "");
        }

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jinshangdai_3_fragment_tenderdetails_investlist, null);

    }

    @Override
    public void onResume() {
        isShowSystemBarTintManager = false;
        super.onResume();

        // onResume runs on every return to the fragment, so the check keeps the subscriber from
        // being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void init() {


        // The layout manager and empty view are set before the first request, so they are in place
        // when the first response attaches the adapter.
        initRecyclerView();

        requestData(page, "" + size, "" + borrowId);

    }

    public void initRecyclerView() {
        // The shared empty-list layout is stretched over lyPullRecy and handed to the recycler
        // view as its empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        Common_WrapContentLinearLayoutManager recyclerViewlayoutManager = new Common_WrapContentLinearLayoutManager(context, LinearLayout.VERTICAL, false);
        mEmptyRecyclerView.setLayoutManager(recyclerViewlayoutManager);

    }

    @Override
    protected void setListeners() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clearing here drops the old rows at once; the page-1 response then replaces the
                // list anyway.
                page = 1;
                listProBean.clear();

                requestData(page, "" + size, "" + borrowId);
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // The page is raised before the request; if it fails, the callback steps it back
                // so the next load-more asks for the same page again.
                page++;

                requestData(page, "" + size, "" + borrowId);
            }
        });
    }

    /**
     * 关闭刷新，加载更多
     */
    public void closeRefresh() {

        // Reads the page field to choose which indicator to stop: page 1 ends a pull-down refresh,
        // and any higher page ends a load-more.
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取投资记录列表
     */
    private void requestData(final int page, String size, String borrowId) {

        // page is sent as a number, while size and id go as strings.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", size);
        params.put("id", borrowId);

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_DETAIL_TENDER_FOR_JSON, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The spinner is stopped before parsing, so it also ends when the response
                    // carries no data.
                    closeRefresh();

                    if (request_bean.getData() != null) {


                        // The data object is reparsed from its text, and its "dataList" array is
                        // mapped to Invest_Bean records.
                        List<JinShangDai_3_Invest_Bean> productBean_list = JSON.parseArray(JSON.parseObject(request_bean.getData().toString()).get("dataList").toString(), JinShangDai_3_Invest_Bean.class);

                        // Page 1 replaces the whole list; a later page is appended only when the
                        // list already holds rows.
                        if (page == 1 && listProBean != null) {
                            listProBean.clear();
                            listProBean = productBean_list;
                        } else if (page > 1 && listProBean != null && listProBean.size() > 0) {
                            listProBean.addAll(productBean_list);
                        }
                        L.e("====listProBean=====", listProBean.size() + "");

                        // The first successful response creates and attaches the adapter; later
                        // ones hand it the current list reference and ask it to redraw.
                        if (productListViewAdapter == null) {
                            productListViewAdapter = new JinShangDai_3_TenderDetailsInvestList_Adapter(getActivity(), listProBean);

                            mEmptyRecyclerView.setAdapter(productListViewAdapter);

                        } else {
                            productListViewAdapter.setData(listProBean);
                            productListViewAdapter.notifyDataSetHasChanged();
                        }

                    }


                } else {
                    closeRefresh();
                    // Only a failed page above 1 that is still the current page is rolled back.
                    // Example: load-more raises page to 3, the request fails, page returns to 2,
                    // and the next load-more asks for 3 again. A late failure for page 3 after a
                    // refresh has reset page to 1 changes nothing, because 3 no longer matches 1.
                    if (page > 1 && page == JinShangDai_3_TenderDetailsInvestment_Fragment.this.page) {
                        JinShangDai_3_TenderDetailsInvestment_Fragment.this.page--;
                    }
                }
            }

        }, true, Common_HttpRequestMethod.POST);

    }


    /**
     * 收到标的列表/详情刷新通知时重新请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(JinShangDai_3_TenderList_TenderDetails_EventBus eventBus) {
        // Re-requests from page 1, so the list is replaced rather than appended.
        if (eventBus.isReceive()) {
            // Resetting the field keeps closeRefresh and later load-more steps counting from page
            // 1.
            page = 1;
            requestData(page, "" + size, "" + borrowId);
        }
    }
}
