/*
 * Shows a paged list of credit transfers in progress, loading data through the presenter and
 * rendering it in a recycler view with an empty-state view. Pull-to-refresh resets the presenter's
 * page to 1 and load-more increments it, and each path then calls requestCreditOutData. The
 * presenter delivers results to setOutData, which reads the same page value twice: once to decide
 * which refresh indicator to close, and once to decide whether to replace or append the list.
 * Tapping an item routes to the transfer detail screen with that item's id.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.customview.lib.Common_RecyclerViewDecoration;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_CreditRightOut_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferOutFragment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_CreditRightsTransferOutFragment_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 债权转让
 * 转让中
 */

public class JsdChild_CreditRightsTransferOutFragment extends JsdChild_BaseNoToolbarFragment<JsdChild_CreditRightsTransferOutFragment_Contract.Presenter,JsdChild_CreditRightsTransferOutFragment_Presenter> implements JsdChild_CreditRightsTransferOutFragment_Contract.View{


    /**
     * List of transfers; initMyView gives it a divider, a vertical layout manager and an
     * empty-state view.
     */
    private EmptyRecyclerView transferOutRecyclerView;

    /**
     * Drives both pull-to-refresh and load-more; onResume calls it, so initMyView must have
     * assigned it before any resume.
     */
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Null until the first response arrives; setOutData treats null as the signal to build and
     * attach the adapter.
     */
    private JsdChild_CreditRightOut_Adapter mAdapter;

    /**
     * 获取一个Fragment对象
     */
    public static JsdChild_CreditRightsTransferOutFragment newInstance(int systemLevel) {
        JsdChild_CreditRightsTransferOutFragment fragment = new JsdChild_CreditRightsTransferOutFragment();
        Bundle args = new Bundle();
        // The level is only stored in the arguments under "systemLevel"; nothing in this class
        // reads it back.
        args.putInt("systemLevel", systemLevel);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_creditrights_transfer_out,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh on every resume, which fires the refresh listener, so returning to this
        // screen reloads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initMyView() {
        transferOutRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.transferOutRecyclerView);
        transferOutRecyclerView.addItemDecoration(new Common_RecyclerViewDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));
        transferOutRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        // Inflated without a parent, so it is added to the list's parent below and given
        // match_parent params so it fills that container.
        View emptyView = inflater.inflate(R.layout.common_include_emptylist,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ((ViewGroup)transferOutRecyclerView.getParent()).addView(emptyView);
        // Registered as the list's empty view, so an empty result still shows the empty-state
        // layout.
        transferOutRecyclerView.setEmptyView(emptyView);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page is reset before the request so that setOutData and closeRefresh treat the
                // response as a replacement of page 1.
                mPresenter.setPage(1);
                mPresenter.requestCreditOutData();

            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, if the current page is 2 it becomes 3, and the response is appended
                // to the existing rows.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestCreditOutData();

            }
        });
    }


    @Override
    public void setOutData(List<CreditorTransferBean> creditorTransferBeanList) {

        // Runs before the data is applied, choosing the indicator to finish from the current page.
        closeRefresh();

        // The first response builds the adapter from that list, whatever the current page is.
        if(mAdapter==null){
            mAdapter = new JsdChild_CreditRightOut_Adapter(context,creditorTransferBeanList,R.layout.jsdchild_item_fragment_creditright_out);
            mAdapter.setOnItemClickListener(new OnItemClickListener<CreditorTransferBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CreditorTransferBean> mData) {
                    // position indexes the adapter's own data list, which is passed in as mData.
                    CreditorTransferBean hasInvestBean = mData.get(position);
                    // 跳转到出让详情
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("id",hasInvestBean.getId());
                    intentTool.intent_RouterTo(context,"JinShangDaiRoute://jsdChild/CreditRightsTransferOutDetailsActivity",mBundle);
                }
            });
            transferOutRecyclerView.setAdapter(mAdapter);
        }else{
            // Page 1 means a refresh, so the rows are replaced; any later page is appended.
            if(1==mPresenter.getPage()){
                mAdapter.replaceAll(creditorTransferBeanList);
            }else{
                mAdapter.addAll(creditorTransferBeanList);
            }
        }
    }

    /**
     * 关闭刷新状态
     */
    public void closeRefresh(){
        // Page 1 means pull-to-refresh was running; any other page means load-more was.
        if(1==mPresenter.getPage()){
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishLoadmore();
        }
    }
}
