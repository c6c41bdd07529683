/*
 * Paged list of the user's recharge records, with pull-to-refresh and load-more. The presenter
 * owns the page number. Refresh resets it to 1, load-more increments it, and both then call
 * requestRechargeRecord. setRechargeRecordList replaces the items when the page is 1 and appends
 * them otherwise. closeRefresh uses the same page test to stop whichever indicator is running.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_RechargeRecord_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_RechargeRecord_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RechargeRecord;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_RechargeRecord_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(
        value = "JinShangDaiRoute://userInfo/RechargeRecordActivity",
        interceptors = "JinShangDaiRoute://userInfo"
)
public class UserInfo_Act_RechargeRecordActivity extends UserInfo_BaseActivity<UserInfo_Act_RechargeRecord_Contract.Presenter,UserInfo_Act_RechargeRecord_Presenter> implements UserInfo_Act_RechargeRecord_Contract.View {

    private SmartRefreshLayout refreshLayout;

    private UserInfo_RechargeRecord_Adapter rechargeRecordAdapter;
    private EmptyRecyclerView rechargeRecordRecyclerView;
    private LinearLayout recyclerViewParent;

    @Override
    protected void initMyView() {
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        rechargeRecordRecyclerView=(EmptyRecyclerView)findViewById(R.id.rechargeRecordRecyclerView);
        recyclerViewParent=(LinearLayout)findViewById(R.id.recyclerViewParent);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_recharge_record_layout);

    }

    @Override
    protected void init() {
        initRecyclerView();
        // The first load runs with the presenter's current page. closeRefresh treats the response
        // as a refresh only if that page is 1.
        mPresenter.requestRechargeRecord();
    }
    private void initRecyclerView() {
        rechargeRecordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The empty view is inflated without a parent and then added to recyclerViewParent, so it
        // exists in the layout for EmptyRecyclerView to show when the list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rechargeRecordRecyclerView.setEmptyView(emptyView);
        recyclerViewParent.addView(emptyView);
    }
    @Override
    protected void setListeners() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page 1, so the response replaces the current items.
                mPresenter.setPage(1);
                mPresenter.requestRechargeRecord();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the response is appended.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestRechargeRecord();
            }
        });

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("充值记录", R.color.white, R.color.app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void setRechargeRecordList(List<UserInfo_Bean_RechargeRecord> rechargeRecordList) {
        // Runs before the null check, so the refresh or load-more indicator stops even when no
        // list arrives.
        closeRefresh();
        if(null != rechargeRecordList){
            // The first non-null list creates the adapter whatever the page number is. Only later
            // responses are replaced or appended.
            if(null == rechargeRecordAdapter){
                rechargeRecordAdapter = new UserInfo_RechargeRecord_Adapter(context, rechargeRecordList, R.layout.userinfo_item_recharge_record);
                rechargeRecordRecyclerView.setAdapter(rechargeRecordAdapter);
            }else{
                if(mPresenter.getPage() == 1){
                    rechargeRecordAdapter.replaceAll(rechargeRecordList);
                }else{
                    rechargeRecordAdapter.addAll(rechargeRecordList);
                }

            }
        }
    }

    public void closeRefresh(){
        // Page 1 means a pull-to-refresh or the initial load is finishing. Any other page means
        // load-more is finishing.
        if (1 == mPresenter.getPage()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }
}
