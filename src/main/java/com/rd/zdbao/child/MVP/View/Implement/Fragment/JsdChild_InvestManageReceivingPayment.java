/*
 * Shows a paged, pull-to-refresh list of investment records for one system level, with its own "no
 * records" message. The level arrives in the fragment arguments and goes with every presenter
 * request. A refresh resets the presenter page to 1 and a load-more adds one. setData reads the
 * same page to decide between building, replacing or appending, and closeRefresh reads it to stop
 * the matching spinner. A row tap routes to the receipt detail screen with status "2" and ids that
 * depend on the level.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_Receive_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_InvestManageReceivingPayment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.InvestReceiveBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_InvestManageReceivingPayment_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 回款中的Fragment
 */
public class JsdChild_InvestManageReceivingPayment extends JsdChild_BaseNoToolbarFragment<JsdChild_InvestManageReceivingPayment_Contract.Presenter, JsdChild_InvestManageReceivingPayment_Presenter> implements JsdChild_InvestManageReceivingPayment_Contract.View {

    /**
     * Taken from the arguments in init and passed to every request, to the adapter and into each
     * detail bundle.
     */
    private int systemLevel;
    private int status = 1;

    private EmptyRecyclerView mDataList;
    private SmartRefreshLayout mRefreshLayout;

    private JsdChild_Receive_Adapter mAdapter;

    /**
     * Puts the level under "systemLevel", the key init reads it back from.
     */
    public static JsdChild_InvestManageReceivingPayment newInstance(int systemLevel) {
        JsdChild_InvestManageReceivingPayment fragment = new JsdChild_InvestManageReceivingPayment();
        Bundle args = new Bundle();
        args.putInt("systemLevel", systemLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_invest_manage, null);
    }

    @Override
    protected void initMyView() {
        mDataList = (EmptyRecyclerView) public_view.findViewById(R.id.dataList);
        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        // The empty view is added to the list's parent rather than the list itself, and is then
        // registered with the list as its empty view.
        View emptyView = inflater.inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.no_data_text)).setText("暂无待回款记录");
        ((ViewGroup) mDataList.getParent()).addView(emptyView);
        mDataList.setEmptyView(emptyView);
    }

    @Override
    protected void init() {
        mDataList.setLayoutManager(new LinearLayoutManager(context));
        // Must be read before autoRefresh, because the refresh listener sends this value with its
        // request.
        systemLevel = getArguments().getInt("systemLevel");
        // Triggers the refresh listener, so the first load always requests page 1.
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
                // Page 1 marks the reply as a full reload for setData and closeRefresh.
                mPresenter.setPage(1);
                mPresenter.requestData(systemLevel);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raises the page first, so the request and the later setData both see the new
                // page number.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestData(systemLevel);
            }
        });
    }

    @Override
    public void setData(List<InvestReceiveBean> investReceiveList) {
        //关闭刷新
        closeRefresh();
        // The adapter is built once, from whichever list arrives first, and is reused after that.
        if (mAdapter == null) {
            mAdapter = new JsdChild_Receive_Adapter(context, investReceiveList, R.layout.jsdchild_item_fragment_invest_receive, systemLevel);
            mDataList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener<InvestReceiveBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<InvestReceiveBean> mData) {
                    InvestReceiveBean investReceiveBean = mData.get(position);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("systemLevel", systemLevel);
                    mBundle.putString("status", "2");
                    // Only levels 2, 3 and 4 add ids: level 2 sends borrowId and cid, while 3 and
                    // 4 send tenderId. Other levels route with only the level and status.
                    switch (systemLevel) {
                        case 2:
                            mBundle.putString("borrowId", investReceiveBean.getBorrow_id());
                            mBundle.putString("cid", investReceiveBean.getId());
                            break;
                        case 3:
                            mBundle.putString("tenderId", investReceiveBean.getId());
                            break;
                        case 4:
                            mBundle.putString("tenderId", investReceiveBean.getId());
                            break;

                    }
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestReceiveDetailActivity", mBundle);
                }
            });
        } else {
            // On page 1 the rows are replaced, and on later pages they are appended; for example,
            // page 2 with 5 rows after a first page of 10 leaves 15.
            if (1 == mPresenter.getPage()) {
                mAdapter.replaceAll(investReceiveList);
            } else {
                mAdapter.addAll(investReceiveList);
            }
        }

    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        // Page 1 closes the refresh spinner and any higher page closes the load-more spinner.
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }
}
