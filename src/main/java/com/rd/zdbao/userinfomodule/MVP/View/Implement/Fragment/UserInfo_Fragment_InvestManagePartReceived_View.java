/*
 * Lists partly received investment records with pull-to-refresh and paged load-more, opening a
 * receive detail screen when a row is tapped. Views are bound and the empty placeholder attached
 * in initMyView, then init installs a vertical layout manager and fires an automatic refresh that
 * runs through the refresh listener. Both gestures only set the presenter's page and ask for data.
 * The presenter returns rows through setData, which closes the matching indicator and, keyed on
 * that same page, creates the adapter, replaces its rows or appends to them.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_InvestManage_Reveiving;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_InvestManagePartReceived_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestReceive;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_InvestManagePartReceived_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

@SuppressLint("ValidFragment")
public class UserInfo_Fragment_InvestManagePartReceived_View extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_InvestManagePartReceived_Contract.Presenter, UserInfo_Fragment_InvestManagePartReceived_Presenter> implements UserInfo_Fragment_InvestManagePartReceived_Contract.View{
    private EmptyRecyclerView mDataList;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * No arguments are put into the bundle; the fragment needs no input to start.
     */
    public static UserInfo_Fragment_InvestManagePartReceived_View newInstance() {
        UserInfo_Fragment_InvestManagePartReceived_View fragment = new UserInfo_Fragment_InvestManagePartReceived_View();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mDataList = (EmptyRecyclerView) public_view.findViewById(R.id.dataList);
        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        // The empty placeholder sits in the recycler's parent and fills it; the recycler shows it
        // while the adapter holds no rows.
        View emptyView = inflater.inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup)mDataList.getParent()).addView(emptyView);
        mDataList.setEmptyView(emptyView);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.userinfo_fragment_investmanage_receive_layout,null);
    }

    @Override
    protected void init() {
        mDataList.setLayoutManager(new LinearLayoutManager(context));

        // Starting with autoRefresh sends the first fetch through the refresh listener, so it runs
        // with page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setData replace the list and closeRefresh end the
                // header.
                mPresenter.setPage(1);
                mPresenter.requestData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves from page n to n+1; with any page above 1 the answer is appended and the
                // footer is closed.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestData();
            }
        });
    }



    /**
     * Built on the first non-null answer and kept for the fragment's life; its being null is what
     * marks the first answer.
     */
    private UserInfo_Adapter_InvestManage_Reveiving mUserInfo_Adapter_InvestManage_Reveiving;

    /**
     * Page 1 means a refresh was in progress, any other page a load-more, so only the indicator
     * that was running is stopped.
     */
    public void closeRefresh() {
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else { //load
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setData(List<UserInfo_Bean_InvestReceive> investReceiveList) {
        // Runs before the null check, so a failed or empty answer still ends the loading
        // animation.
        closeRefresh();
        if (investReceiveList != null) {
            if (mUserInfo_Adapter_InvestManage_Reveiving == null) {
                mUserInfo_Adapter_InvestManage_Reveiving = new UserInfo_Adapter_InvestManage_Reveiving(context, investReceiveList);
                // The tap handler is set once, when the adapter is created, and reads the row from
                // the adapter's current data at the tapped position.
                mUserInfo_Adapter_InvestManage_Reveiving.setOnItemClickListener(new OnItemClickListener<UserInfo_Bean_InvestReceive>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<UserInfo_Bean_InvestReceive> mData) {
                        UserInfo_Bean_InvestReceive userInfo_bean_investReceive = mData.get(position);
                        if (null != userInfo_bean_investReceive) {
                            // The detail screen receives the record id as "tenderId" and its
                            // status text as "statusStr" in a bundle rather than in the route
                            // string.
                            Bundle bundle = new Bundle();
                            bundle.putString("tenderId", userInfo_bean_investReceive.getId());
                            bundle.putString("statusStr", userInfo_bean_investReceive.getStatusStr());
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManage_ReceiveDetailActivity", bundle);
                        }
                    }
                });
                mDataList.setAdapter(mUserInfo_Adapter_InvestManage_Reveiving);
            } else {
                // On page 1 the rows are swapped wholesale and the adapter refreshed; later pages
                // extend the rows already shown.
                if (mPresenter.getPage() == 1) {
                    mUserInfo_Adapter_InvestManage_Reveiving.setData(investReceiveList);
                    mUserInfo_Adapter_InvestManage_Reveiving.notifyDataSetHasChanged();
                } else {
                    mUserInfo_Adapter_InvestManage_Reveiving.addAll(investReceiveList);
                }
            }
        }
    }

}
