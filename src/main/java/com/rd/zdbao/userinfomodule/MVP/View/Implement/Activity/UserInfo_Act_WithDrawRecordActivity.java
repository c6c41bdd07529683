/*
 * Paged list of past withdrawals, with pull-to-refresh and load-more. The presenter holds the page
 * number; refresh resets it to 1, load-more increments it, and both then request records. The
 * presenter returns results through setWithDrawRecordList, which uses the current page both to
 * close the matching indicator and to decide whether to replace or append rows. An inflated empty
 * view is registered with the list and added to its parent layout.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_WithDrawRecord_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_WithDrawRecord_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_WithdrawRecord;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_WithDrawRecord_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(value = "JinShangDaiRoute://userInfo/withDrawRecordActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_WithDrawRecordActivity extends UserInfo_BaseActivity<UserInfo_Act_WithDrawRecord_Contract.Presenter, UserInfo_Act_WithDrawRecord_Presenter> implements UserInfo_Act_WithDrawRecord_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView withDrawRecordRecyclerView;
    private LinearLayout recyclerViewParent;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        withDrawRecordRecyclerView = (EmptyRecyclerView) findViewById(R.id.withDrawRecordRecyclerView);
        recyclerViewParent = (LinearLayout) findViewById(R.id.recyclerViewParent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_withdraw_record_layout);
    }

    @Override
    protected void init() {
        // The layout manager and empty view are set up before the first request, so results can be
        // shown when they arrive.
        initRecyclerView();
        mPresenter.requestWithDrawRecord();
    }

    private void initRecyclerView() {
        withDrawRecordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置emptyView view
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        // The view is inflated with no parent, which drops its layout params, so they are set here
        // and the view is added to recyclerViewParent by hand.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        withDrawRecordRecyclerView.setEmptyView(emptyView);
        recyclerViewParent.addView(emptyView);
    }


    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPage(1);
                mPresenter.requestWithDrawRecord();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the page before requesting, so the result comes back with a
                // page above 1 and is appended.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestWithDrawRecord();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("提现记录", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * Null until the first non-null list arrives.
     */
    private UserInfo_WithDrawRecord_Adapter withDrawRecord_adapter;

    @Override
    public void setWithDrawRecordList(List<UserInfo_Bean_WithdrawRecord> withDrawRecordList) {
        // The indicator is closed before the null check, so a null result still stops the spinner.
        closeRefresh();
        if (withDrawRecordList != null) {
            // The first non-null list creates the adapter whatever the page. After that, page 1
            // replaces all rows (a refresh) and any later page appends (page 3 adds to pages 1–2).
            if (withDrawRecord_adapter == null) {
                withDrawRecord_adapter = new UserInfo_WithDrawRecord_Adapter(context, withDrawRecordList, R.layout.userinfo_item_withdraw_record);
                withDrawRecordRecyclerView.setAdapter(withDrawRecord_adapter);
            } else {
                if (mPresenter.getPage() == 1) {
                    withDrawRecord_adapter.replaceAll(withDrawRecordList);
                } else {
                    withDrawRecord_adapter.addAll(withDrawRecordList);
                }
            }
        }
    }

    public void closeRefresh() {
        // Page 1 means a refresh or the initial load, so the refresh indicator is finished; any
        // other page finishes the load-more indicator.
        if (1 == mPresenter.getPage()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }
}
