/*
 * Shows a paged list of investment records for one borrowId, which newInstance stores in the
 * arguments. init attaches an empty-list placeholder and requests page 1. Pull-to-refresh resets
 * to page 1 and load-more advances the page counter. Each response's dataList is parsed into
 * beans: page 1 replaces the list and later pages append to it, while a single adapter is created
 * once and then handed the current list. A failed load-more moves the counter back, and an
 * EventBus refresh event reloads page 1.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_CreditDetail_CreditListRefreshEventBus;
import com.rd.zdbao.jsdfour.Adapter.JinShangDai_4_TenderDetailsInvestList2_Adapter;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseNoToolbarFragment;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_Invest_Bean;
import com.rd.zdbao.jsdfour.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JinShangDai_4_TenderDetails_4_Fragment extends JinShangDai_4_Module_BaseNoToolbarFragment {

    List<JinShangDai_4_Invest_Bean> listProBean = new ArrayList<>();
    JinShangDai_4_TenderDetailsInvestList2_Adapter productListViewAdapter;
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * One-based page counter shared by refresh, load-more, the failure rollback and closeRefresh.
     */
    private int page = 1;
    private int size = 10;
    RelativeLayout lyPullRecy;
    private EmptyRecyclerView mEmptyRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private String borrowId;

    public static JinShangDai_4_TenderDetails_4_Fragment newInstance(String borrowId) {
        JinShangDai_4_TenderDetails_4_Fragment fragment = new JinShangDai_4_TenderDetails_4_Fragment();
        Bundle args = new Bundle();
        args.putString("borrowId", borrowId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jinshangdai_4_fragment_tenderdetails_investlist2, null);
    }

    @Override
    public void onResume() {
        isShowSystemBarTintManager = false;
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (null != mBundle) {
            // Without a bundle, borrowId stays null, and the "" + borrowId calls then send the
            // text "null" as the id.
            borrowId = mBundle.getString("borrowId", "");
        }
    }

    @Override
    protected void init() {
        initRecyclerView();
        // The empty view is attached before the first request for page 1 is sent.
        requestData(page, "" + size, "" + borrowId);
    }

    public void initRecyclerView() {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        // -1 is MATCH_PARENT, so the placeholder fills lyPullRecy; it is then handed to the
        // EmptyRecyclerView as its empty view.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        lyPullRecy.addView(emptyView);

        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and empties the list before requesting; the page 1 response
                // then replaces the list.
                page = 1;
                listProBean.clear();
                requestData(page, "" + size, "" + borrowId);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request; if the request fails, the failure
                // branch moves it back.
                page++;
                requestData(page, "" + size, "" + borrowId);
            }
        });
    }

    //投资记录接口
    private void requestData(final int page, String size, String borrowId) {
        Map<String, Object> params = new HashMap<>();
        // Only page and id are sent, and the request is a POST.
        params.put("page", page);
        params.put("id", borrowId);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CREDIT_JSON_CREDIT_LOG_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // closeRefresh reads the field page rather than this request's page to choose
                    // between finishing the refresh indicator and the load-more indicator.
                    closeRefresh();
                    if (request_bean.getData() != null) {
                        // The response data is reparsed as JSON, and its dataList array becomes a
                        // list of JinShangDai_4_Invest_Bean.
                        JSONObject mJsonObject = JSON.parseObject(request_bean.getData().toString());
                        List<JinShangDai_4_Invest_Bean> productBean_list = JSON.
                                parseArray(mJsonObject.get("dataList").toString(), JinShangDai_4_Invest_Bean.class);

                        // Page 1 clears the old list and then swaps in the parsed list; later
                        // pages append only while the current list already holds items. Example:
                        // page 1 returns 10 beans, and page 2 adds 10 more for a total of 20.
                        if (page == 1 && listProBean != null) {
                            listProBean.clear();
                            listProBean = productBean_list;
                        } else if (page > 1 && listProBean != null && listProBean.size() > 0) {
                            listProBean.addAll(productBean_list);
                        }

                        // The adapter is created on the first successful response with data.
                        // Afterwards it is given the current list and notified, because page 1
                        // swaps in a new list object.
                        if (productListViewAdapter == null) {
                            productListViewAdapter = new JinShangDai_4_TenderDetailsInvestList2_Adapter(getActivity(), listProBean);
                            mEmptyRecyclerView.setAdapter(productListViewAdapter);
                        } else {
                            productListViewAdapter.setData(listProBean);
                            productListViewAdapter.notifyDataSetHasChanged();
                        }

                    }
                } else {
                    closeRefresh();
                    // Rolls back only a load-more whose page still matches the counter. Example:
                    // load-more moves page from 2 to 3 and the request for page 3 fails, so page
                    // returns to 2 and the next load-more asks for page 3 again; a failed page 1
                    // changes nothing.
                    if (page > 1 && page == JinShangDai_4_TenderDetails_4_Fragment.this.page) {
                        JinShangDai_4_TenderDetails_4_Fragment.this.page--;
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    public void closeRefresh() {
        // Page 1 means a pull-to-refresh was running; any higher page means a load-more.
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshOnEvent(Common_CreditDetail_CreditListRefreshEventBus eventBus) {
        if (eventBus.isReceive()) {
            // Starts over from page 1, whose response replaces the list.
            page = 1;
            requestData(page, "" + size, "" + borrowId);
        }
    }
}
