/*
 * Shows the user's VIP purchase records in a list that supports pull-to-refresh and load-more,
 * driven by the presenter's page number. Refresh sets the page to 1, and load-more raises it by
 * one, before asking for records again. setUserVipRecord reads the same page to decide between
 * replacing and appending, and closeRefresh reads it to stop the matching animation.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_VipRecordList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_VipRecordActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRecord;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_VipRecordActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>类描述：【会员记录】View</p>
 */
@Route(
        value = {"JinShangDaiRoute://userInfo/VipRecordActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"}
)
public class UserInfo_Act_VipRecordActivity_View extends UserInfo_BaseActivity<UserInfo_Act_VipRecordActivity_Contract.Presenter, UserInfo_Act_VipRecordActivity_Presenter> implements UserInfo_Act_VipRecordActivity_Contract.View {
    private SmartRefreshLayout refreshLayout;
    //会员记录列表
    private EmptyRecyclerView vipRecordRecyclerView;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        vipRecordRecyclerView = (EmptyRecyclerView) findViewById(R.id.vipRecordRecyclerView);
        // recyclerViewParent has to be found here, before initRecyclerView adds the empty view to
        // it.
        recyclerViewParent = (LinearLayout) findViewById(R.id.recyclerViewParent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_vip_record_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
        // The first request uses whatever page the presenter starts on.
        mPresenter.requestUserBuyVipRecord();
    }

    /**
     * 只是初始化RecyclerView
     */
    private void initRecyclerView() {
        vipRecordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //添加空视图(EmptyView)
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        // Inflated without a parent, so its layout params are set by hand to fill the parent
        // layout.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置空视图
        vipRecordRecyclerView.setEmptyView(emptyView);
        //emptyView的父布局
        recyclerViewParent.addView(emptyView);
    }

    @Override
    protected void setListeners() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPage(1);
                mPresenter.requestUserBuyVipRecord();
            }
        });
        //加载监听
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Going from page 1 this asks for page 2, and so on. The raised page number is
                // kept even if that page returns no records.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestUserBuyVipRecord();
            }
        });
    }

    /**
     * 会员记录列表适配器
     */
    private UserInfo_VipRecordList_Adapter vipRecordListAdapter;

    @Override
    public void setUserVipRecord(List<UserInfo_Bean_VipRecord> recordBeans, String currentTime) {
        // The animation is stopped before the null check, so a null reply still ends the spinner.
        closeRefresh();
        if (recordBeans != null) {
            if (vipRecordListAdapter == null) {
                // The first non-null reply creates the adapter, whatever the page. currentTime
                // reaches the adapter only here, and values from later replies are not passed on.
                vipRecordListAdapter = new UserInfo_VipRecordList_Adapter(context, recordBeans, R.layout.userinfo_item_vip_record_list, currentTime);
                vipRecordRecyclerView.setAdapter(vipRecordListAdapter);
            } else {
                if (mPresenter.getPage() == 1) {
                    vipRecordListAdapter.replaceAll(recordBeans);
                } else {
                    vipRecordListAdapter.addAll(recordBeans);
                }
            }
        }
    }

    /**
     * 停止刷新动画
     */
    public void closeRefresh() {
        // Page 1 means the initial load or a refresh made this request, so the refresh animation
        // ends. Any higher page came from load-more.
        if (1 == mPresenter.getPage()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("会员记录", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    // Assigned in initMyView and used by initRecyclerView to hold the empty view.
    private LinearLayout recyclerViewParent;
}
