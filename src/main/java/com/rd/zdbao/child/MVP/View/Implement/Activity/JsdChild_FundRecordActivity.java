/*
 * Lists fund records one page at a time, with a summary header for systemLevel 2 and a record-type
 * filter for levels 3 and 4. The presenter keeps the current page and selected type; the refresh
 * listener resets the page to 1, the load-more listener advances it, and both call
 * requestFundRecord. Results come back through setRecordList and setRecordTypeList, which read the
 * presenter's page to choose between replacing and appending rows and between ending the refresh
 * or the load-more indicator. onResume and choosing a type both trigger autoRefresh, so the list
 * is reloaded from page 1 with the current filter. RecordIMulItemViewType picks the row layout
 * from systemLevel.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_FundRecord_Adapter;
import com.rd.zdbao.child.Adapter.JsdChild_FundTypeRecord_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_FundRecord_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_FundRecord_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.OnItemClickListener;

/**
 * Navigation to this route passes through the named interceptor before the activity opens.
 */
@Route(value = "JinShangDaiRoute://jsdChild/FundRecordActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_FundRecordActivity extends JsdChild_BaseActivity<JsdChild_FundRecord_Contract.Presenter, JsdChild_FundRecord_Presenter> implements JsdChild_FundRecord_Contract.View, View.OnClickListener {
    private LinearLayout mFundTypeLayout;
    private EmptyRecyclerView mDataList;
    private RecyclerView mTypeList;
    private SmartRefreshLayout mRefreshLayout;
    private JsdChild_FundTypeRecord_Adapter mRecordTypeAdapter;
    private JsdChild_FundRecord_Adapter mRecordAdapter;
    /**
     * Read from the launching Bundle; besides the header/filter switch in init, it also decides
     * the row layout in RecordIMulItemViewType.
     */
    private int systemLevel = -1;
    private LinearLayout topLayout, typeLl;
    private TextView totalAmount, availableBalance, freezeMoney, collectingMoney;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void initMyView() {
        typeLl = (LinearLayout) findViewById(R.id.jsdChildActFundRecord_type_ll);
        mFundTypeLayout = (LinearLayout) findViewById(R.id.fundTypeLayout);
        mDataList = (EmptyRecyclerView) findViewById(R.id.dataList);
        mTypeList = (RecyclerView) findViewById(R.id.typeList);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        topLayout = (LinearLayout) findViewById(R.id.topLayout);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
        availableBalance = (TextView) findViewById(R.id.availableBalance);
        freezeMoney = (TextView) findViewById(R.id.freezeMoney);
        collectingMoney = (TextView) findViewById(R.id.collectingMoney);
        mDataList.setLayoutManager(new LinearLayoutManager(context));
        mTypeList.setLayoutManager(new LinearLayoutManager(context));
        // The empty view is inflated without a root, so its LayoutParams are set by hand before it
        // is added next to the list in the same parent; setEmptyView then lets the list show it
        // when there are no rows.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mDataList.getParent()).addView(emptyView);
        mDataList.setEmptyView(emptyView);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_fund_record);
    }

    @Override
    protected void init() {
        // Level 2 shows the totals header and hides the type filter; levels 3 and 4 do the
        // reverse; any other level leaves the layout's own visibility.
        switch (systemLevel) {
            case 2:// vip
                typeLl.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                break;
            case 3:// 托管
            case 4:// 掌托宝
                typeLl.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListeners() {
        mFundTypeLayout.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 重置页码
                mPresenter.setPage(1);
                mPresenter.requestFundRecord(systemLevel);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 加载下一页
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestFundRecord(systemLevel);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so every return to the screen reloads page 1; the
        // null check skips this when the layout is not bound.
        if (null != mRefreshLayout) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("资金记录", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The type list opens only after the first page of records has created mRecordAdapter.
        if (R.id.fundTypeLayout == v.getId() && null != mRecordAdapter) {
            mTypeList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRecordList(List<Common_FundRecordBean> fundRecordBeans) {
        // Must run before the rows change: closeRefresh reads the same presenter page to pick
        // which indicator to stop.
        closeRefresh();
        if (1 == mPresenter.getPage()) {
            // The header comes from the first record of the first page only; an empty first page
            // leaves the previous header values in place.
            if (2 == systemLevel && !fundRecordBeans.isEmpty()) {// vip
                Common_FundRecordBean fundRecordBean = fundRecordBeans.get(0);
                // 初始化格式化后保留的小数位数以及保留的模式
                DecimalFormat df = new DecimalFormat("0.00");
                df.setRoundingMode(RoundingMode.DOWN);
                totalAmount.setText(df.format(fundRecordBean.getTotal()));
                availableBalance.setText(df.format(fundRecordBean.getUse_money()));
                freezeMoney.setText(df.format(fundRecordBean.getNo_use_money()));
                collectingMoney.setText(df.format(fundRecordBean.getCollection()));
            }
        }
        // The first reply creates the adapter with its list; later replies replace the rows on
        // page 1 and append them on any higher page.
        if (null == mRecordAdapter) {
            mRecordAdapter = new JsdChild_FundRecord_Adapter(context, fundRecordBeans, new RecordIMulItemViewType());
            mDataList.setAdapter(mRecordAdapter);
        } else {
            if (1 == mPresenter.getPage()) {
                mRecordAdapter.replaceAll(fundRecordBeans);
            } else {
                mRecordAdapter.addAll(fundRecordBeans);
            }
        }
    }

    /**
     * Page 1 means the request came from a refresh (pull, onResume or a type choice); any higher
     * page came from load-more. Finishing the other indicator would leave the active one spinning.
     */
    public void closeRefresh(){
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setRecordTypeList(List<Common_FundRecordTypeBean> commonFundRecordTypeBeans) {
        closeRefresh();
        if (null == mRecordTypeAdapter) {
            mRecordTypeAdapter = new JsdChild_FundTypeRecord_Adapter(context, commonFundRecordTypeBeans, R.layout.jsdchild_item_fund_type);
            // With more than 10 types the list height is capped at ten rows of x55 each, e.g. 14
            // types get the height of 10 rows and the remaining 4 scroll.
            if (commonFundRecordTypeBeans.size() > 10) {// 类型超过10个，定义固定高度
                mTypeList.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(R.dimen.x55) * 10
                ));
            }
            mTypeList.setAdapter(mRecordTypeAdapter);
            mRecordTypeAdapter.setOnItemClickListener(new OnItemClickListener<Common_FundRecordTypeBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<Common_FundRecordTypeBean> mData) {
                    // 取消之前的选中状态
                    for (int i = 0, len = mData.size(); i < len; i++) {
                        Common_FundRecordTypeBean commonFundRecordTypeBean = mData.get(i);
                        if (commonFundRecordTypeBean.isCheck()) {
                            commonFundRecordTypeBean.setCheck(false);
                            break;// 后续的for没有意义直接break
                        }
                    }
                    // 设置选中状态
                    Common_FundRecordTypeBean commonFundRecordTypeBean = mData.get(position);
                    commonFundRecordTypeBean.setCheck(true);
                    mRecordTypeAdapter.notifyDataSetHasChanged();// 刷新界面
                    // The type is stored before the reset and autoRefresh, so the refresh
                    // listener's request uses the new filter from page 1.
                    mPresenter.setSelectType(mData.get(position).getValue());// typevalue赋值
                    mPresenter.setPage(1);// 重置页码
                    mRefreshLayout.autoRefresh();// 自动刷新
                    mTypeList.setVisibility(View.GONE);// 隐藏类型列表
                }
            });
        } else {
            // Later type lists only swap the data: the click listener and any fixed height set on
            // the first call stay, and the height is not recalculated.
            mRecordTypeAdapter.replaceAll(commonFundRecordTypeBeans);
        }
    }

    /**
     * Chooses the row type from systemLevel alone, ignoring the position and the bean, so every
     * row on the screen uses the same layout.
     */
    private class RecordIMulItemViewType implements IMulItemViewType<Common_FundRecordBean> {

        @Override
        public int getViewTypeCount() {// 类型数目
            return 2;
        }

        @Override
        public int getItemViewType(int position, Common_FundRecordBean mFundRecordBean) {
            // Level 2 maps to type 1 (jsdchild_item_fund_record2); levels 3, 4 and any other level
            // stay at type 2 (jsdchild_item_fund_record3).
            int itemType = 2;
            switch (systemLevel) {
                case 2:// vip
                    itemType = 1;
                    break;
                case 3:// 托管
                case 4:// 掌托宝
                    itemType = 2;
                    break;
                default:
                    break;
            }
            return itemType;
        }

        @Override
        public int getLayoutId(int viewType) {
            // Any viewType other than 1 falls through to the record3 layout.
            return (viewType == 1 ? R.layout.jsdchild_item_fund_record2
                    : R.layout.jsdchild_item_fund_record3);
        }
    }
}
