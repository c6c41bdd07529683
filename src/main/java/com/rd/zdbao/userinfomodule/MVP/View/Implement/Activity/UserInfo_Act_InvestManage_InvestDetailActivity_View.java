/*
 * Shows one invested tender, a detail header plus a paged list of its return rows, for the tender
 * id passed in the launch bundle. init asks the presenter for the detail and for the return list,
 * and the presenter answers through setDetailData and setReturnListData. The page number lives in
 * the presenter and is shared with this view. The load-more listener advances it before
 * requesting, and setReturnListData reads it back to decide whether to replace the rows or append
 * to them. Pull-to-refresh is switched off, so load-more is the only way more rows are requested
 * after init.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.Common_RecyclerViewDecoration;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_InvestManage_InvestDetail;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManage_InvestDetailActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_Invesed;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_InvestDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_InvestManage_InvestDetailActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

@Route(value = "JinShangDaiRoute://userInfo/InvestManage_InvestDetailActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_InvestManage_InvestDetailActivity_View extends UserInfo_BaseActivity<UserInfo_Act_InvestManage_InvestDetailActivity_Contract.Presenter, UserInfo_Act_InvestManage_InvestDetailActivity_Presenter> implements UserInfo_Act_InvestManage_InvestDetailActivity_Contract.View {

    // Text views for the tender header and its status, plus the footer text view under the return
    // list, which is shown when no more rows will load; all are bound in initMyView.
    private TextView hasinvest_info_name, hasinvest_info_money, hasinvest_info_lixi, hasinvest_info_wancheng, hasinvest_info_tradeinfo, hasinvest_info_tradetype, hasinvest_info_source, hasinvest_info_addTime, hasinvest_return_list_nodata, hasinvest_info_status;
    private RecyclerView hasinvest_return_listview;
    private RelativeLayout hasinvest_info_name_lay;
    private SmartRefreshLayout hasinvest_info_scroll_lay;

    // Created by the first non-empty return page; while it is still null, no list has been shown
    // yet.
    private UserInfo_Adapter_InvestManage_InvestDetail mUserInfo_Adapter_InvestManage_InvestDetail;
    // Tender id from the launch bundle, sent with the detail request and with every return-list
    // request.
    private String tenderId;


    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key falls back to an empty string, so the emptiness check below covers both an
        // absent id and a blank one.
        tenderId = mBundle.getString("tenderId", "");
        if (TextUtils.isEmpty(tenderId)) {
            FinishA();
        }
    }

    @Override
    protected void initMyView() {
        hasinvest_info_name = findViewById(R.id.hasinvest_info_name);
        hasinvest_info_name_lay = findViewById(R.id.hasinvest_info_name_lay);
        hasinvest_info_money = findViewById(R.id.hasinvest_info_money);
        hasinvest_info_lixi = findViewById(R.id.hasinvest_info_lixi);
        hasinvest_info_wancheng = findViewById(R.id.hasinvest_info_wancheng);
        hasinvest_info_tradeinfo = findViewById(R.id.hasinvest_info_tradeinfo);
        hasinvest_info_tradetype = findViewById(R.id.hasinvest_info_tradetype);
        hasinvest_info_source = findViewById(R.id.hasinvest_info_source);
        hasinvest_info_addTime = findViewById(R.id.hasinvest_info_addTime);
        hasinvest_return_list_nodata = findViewById(R.id.hasinvest_return_list_nodata);
        hasinvest_return_listview = findViewById(R.id.hasinvest_return_listview);
        hasinvest_info_status = findViewById(R.id.hasinvest_info_status);

        hasinvest_info_scroll_lay = findViewById(R.id.hasinvest_info_scroll_lay);
        // Only load-more stays enabled on this layout, so pulling down never reloads the list.
        hasinvest_info_scroll_lay.setEnableRefresh(false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_investmanage_invest_detail_layout);
    }

    @Override
    protected void init() {
        hasinvest_return_listview.setLayoutManager(new LinearLayoutManager(context));
        hasinvest_return_listview.addItemDecoration(new Common_RecyclerViewDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));

        // The detail and the return list are requested separately; the list request uses whatever
        // page the presenter holds at this point.
        mPresenter.requestHasInvestDetail(tenderId);
        mPresenter.requestHasInvestReturnList(tenderId);

    }

    @Override
    protected void setListeners() {
        hasinvest_info_scroll_lay.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so the presenter fetches the next page;
                // setReturnListData then sees a page above 1 and appends the rows.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestHasInvestReturnList(tenderId);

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
    public void setDetailData(final UserInfo_Bean_InvestManage_InvestDetail mTenderDetailBean) {
        // Amounts are truncated, not rounded, to two decimals: 12.349 shows as "12.34" and 5 shows
        // as "5.00".
        DecimalFormat df = new DecimalFormat("######0.00");   //保留2位小数
        df.setRoundingMode(RoundingMode.DOWN);
        DecimalFormat df2 = new DecimalFormat("######0");   //不保留小数点
        df2.setRoundingMode(RoundingMode.DOWN);
        hasinvest_info_name.setText(mTenderDetailBean.getBorrowName());
        hasinvest_info_money.setText("" + df.format(mTenderDetailBean.getTender().getMoney()));
        hasinvest_info_lixi.setText("" + df.format(mTenderDetailBean.getTender().getInterest()));
        // Borrow type 117 shows "--" instead of the percentage; the same type also changes where
        // the name row leads in the click listener below.
        if (117 == mTenderDetailBean.getBorrowType())
            hasinvest_info_wancheng.setText("--");
        else
            hasinvest_info_wancheng.setText(mTenderDetailBean.getScales() + "%");
        hasinvest_info_tradeinfo.setText(mTenderDetailBean.getBorrowUserName());
        // The add time is concatenated into a string and handed to DateUtils.timedate, which does
        // the formatting.
        hasinvest_info_addTime.setText("" + DateUtils.timedate(mTenderDetailBean.getTender().getAddTime() + ""));
        hasinvest_info_tradetype.setText(mTenderDetailBean.getBorrowTypeName());
        hasinvest_info_source.setText(mTenderDetailBean.getTenderTypeStr());
        // Only status 1 gets a tappable contract button with the app colour; statuses 2 and 0 just
        // get their label, and any other status leaves the status view as it was.
        if (mTenderDetailBean.getTender().getStatus() == 1) {
            hasinvest_info_status.setText("查看合同");
            hasinvest_info_status.setTextColor(getResources().getColor(R.color.white));
            hasinvest_info_status.setBackgroundResource(R.color.app_color);
            hasinvest_info_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("barname", "查看合同");
                    // The tender's own id is appended to the contract path as "&id=…", and the
                    // result opens in the in-app web view route, with its title passed as
                    // "barname".
                    String url = Common_WeiXinHttpPath.USER_COMPACT + "&id=" + mTenderDetailBean.getTender().getId();
                    bundle.putString("url", url);
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                }
            });
        } else if (mTenderDetailBean.getTender().getStatus() == 2) {
            hasinvest_info_status.setText("投资失败");
        } else if (mTenderDetailBean.getTender().getStatus() == 0) {
            hasinvest_info_status.setText("投标待处理");
        }

        // Borrow type 117 opens the NEW_BIE page in the web view; any other type opens the tender
        // credit detail screen keyed by this bean's id, not by the tenderId field.
        hasinvest_info_name_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTenderDetailBean.getBorrowType() == 117) {
                    Bundle bundle = new Bundle();
                    bundle.putString("barname", "示例金融-新手专享");
                    bundle.putString("url", Common_WeiXinHttpPath.NEW_BIE);
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                } else {
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/tenderDetailCreditActivity?tenderId=" + mTenderDetailBean.getId());
                }
            }
        });
    }

    // Receives one page of return rows from the presenter, both for the first request and for each
    // load-more.
    @Override
    public void setReturnListData(List<UserInfo_Bean_InvestManage_Invesed> hasInvestRetunList) {

        // Called first so the load-more spinner stops, whatever the page holds.
        hasinvest_info_scroll_lay.finishLoadmore();
        // An empty or null page leaves the existing rows untouched and turns load-more off.
        if (hasInvestRetunList == null || hasInvestRetunList.size() == 0) {
            hasinvest_info_scroll_lay.setEnableLoadmore(false);
            if (mUserInfo_Adapter_InvestManage_InvestDetail == null) {
                hasinvest_return_list_nodata.setText("暂无数据");
            }
            hasinvest_return_list_nodata.setVisibility(View.VISIBLE);
        } else {
            // A page shorter than 10 rows is treated as the last one: 7 rows turns load-more off
            // and shows the footer text. Exactly 10 keeps load-more on, and a following empty page
            // ends paging through the branch above.
            if (hasInvestRetunList.size() < 10) {
                //不再加载
                hasinvest_info_scroll_lay.setEnableLoadmore(false);
                hasinvest_return_list_nodata.setVisibility(View.VISIBLE);
            }
            // The first non-empty page builds the adapter from this list; later pages go through
            // replaceAll or addAll on that same adapter.
            if (mUserInfo_Adapter_InvestManage_InvestDetail == null) {
                mUserInfo_Adapter_InvestManage_InvestDetail = new UserInfo_Adapter_InvestManage_InvestDetail(context, hasInvestRetunList);

                hasinvest_return_listview.setAdapter(mUserInfo_Adapter_InvestManage_InvestDetail);

            } else {
                // Page 1 replaces the rows so a fresh first page does not duplicate them; any
                // higher page, as set by the load-more listener, is appended.
                if (1 == mPresenter.getPage()) {
                    mUserInfo_Adapter_InvestManage_InvestDetail.replaceAll(hasInvestRetunList);
                } else {
                    mUserInfo_Adapter_InvestManage_InvestDetail.addAll(hasInvestRetunList);
                }

            }
        }
    }


}
