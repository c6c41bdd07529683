/*
 * Lists withdrawal records in pages, with the page number kept in the presenter. init and
 * pull-to-refresh reset it to 1, and load-more increments it before each request. The presenter
 * returns each page through setRecordList, which creates the adapter on the first result and
 * afterwards replaces the list for page 1 or appends for later pages. closeRefresh reads the same
 * page number to stop the matching indicator.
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
import com.rd.zdbao.child.Adapter.DrawRecordAdapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_DrawRecord_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.DrawRecordBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_DrawRecord_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(value = "JinShangDaiRoute://jsdChild/DrawRecordActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_DrawRecordActivity extends JsdChild_BaseActivity<JsdChild_DrawRecord_Contract.Presenter, JsdChild_DrawRecord_Presenter> implements JsdChild_DrawRecord_Contract.View {

    private int systemLevel = -1;
    private EmptyRecyclerView mDrawRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private DrawRecordAdapter mDrawRecordAdapter;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing "systemLevel" keeps the -1 default and ends the activity.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_draw_record);
    }

    @Override
    protected void initMyView() {
        mDrawRecyclerView = (EmptyRecyclerView) findViewById(R.id.drawRecyclerView);
        mDrawRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // The empty-state view is inflated without a parent, given full width and height (-1 is
        // MATCH_PARENT), and added beside the list in the list's parent. The EmptyRecyclerView can
        // then show it in place of the list.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ((ViewGroup) (mDrawRecyclerView.getParent())).addView(emptyView);
        mDrawRecyclerView.setEmptyView(emptyView);
    }

    @Override
    protected void init() {
        mPresenter.setPage(1);
        mPresenter.requestDrawRecord();
    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPage(1);
                mPresenter.requestDrawRecord();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so setRecordList and closeRefresh
                // both see the page that was just loaded. For example, after two load-mores the
                // page is 3.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestDrawRecord();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("提现明细", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setRecordList(List<DrawRecordBean> recordBeans) {
        // Stops the loading indicator first, even when the returned list is empty.
        closeRefresh();
        // The first result builds the adapter from its list whatever the current page is. Later
        // results go through the page check below.
        if (null == mDrawRecordAdapter) {
            mDrawRecordAdapter = new DrawRecordAdapter(context, recordBeans, R.layout.jsdchild_item_with_record);
            mDrawRecyclerView.setAdapter(mDrawRecordAdapter);
        } else {
            // Page 1, from init or a refresh, replaces every shown record. Any later page is
            // appended to the end.
            if (1 == mPresenter.getPage()) {
                mDrawRecordAdapter.replaceAll(recordBeans);
            } else {
                mDrawRecordAdapter.addAll(recordBeans);
            }
        }
    }

    /**
     * Page 1 means the request came from init or a pull-down, so the refresh indicator is
     * finished. Any higher page came from load-more, so the load-more indicator is finished
     * instead.
     */
    public void closeRefresh() {
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }
}
