/*
 * Lists the user's investment records for one system level in a pull-to-refresh list that loads
 * more pages as the user scrolls. newInstance stores the level in the arguments and init reads it
 * and starts an automatic refresh; the refresh listener resets the presenter's page to 1 and the
 * load-more listener increments it before each request. The presenter answers through setData,
 * which ends the refresh or load-more animation based on the current page and then replaces or
 * appends the rows. Tapping a row opens the invested-detail screen with ids chosen by the level.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_Invested_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_InvestManageInvested_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_InvestManageInvested_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class JsdChild_InvestManageInvested extends JsdChild_BaseNoToolbarFragment<JsdChild_InvestManageInvested_Contract.Presenter, JsdChild_InvestManageInvested_Presenter> implements JsdChild_InvestManageInvested_Contract.View {

    private SmartRefreshLayout mRefreshLayout;
    private EmptyRecyclerView mDataList;

    private JsdChild_Invested_Adapter mAdapter;
    /**
     * Set only in init, from the arguments that newInstance wrote; a fragment created another way
     * gets 0.
     */
    private int systemLevel;

    public static JsdChild_InvestManageInvested newInstance(int systemLevel) {
        JsdChild_InvestManageInvested jsdChild_InvestManageInvested = new JsdChild_InvestManageInvested();
        Bundle mBundle = new Bundle();
        mBundle.putInt("systemLevel", systemLevel);
        jsdChild_InvestManageInvested.setArguments(mBundle);
        return jsdChild_InvestManageInvested;
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_invest_manage, null);
    }

    @Override
    protected void initMyView() {
        mDataList = (EmptyRecyclerView) public_view.findViewById(R.id.dataList);
        mDataList.setLayoutManager(new LinearLayoutManager(context));

        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        //创建空布局
        View emptyView = inflater.inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView no_data_text = (TextView) emptyView.findViewById(R.id.no_data_text);
        no_data_text.setText("暂无投资记录");
        ((ViewGroup) mDataList.getParent()).addView(emptyView);
        mDataList.setEmptyView(emptyView);
    }

    @Override
    protected void init() {
        systemLevel = getArguments().getInt("systemLevel");
        // Starts the refresh animation, which calls the onRefresh listener and so requests page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //请求数据
                mPresenter.setPage(1);
                mPresenter.requestData(systemLevel);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //请求数据
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestData(systemLevel);
            }
        });
    }

    @Override
    public void setData(List<HasInvestBean> hasInvestList) {

        //关闭刷新
        closeRefresh();

        // The first response builds the adapter with its list whatever the page. Later responses
        // replace all rows for page 1 and append for any other page, so a refresh after scrolling
        // discards the older pages.
        if (mAdapter == null) {
            mAdapter = new JsdChild_Invested_Adapter(context, hasInvestList, R.layout.jsdchild_item_fragment_invested, systemLevel);
            mAdapter.setOnItemClickListener(new OnItemClickListener<HasInvestBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<HasInvestBean> mData) {
                    HasInvestBean hasInvestBean = mData.get(position);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("systemLevel", systemLevel);
                    // Level 2 sends the borrow id and the record id as tid; levels 3 and 4 send
                    // the record id as tenderId; any other level sends only systemLevel.
                    switch (systemLevel) {
                        case 2:

                            mBundle.putString("borrowId", hasInvestBean.getBorrow_id() + "");
                            mBundle.putString("tid", hasInvestBean.getId() + "");
                            break;
                        case 3:
                            mBundle.putString("tenderId", hasInvestBean.getId());

                            break;
                        case 4:
                            mBundle.putString("tenderId", hasInvestBean.getId());
                            break;
                        default:
                            break;
                    }
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestedDetailActivity", mBundle);
                }
            });
            mDataList.setAdapter(mAdapter);
        } else {
            if (1 == mPresenter.getPage()) {
                mAdapter.replaceAll(hasInvestList);

            } else {
                mAdapter.addAll(hasInvestList);
            }
        }
    }

    public void closeRefresh() {

        // Page 1 means the pull-to-refresh started this load, so that animation is ended; any
        // other page ends the load-more animation.
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }
}
