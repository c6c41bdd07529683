/*
 * Shows one tender's details and its paged list of return rows for a sub-account. getBundleValues
 * reads systemLevel and picks which bundle keys hold the ids. init hands those ids to the
 * presenter and asks it for the detail and the return list. The presenter's results come back
 * through setDetailData and setReturnListData. Load-more asks for the next page. systemLevel is
 * shared state: it decides which ids are read, which ids are sent, and how the trade type is
 * labelled.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.Common_RecyclerViewDecoration;
import com.rd.zdbao.child.Adapter.HasInvestReturnListViewAdapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestDetailActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestRetunListBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.TenderDetailBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_InvestDetailActivity_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.utlis.lib.BigDecimalUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 子账户 投资详情
 */
@Route(value = "JinShangDaiRoute://jsdChild/InvestedDetailActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_InvestDetailActivity extends JsdChild_BaseActivity<JsdChild_InvestDetailActivity_Contract.Presenter, JsdChild_InvestDetailActivity_Presenter> implements JsdChild_InvestDetailActivity_Contract.View {
    /**
     * -1 means the bundle gave no level. Only levels 2, 3 and 4 are handled anywhere in this
     * class.
     */
    private int systemLevel = -1;
    private String tenderId, borrowId, status;
    //listView
    private RecyclerView hasinvest_return_listview;
    private HasInvestReturnListViewAdapter hasInvestReturnListViewAdapter;
    private List<HasInvestRetunListBean> listReturnBean = new ArrayList<>();
    private TextView hasinvest_return_list_nodata;
    private TextView hasinvest_info_name, hasinvest_info_money, hasinvest_info_lixi, hasinvest_info_wancheng,
            hasinvest_info_tradeinfo, hasinvest_info_tradetype, hasinvest_info_source, hasinvest_info_status,
            hasinvest_info_addTime;
    private RelativeLayout hasinvest_info_name_lay;

    private SmartRefreshLayout hasinvest_info_scroll_lay;
    private String cid;


    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The bundle keys depend on the level. Level 2 reads "borrowId" and "tid", while levels 3
        // and 4 read "tenderId". Any other level leaves tenderId and borrowId null.
        this.systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == this.systemLevel) {
            this.FinishA();
        }
        switch (this.systemLevel) {
            case 2:
                borrowId = mBundle.getString("borrowId", "");
                tenderId = mBundle.getString("tid", "");
                break;
            case 3:
                tenderId = mBundle.getString("tenderId", "");
                break;
            case 4:
                tenderId = mBundle.getString("tenderId", "");
                break;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_invest_detail);
    }

    @Override
    protected void initMyView() {
        hasinvest_info_name = (TextView) findViewById(R.id.hasinvest_info_name);
        hasinvest_info_name_lay = (RelativeLayout) findViewById(R.id.hasinvest_info_name_lay);
        hasinvest_info_money = (TextView) findViewById(R.id.hasinvest_info_money);
        hasinvest_info_lixi = (TextView) findViewById(R.id.hasinvest_info_lixi);
        hasinvest_info_wancheng = (TextView) findViewById(R.id.hasinvest_info_wancheng);
        hasinvest_info_tradeinfo = (TextView) findViewById(R.id.hasinvest_info_tradeinfo);
        hasinvest_info_tradetype = (TextView) findViewById(R.id.hasinvest_info_tradetype);
        hasinvest_info_source = (TextView) findViewById(R.id.hasinvest_info_source);

        hasinvest_info_addTime = (TextView) findViewById(R.id.hasinvest_info_addTime);
        hasinvest_return_list_nodata = (TextView) findViewById(R.id.hasinvest_return_list_nodata);
        hasinvest_return_listview = (RecyclerView) findViewById(R.id.hasinvest_return_listview);
        hasinvest_info_status = (TextView) this.findViewById(R.id.hasinvest_info_status);
        hasinvest_info_scroll_lay = (SmartRefreshLayout) this.findViewById(R.id.hasinvest_info_scroll_lay);
        hasinvest_info_scroll_lay.setEnableRefresh(false);
    }

    @Override
    protected void init() {
        // Return rows are laid out vertically with a divider drawable between items.
        hasinvest_return_listview.setLayoutManager(new LinearLayoutManager(context));
        hasinvest_return_listview.addItemDecoration(new Common_RecyclerViewDecoration(context
                , 1
                , R.drawable.common_recyclerview_divider));

        // The ids are handed to the presenter before either request is issued. borrowId is passed
        // only for level 2, the only level that reads it from the bundle.
        mPresenter.setTenderId(tenderId);
        if (2 == systemLevel) mPresenter.setBorrowId(borrowId);
        // Both requests receive systemLevel, so the same level drives the detail call and the
        // first list call.
        mPresenter.requestHasInvestDetail(systemLevel);
        mPresenter.requestHasInvestReturnList(systemLevel);
    }

    @Override
    protected void setListeners() {
        // Each load-more raises the presenter's page by one and asks for that page. The loading
        // indicator is closed later by setReturnListData.
        hasinvest_info_scroll_lay.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestHasInvestReturnList(systemLevel);
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("已投详情", R.color.white, R.color.app_text_normal_color, true, true);
    }


    @Override
    protected void getData() {

    }

    @Override
    public void setDetailData(TenderDetailBean mTenderDetailBean) {
        if (mTenderDetailBean == null) {
            // A null detail closes the screen instead of showing empty fields.
            finish();
        } else {
            // RoundingMode.DOWN truncates instead of rounding, so 12.349 shows as "12.34". The "0"
            // before the point keeps a leading digit, so 0.5 shows as "0.50".
            DecimalFormat money = new DecimalFormat("######0.00");
            money.setRoundingMode(RoundingMode.DOWN);
            DecimalFormat intMoney = new DecimalFormat("######0");
            intMoney.setRoundingMode(RoundingMode.DOWN);

            hasinvest_info_name.setText(mTenderDetailBean.getBorrowName());
            hasinvest_info_money.setText(money.format(mTenderDetailBean.getTender().getMoney()) + "");
            hasinvest_info_lixi.setText(money.format(mTenderDetailBean.getTender().getInterest()) + "");
            // The completion scale gets a percent sign appended, e.g. a scale cut to 85.50 reads
            // "85.50%".
            hasinvest_info_wancheng.setText(BigDecimalUtils.intercept2Decimal(mTenderDetailBean.getScales()) + "%");
            hasinvest_info_tradeinfo.setText(mTenderDetailBean.getBorrowUserName());

            hasinvest_info_addTime.setText(mTenderDetailBean.getTender().getAddTime());
            hasinvest_info_source.setText(mTenderDetailBean.getTenderTypeStr());
            // Level 2 shows the type name supplied with the detail. Levels 3 and 4 map the numeric
            // borrowType to a label. Codes other than 103, 113, 114 and 115 leave the view's
            // existing text unchanged.
            switch (systemLevel) {
                case 2:
                    hasinvest_info_tradetype.setText(mTenderDetailBean.getBorrowTypeName());
                    break;

                case 3:
                case 4:
                    if (mTenderDetailBean.getBorrowType() == 103) {
                        hasinvest_info_tradetype.setText(getResources().getString(R.string.home_jinsuanpan));
                    } else if (mTenderDetailBean.getBorrowType() == 113) {
                        hasinvest_info_tradetype.setText(getResources().getString(R.string.home_jubaopeng));
                    } else if (mTenderDetailBean.getBorrowType() == 114) {
                        hasinvest_info_tradetype.setText("新手标");
                    } else if (mTenderDetailBean.getBorrowType() == 115) {
                        hasinvest_info_tradetype.setText(getResources().getString(R.string.home_jinruyi));
                    }
                    break;
            }

            // Status 1, 2 and 0 each get a label. Any other status leaves the status view's
            // existing text unchanged.
            if (mTenderDetailBean.getTender().getStatus() == 1) {
                hasinvest_info_status.setText("投资成功");
            } else if (mTenderDetailBean.getTender().getStatus() == 2) {
                hasinvest_info_status.setText("投资失败");
            } else if (mTenderDetailBean.getTender().getStatus() == 0) {
                hasinvest_info_status.setText("投标待处理");
            }
        }
    }

    @Override
    public void setReturnListData(List<HasInvestRetunListBean> hasInvestRetunList) {
        // The load-more state is finished first, so the loading indicator stops on every response,
        // including an empty one.
        hasinvest_info_scroll_lay.finishLoadmore();
        // An empty or null page disables further load-more and shows the no-data view. Its "no
        // data" text is set only while no adapter exists, meaning nothing has been loaded yet.
        if (hasInvestRetunList == null || hasInvestRetunList.size() == 0) {
            hasinvest_info_scroll_lay.setEnableLoadmore(false);
            if (hasInvestReturnListViewAdapter == null) {
                hasinvest_return_list_nodata.setText("暂无数据");
            }
            hasinvest_return_list_nodata.setVisibility(View.VISIBLE);
        } else {
            // A page with fewer than 10 rows is treated as the last page. For example, 7 rows
            // disables load-more. Exactly 10 keeps it enabled until a later empty response turns
            // it off.
            if (hasInvestRetunList.size() < 10) {
                hasinvest_info_scroll_lay.setEnableLoadmore(false);
                hasinvest_return_list_nodata.setVisibility(View.VISIBLE);
            }

            // The first non-empty page creates the adapter and attaches it to the list. Later
            // pages go to the existing adapter.
            if (hasInvestReturnListViewAdapter == null) {//第一次加载
                hasInvestReturnListViewAdapter = new HasInvestReturnListViewAdapter(context
                        , hasInvestRetunList
                        , R.layout.jsdchild_item_investmanage_hasinvest_retrun);
                hasinvest_return_listview.setAdapter(hasInvestReturnListViewAdapter);
            } else {//第二次及以上加载
                // When the presenter's page is 1, the rows replace the adapter's contents. Any
                // higher page appends them to the existing rows.
                if (1 == mPresenter.getPage()) {//加载首页，即刷新
                    hasInvestReturnListViewAdapter.replaceAll(hasInvestRetunList);
                } else {//加载更多
                    hasInvestReturnListViewAdapter.addAll(hasInvestRetunList);
                }
            }
        }
    }
}
