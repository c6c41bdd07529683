/*
 * Shows the invested records in a paged, pull-to-refresh list where tapping a row routes to its
 * detail screen. initMyView attaches an empty placeholder, init sets a vertical layout manager and
 * starts an automatic refresh, and the refresh and load-more listeners set the presenter's page
 * before asking it for data. The presenter answers through setData, which first ends whichever
 * loading indicator the current page implies and then builds, replaces or extends the adapter
 * depending on that same page number.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_InvestManage_Invested;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_InvestManageInvested_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_HasInvest;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_InvestManageInvested_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

@SuppressLint("ValidFragment")
public class UserInfo_Fragment_InvestManageInvested extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_InvestManageInvested_Contract.Presenter, UserInfo_Fragment_InvestManageInvested_Presenter> implements UserInfo_Fragment_InvestManageInvested_Contract.View {
    private EmptyRecyclerView mDataList;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Created lazily by the first non-null setData; it stays null until then, which is how setData
     * tells the first answer from later ones.
     */
    UserInfo_Adapter_InvestManage_Invested mUserInfo_Adapter_InvestManage_Invested;

    /**
     * The arguments bundle is empty, so no values reach the fragment this way.
     */
    public static UserInfo_Fragment_InvestManageInvested newInstance() {
        UserInfo_Fragment_InvestManageInvested fragment = new UserInfo_Fragment_InvestManageInvested();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mDataList = (EmptyRecyclerView) public_view.findViewById(R.id.dataList);
        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        // The placeholder is added to the recycler's own parent, so that parent must be a
        // ViewGroup able to show it next to the list.
        View emptyView = inflater.inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mDataList.getParent()).addView(emptyView);
        mDataList.setEmptyView(emptyView);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.userinfo_fragment_investmanage_invested_layout, null);
    }

    @Override
    protected void init() {
        mDataList.setLayoutManager(new LinearLayoutManager(context));

        // autoRefresh runs the refresh listener registered in setListeners, so the first page is
        // fetched through the same path as a pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 is set before the request so that setData and closeRefresh treat the
                // answer as a fresh list.
                mPresenter.setPage(1);
                mPresenter.requestData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes from n to n+1, e.g. 1 to 2, so setData appends the answer.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestData();
            }
        });
    }

    /**
     * Reads the page at the time of the answer: 1 stops the refresh header, anything else stops
     * the load-more footer.
     */
    public void closeRefresh() {
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setData(List<UserInfo_Bean_HasInvest> hasInvestList) {
        // The indicator is closed first, so it stops even when the list is null and nothing else
        // changes.
        closeRefresh();
        if (hasInvestList != null) {
            if (mUserInfo_Adapter_InvestManage_Invested == null) {
                mUserInfo_Adapter_InvestManage_Invested = new UserInfo_Adapter_InvestManage_Invested(context, hasInvestList);
                // A tap routes to the detail screen with the record id as the tenderId query
                // value; a null record or null id does nothing.
                mUserInfo_Adapter_InvestManage_Invested.setOnItemClickListener(new OnItemClickListener<UserInfo_Bean_HasInvest>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<UserInfo_Bean_HasInvest> mData) {
                        UserInfo_Bean_HasInvest hasInvest = mData.get(position);
                        if (null != hasInvest && null != hasInvest.getId()) {
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManage_InvestDetailActivity" + "?tenderId=" + hasInvest.getId());
                        }
                    }
                });
                mDataList.setAdapter(mUserInfo_Adapter_InvestManage_Invested);
            } else {
                // Page 1 replaces all rows and refreshes the adapter; later pages are added after
                // the rows already shown.
                if (mPresenter.getPage() == 1) {
                    mUserInfo_Adapter_InvestManage_Invested.setData(hasInvestList);
                    mUserInfo_Adapter_InvestManage_Invested.notifyDataSetHasChanged();
                } else {
                    mUserInfo_Adapter_InvestManage_Invested.addAll(hasInvestList);
                }
            }
        }
    }
}
