/*
 * Lists products of one type in a paged, pull-to-refresh list whose rows use one of two layouts,
 * under a header showing the type's text and icon. The type, text and icon come from the fragment
 * arguments. The type is sent with every presenter request. Refresh and load-more set the shared
 * presenter page, and setData and closeRefresh read it to decide between replacing or appending
 * and which spinner to stop. While the fragment is registered on EventBus, a refresh event from
 * elsewhere reloads page 1. Tapping a row routes to one of two detail screens chosen by the row's
 * view type.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_InvestmentTenderCreditListAdapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_InvestmentTenderCreditList_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Product_Bean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_InvestmentTenderCreditList_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_CreditDetail_CreditListRefreshEventBus;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JsdChild_InvestmentTenderCreditList extends JsdChild_BaseNoToolbarFragment<JsdChild_InvestmentTenderCreditList_Contract.Presenter, JsdChild_InvestmentTenderCreditList_Presenter> implements JsdChild_InvestmentTenderCreditList_Contract.View {

    /**
     * Header area that is hidden by tapping the filter view.
     */
    private LinearLayout topLayout;
    private LinearLayout lyFilter;
    private SmartRefreshLayout mRefreshLayout;
    private EmptyRecyclerView emptyRecycle;

    private JsdChild_InvestmentTenderCreditListAdapter creditAdapter;
    private JsdChild_InvestmentTenderCreditListAdapter mAdapter;

    /**
     * Product type sent with every data request; text and icon only fill the header.
     */
    private String type;
    private String text;
    private String icon;

    private TextView invest_type_introduce;
    private ImageView invest_type_icon;

    private long currentTime;

    /**
     * Packs type, text and icon under the keys init reads back; any of them may be null.
     */
    public static JsdChild_InvestmentTenderCreditList newInstance(String type, String text, String icon) {
        JsdChild_InvestmentTenderCreditList fragment = new JsdChild_InvestmentTenderCreditList();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("text", text);
        args.putString("icon", icon);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_investment_tender_credit_list_layout, null);
    }

    @Override
    protected void initMyView() {
        topLayout = (LinearLayout) public_view.findViewById(R.id.topLayout);
        lyFilter = (LinearLayout) public_view.findViewById(R.id.lyFilter);
        invest_type_introduce = (TextView) public_view.findViewById(R.id.invest_type_introduce);
        invest_type_icon = (ImageView) public_view.findViewById(R.id.invest_type_icon);
        //创建 recycle view
        emptyRecycle = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);
        // Set here because initMyView creates the list, whereas the other list fragments set the
        // layout manager in init.
        emptyRecycle.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        // The empty view is placed in the list's parent and registered as the list's empty view,
        // and its default message is left unchanged.
        View emptyView = inflater.inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) emptyRecycle.getParent()).addView(emptyView);
        emptyRecycle.setEmptyView(emptyView);
    }

    @Override
    protected void init() {
        type = getArguments().getString("type");
        text = getArguments().getString("text");
        icon = getArguments().getString("icon");
        // A null or empty text leaves whatever the header layout already shows.
        if(text!=null && !text.equals("")){
            invest_type_introduce.setText(text);
        }

        // The icon string is handed to the image loader only when it is non-empty.
        if(icon!=null && !icon.equals("")){
            ImageLoaderUtils.getInstance(context).displayImage(icon, invest_type_icon);
        }

        // Runs the refresh listener, so the first request is for page 1 with the type read above.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, so the check stops a second registration of this
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration stays in place from onResume until onDestroy, so refresh events are also
        // handled while the fragment is paused.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 tells setData to replace rows and closeRefresh to end the
                // refresh spinner.
                mPresenter.setPage(1);
                mPresenter.requestData(type);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before requesting; a refresh followed by one load-more
                // asks for page 2.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestData(type);
            }
        });
        // The fragment itself is the click handler; its onClick is below.
        lyFilter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Once hidden, the header is not shown again by anything in this fragment.
        if (v.getId() == R.id.lyFilter) {//过滤视图
            topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<JsdChild_Product_Bean> jsdChildProductBeans) {
        //关闭刷新
        closeRefresh();
        if (mAdapter == null) {
            // Built on the first delivery with the two-layout view type mapping, and reused for
            // every later page.
            mAdapter = new JsdChild_InvestmentTenderCreditListAdapter(context, jsdChildProductBeans, new MyIMulItemViewType());
            mAdapter.setOnItemClickListener(new OnItemClickListener<JsdChild_Product_Bean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<JsdChild_Product_Bean> mData) {
                    JsdChild_Product_Bean jsdChildProductBean = mData.get(position);
                    // View type 1 opens the credit detail screen with isNomalTender "1". Every
                    // other type opens the tender detail screen with "0". Both bundles carry the
                    // row's id and type.
                    if (viewType == 1) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("tenderId", jsdChildProductBean.getId());
                        mBundle.putString("borrowType", jsdChildProductBean.getType());
                        mBundle.putString("isNomalTender", "1");
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdFour/InvestmentCreditDetailActivity", mBundle);
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("tenderId", jsdChildProductBean.getId());
                        mBundle.putString("borrowType", jsdChildProductBean.getType());
                        mBundle.putString("isNomalTender", "0");
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity", mBundle);
                    }
                }
            });
            emptyRecycle.setAdapter(mAdapter);
        } else {
            // Page 1 replaces every row and later pages append, so two pages of 10 rows show 20.
            if (1 == mPresenter.getPage()) {
                mAdapter.replaceAll(jsdChildProductBeans);
            } else {
                mAdapter.addAll(jsdChildProductBeans);
            }
        }
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        // The page number tells which action started the request: 1 ends the refresh spinner and
        // any other value ends the load-more spinner.
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }


    @Override
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    /**
     * 接收债权列表的刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshOnEvent(Common_CreditDetail_CreditListRefreshEventBus eventBus) {
        // Only events with the receive flag set trigger a reload, and the reload resets to page 1
        // so the rows are replaced.
        if (eventBus.isReceive()) {
            mPresenter.setPage(1);
            mPresenter.requestData(type);
        }
    }

    /**
     * Maps each product to one of two view types and layouts, defaulting to the tender layout.
     */
    private class MyIMulItemViewType implements IMulItemViewType<JsdChild_Product_Bean> {

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position, JsdChild_Product_Bean jsdChildProductBean) {
            // Type 1 keeps its own layout, and 0 or any unknown value falls back to type 0, so no
            // row gets a type outside the two counted.
            if (jsdChildProductBean.getViewType() == 0) {
                return 0;
            } else if (jsdChildProductBean.getViewType() == 1) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            // Any value other than 1 gets the tender item layout, which matches the fallback in
            // getItemViewType.
            if (viewType == 0) {
                return R.layout.jsdchild_item_investment_tender;
            } else if (viewType == 1) {
                return R.layout.jinshangdai_4_item_fragment_main_zhaiquan;
            } else {
                return R.layout.jsdchild_item_investment_tender;
            }
        }
    }
}
