/*
 * Shows the paged list of investments still awaiting repayment and opens a detail screen when a
 * row is tapped. A pull-down refresh resets the presenter's page to 1 and a pull-up load
 * increments it; both then ask the presenter for data. The presenter hands results back through
 * setData, which ends the matching refresh animation and then builds, replaces or extends the
 * adapter. The presenter's page number is the shared state: the listeners write it, and
 * closeRefresh and setData read it to tell a first-page reload from an appended page.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_InvestManageReceiving_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestReceive;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_InvestManageReceiving_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * @title UserInfo_Fragment_InvestManageReceiving_View.class(投资管理->待收中)
 */
@SuppressLint("ValidFragment")
public class UserInfo_Fragment_InvestManageReceiving_View
        extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_InvestManageReceiving_Contract.Presenter,
                UserInfo_Fragment_InvestManageReceiving_Presenter>
        implements UserInfo_Fragment_InvestManageReceiving_Contract.View{


    // RefreshLayout
    private SmartRefreshLayout mRefreshLayout;
    //DataList
    private EmptyRecyclerView mDataList;
    //myAdapter
    private UserInfo_Adapter_InvestManage_Reveiving mUserInfo_Adapter_InvestManage_Reveiving;

    @Override
    protected void initMyView() {
        mDataList = (EmptyRecyclerView) public_view.findViewById(R.id.dataList);
        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        // The empty view is inflated without a parent, so the layout params declared in its XML
        // root are not applied; the next line sets match-parent params by hand to fill the list's
        // container.
        View emptyView = inflater.inflate(R.layout.common_include_emptylist,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup)mDataList.getParent()).addView(emptyView);
        // The empty view is added to the same parent as the list and is then registered with it,
        // so the two occupy the same container.
        mDataList.setEmptyView(emptyView);
    }

    @Override
    protected View setContentView() {
        // Inflated without a parent; the returned view becomes the fragment's content.
        return inflater.inflate(R.layout.userinfo_fragment_investmanage_receive_layout,null);
    }

    /**
     * Sets an empty Bundle, so the arguments are never null even though no values are passed.
     */
    public static UserInfo_Fragment_InvestManageReceiving_View newInstance() {
        UserInfo_Fragment_InvestManageReceiving_View fragment = new UserInfo_Fragment_InvestManageReceiving_View();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The list and refresh layout used here come from initMyView, so that method must run first.
     * The first load goes through the refresh listener from setListeners rather than a direct
     * presenter call.
     */
    @Override
    protected void init() {
        //DataList
        mDataList.setLayoutManager(new LinearLayoutManager(context));
        //AutoRefresh
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListeners() {
        //RefreshLayout_PullDowm
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset before requesting, so setData sees page 1 and replaces the
                // list instead of appending.
                mPresenter.setPage(1);
                mPresenter.requestData();//请求数据
            }
        })
                //RefreshLayout_PullUp
                .setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        // For example, after pages 1 and 2 are shown, the next pull-up sets page 3
                        // and requests it.
                        mPresenter.setPage(mPresenter.getPage()+1);
                        mPresenter.requestData();//请求数据
                    }
                });

    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        // The page decides which animation to end: page 1 came from a pull-down, so finishRefresh;
        // any later page, such as 3, came from a pull-up, so finishLoadmore.
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setData(List<UserInfo_Bean_InvestReceive> investReceiveList) {
        // Runs before the null check, so the spinner stops even when no list arrives.
        closeRefresh();
        if (investReceiveList!=null) {
            // The first non-null result creates the adapter whatever the current page is; later
            // results go through the page check below.
            if (mUserInfo_Adapter_InvestManage_Reveiving==null) {
                mUserInfo_Adapter_InvestManage_Reveiving = new UserInfo_Adapter_InvestManage_Reveiving(context,investReceiveList);
                //点击跳转
                mUserInfo_Adapter_InvestManage_Reveiving.setOnItemClickListener(new OnItemClickListener<UserInfo_Bean_InvestReceive>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<UserInfo_Bean_InvestReceive> mData) {
                        //跳转回款详情页面
                        UserInfo_Bean_InvestReceive userInfo_bean_investReceive = mData.get(position);
                        // A null row is ignored and no navigation happens.
                        if (null != userInfo_bean_investReceive) {
                            Bundle bundle = new Bundle();
                            // These bundle keys, tenderId and statusStr, are what the routed
                            // detail screen receives, so renaming them here alone breaks that
                            // hand-off.
                            bundle.putString("tenderId",userInfo_bean_investReceive.getId());
                            bundle.putString("statusStr",userInfo_bean_investReceive.getStatusStr());
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManage_ReceiveDetailActivity",bundle);
                        }
                    }
                });
                mDataList.setAdapter(mUserInfo_Adapter_InvestManage_Reveiving);
            }else{
                //判断是否第一页
                if (mPresenter.getPage()==1) {
                    // On page 1 the adapter's data is swapped wholesale and the list is redrawn,
                    // dropping rows from earlier pages.
                    mUserInfo_Adapter_InvestManage_Reveiving.setData(investReceiveList);
                    mUserInfo_Adapter_InvestManage_Reveiving.notifyDataSetHasChanged();
                }else {
                    // Pages after the first are appended to the rows already shown.
                    mUserInfo_Adapter_InvestManage_Reveiving.addAll(investReceiveList);
                }
            }
        }
    }
}
