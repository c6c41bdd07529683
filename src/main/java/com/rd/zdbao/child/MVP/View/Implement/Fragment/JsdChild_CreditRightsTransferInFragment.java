/*
 * Shows a paged, pull-to-refresh list of transferred-in credit records and opens a detail screen
 * for a tapped row. Loading is driven from onResume, which auto-refreshes, while the refresh and
 * load-more listeners set the presenter's page before each request. setInData closes the matching
 * indicator and then merges rows based on that page.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.customview.lib.Common_RecyclerViewDecoration;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_CreditRightIn_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferInFragment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_CreditRightsTransferInFragment_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class JsdChild_CreditRightsTransferInFragment extends JsdChild_BaseNoToolbarFragment<JsdChild_CreditRightsTransferInFragment_Contract.Presenter, JsdChild_CreditRightsTransferInFragment_Presenter> implements JsdChild_CreditRightsTransferInFragment_Contract.View {

  private SmartRefreshLayout mRefreshLayout;
  private EmptyRecyclerView transferOutRecyclerView;
  private JsdChild_CreditRightIn_Adapter mAdapter;

  /**
   * Stores systemLevel in the arguments Bundle so Android restores it when the fragment is
   * re-created.
   */
  public static JsdChild_CreditRightsTransferInFragment newInstance(int systemLevel) {
    JsdChild_CreditRightsTransferInFragment fragment = new JsdChild_CreditRightsTransferInFragment();
    Bundle args = new Bundle();
    args.putInt("systemLevel", systemLevel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initMyView() {
    transferOutRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.transferInRecyclerView);
    // Adds a divider drawable between rows and a plain vertical linear layout manager.
    transferOutRecyclerView.addItemDecoration(
        new Common_RecyclerViewDecoration(getActivity(), 1,
            R.drawable.common_recyclerview_divider));
    transferOutRecyclerView.setLayoutManager(new LinearLayoutManager(context));

    mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
    // Inflated with a null parent, so match-parent size is set by hand on the next line.
    View emptyView = inflater.inflate(R.layout.common_include_emptylist, null);
    emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    ((ViewGroup) transferOutRecyclerView.getParent()).addView(emptyView);
    transferOutRecyclerView.setEmptyView(emptyView);
  }

  @Override
  protected View setContentView() {
    return inflater.inflate(R.layout.jsdchild_fragment_creditrights_transfer_in, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // autoRefresh fires the refresh listener, so every resume reloads from page 1 and replaces the
    // rows.
    mRefreshLayout.autoRefresh();
  }

  /**
   * Nothing to do here; the first load comes from onResume.
   */
  @Override
  protected void init() {
  }

  @Override
  protected void setListeners() {
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.setPage(1);
        mPresenter.requestCreditInData();
      }
    });

    mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: page 1 becomes 2 before the request, so the reply is appended and load-more is
        // finished.
        mPresenter.setPage(mPresenter.getPage() + 1);
        mPresenter.requestCreditInData();
      }
    });
  }

  @Override
  public void setInData(List<CreditorTransferBean> creditorTransferBeanList) {
    // Stops the indicator first, using the page already set for this request, whether or not rows
    // are added.
    closeRefresh();
    // The first reply builds the adapter with its list at any page; later replies replace the rows
    // on page 1 and append them otherwise.
    if (mAdapter == null) {
      mAdapter = new JsdChild_CreditRightIn_Adapter(context,
          creditorTransferBeanList,
          R.layout.jsdchild_item_fragment_creditright_in);
      mAdapter.setOnItemClickListener(new OnItemClickListener<CreditorTransferBean>() {
        @Override
        public void onItemClick(View itemView, int viewType, int position, List<CreditorTransferBean> mData) {
          CreditorTransferBean hasInvestBean = mData.get(position);
          Bundle mBundle = new Bundle();
          // The id is sent as a String under creditId for the detail screen.
          mBundle.putString("creditId", String.valueOf(hasInvestBean.getId()));
          intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/CreditRightsTransferInDetailsActivity", mBundle);
        }
      });
      transferOutRecyclerView.setAdapter(mAdapter);
    } else {
      if (1 == mPresenter.getPage()) {
        mAdapter.replaceAll(creditorTransferBeanList);
      } else {
        mAdapter.addAll(creditorTransferBeanList);
      }
    }
  }

  public void closeRefresh() {
    // Page 1 means the request came from a refresh, any other page from a load-more.
    if (1 == mPresenter.getPage()) {
      mRefreshLayout.finishRefresh();
    } else {
      mRefreshLayout.finishLoadmore();
    }
  }
}
