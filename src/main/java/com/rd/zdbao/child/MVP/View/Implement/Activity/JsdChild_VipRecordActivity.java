/*
 * Lists the user's VIP purchase records page by page, with pull-to-refresh and load-more. Both
 * gestures set the presenter's page (1, or the current page plus 1) and request records for
 * systemLevel. setUserVipRecord then reads that same page number to decide whether to end the
 * refresh or the load-more animation, and whether to replace the rows or append to them. An
 * inflated empty view is registered with the list for when it has no rows.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.VipRecordAdapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_VipRecord_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UseVipRecordBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_VipRecord_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * description: 会员记录
 */
@Route(value = "JinShangDaiRoute://jsdChild/VipRecordActivity",
        interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_VipRecordActivity extends JsdChild_BaseActivity<JsdChild_VipRecord_Contract.Presenter, JsdChild_VipRecord_Presenter>
        implements JsdChild_VipRecord_Contract.View {

    private EmptyRecyclerView mVipRecordRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private VipRecordAdapter mVipRecordAdapter;
    /**
     * -1 means no level was supplied, and getBundleValues finishes the screen in that case.
     */
    private int systemLevel = -1;//系统级别

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_vip_record);
    }

    @Override
    protected void initMyView() {
        mVipRecordRecyclerView = (EmptyRecyclerView) findViewById(R.id.vipRecordRecyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mVipRecordRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        /*空View*/
        View emptyView = LayoutInflater.from(this).inflate(R.layout.common_include_emptylist, null);
        //空View铺满父布局
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mVipRecordRecyclerView.getParent()).addView(emptyView);
        mVipRecordRecyclerView.setEmptyView(emptyView);
    }

    @Override
    protected void init() {
        // Loads the first page through the refresh listener set in setListeners, with the refresh
        // animation showing.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListeners() {
    /*刷新*/
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset to 1 before the request so that the response replaces the rows
                // and closes the refresh animation.
                mPresenter.setPage(1);//设置页数
                mPresenter.requestUserBuyVipRecord(systemLevel);
            }
        });
    /*加载*/
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent, e.g. two load-mores move it from 1
                // to 2 to 3.
                mPresenter.setPage(mPresenter.getPage() + 1);//设置页数
                mPresenter.requestUserBuyVipRecord(systemLevel);

            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("会员记录", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setUserVipRecord(List<UseVipRecordBean> recordBeans, String currentTime) {
        // The animation is closed first, based on the page that was requested.
        closeRefresh();//刷新

        if (mVipRecordAdapter == null) {
            // currentTime from the first response is handed to the adapter once; later calls do
            // not pass their currentTime on.
            mVipRecordAdapter = new VipRecordAdapter(context, recordBeans, R.layout.jsdchild_item_vip_record, currentTime);
            mVipRecordRecyclerView.setAdapter(mVipRecordAdapter);
        } else {
            // Page 1 means a refresh, which replaces all rows; any other page appends its records
            // after the existing ones.
            if (1 == mPresenter.getPage()) {
                mVipRecordAdapter.replaceAll(recordBeans);
            } else {//添加
                mVipRecordAdapter.addAll(recordBeans);
            }
        }
    }

    /**
     * 根据当前页数，关闭刷新或加载
     */
    public void closeRefresh() {
        // Page 1 matches the refresh gesture and any other page matches load-more, so the matching
        // animation is stopped.
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }
}
