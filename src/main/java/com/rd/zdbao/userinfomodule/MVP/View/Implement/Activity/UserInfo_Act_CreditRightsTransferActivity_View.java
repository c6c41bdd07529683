/*
 * Shows a user's credit-rights transfer records, filtered by two independent selections: a
 * category string `type` ("102", "113" or "115") from the title radio buttons, and a status code
 * `selectType` (1–5) from the status and invest-type radio buttons. Each checked change,
 * pull-to-refresh, load-more, `onResume` and `init` passes the current pair to the presenter's
 * `requestCreditRightsDataList`. The presenter's page counter is shared state: it is set before
 * each request and read again when the results arrive. The presenter answers through
 * `setCreditRightData`, which picks one of four adapters by `selectType`, replaces or appends rows
 * according to the page, and sends item clicks to a detail route chosen by `type`.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_CreditRightTransfer_KeChu_Adapter;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_CreditRightTransfer_YiChu_Adapter;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_CreditRightTransfer_YiRu_Adapter;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_CreditRightTransfer_ZhuanZhong_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditRightsTransferActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditorTransfer;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditRightsTransferActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Registers this screen with the router under this path; navigation to it goes through the named
 * interceptor.
 */
@Route(value = "JinShangDaiRoute://userInfo/CreditRightsTransferActivity",interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_CreditRightsTransferActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditRightsTransferActivity_Contract.Presenter, UserInfo_Act_CreditRightsTransferActivity_Presenter>
        implements UserInfo_Act_CreditRightsTransferActivity_Contract.View, CompoundButton.OnCheckedChangeListener {


    /**
     * Back button in the custom title area, given its arrow icon and click handler in
     * `setTitleBar`.
     */
    TextView left_actionbar_btn;

    /**
     * Wraps the list; its refresh and load-more gestures drive paging, and `closeRefresh` ends
     * whichever one is running.
     */
    private SmartRefreshLayout creditrights_refreshLayout;
    private EmptyRecyclerView creditrights_recordRecyclerView;
    /**
     * Holds the list together with the empty-list view that `initRecyclerView` adds.
     */
    private LinearLayout creditrights_recyclerViewParent;

    //头部tab按钮
    RadioButton creditrights_radioBut_title1;
    /**
     * The title1–title3 buttons only change `type`; the kechu, zhuanzhong, yichu, yiru and
     * invest-type buttons only change `selectType`.
     */
    RadioButton creditrights_radioBut_title2;
    RadioButton creditrights_radioBut_title3;
    RadioButton creditrights_radioBut_kechu;
    RadioButton creditrights_radioBut_zhuanzhong;
    RadioButton creditrights_radioBut_yichu;
    RadioButton creditrights_radioBut_yiru;
    /**
     * The two invest-type buttons sit in `creditrights_radioGroup_investType` and split the kechu
     * status into codes 3 and 2.
     */
    RadioButton creditrights_radioBut_investType1;
    RadioButton creditrights_radioBut_investType2;

    //tab标题
    LinearLayout zhuanrangzhong_lay;
    /**
     * Column-header rows, one per status; `setListData` makes exactly one of the four visible.
     */
    LinearLayout kezhuanchu_lay;
    LinearLayout yizhuanchu_lay;
    LinearLayout yizhuanru_lay;

    /**
     * Header cells whose wording depends on whether `type` is "113"/"115" or not.
     */
    TextView zhuanrangzhong_text3;
    TextView kezhuanchu_text3;
    TextView kezhuanchu_text4;
    TextView yizhuanchu_text1;
    TextView yizhuanchu_text2;
    TextView yizhuanru_text2;

    //Adapter
    UserInfo_CreditRightTransfer_KeChu_Adapter keChuAdapter;
    /**
     * Each adapter is created on the first non-null result for its status and reused after that;
     * `keChuAdapter` serves both status 2 and status 3.
     */
    UserInfo_CreditRightTransfer_ZhuanZhong_Adapter zhuanZhongAdapter;
    UserInfo_CreditRightTransfer_YiChu_Adapter yiChuAdapter;
    UserInfo_CreditRightTransfer_YiRu_Adapter yiRuAdapter;

    /**
     * Visible only while the kechu status is selected.
     */
    RadioGroup creditrights_radioGroup_investType;


    /**
     * Category sent with every request; starts at "102", the same value title1 sets. "113" and
     * "115" share one set of header labels and detail routes, and every other value uses the other
     * set.
     */
    private String type = "102";
    /**
     * Status code sent with every request: 1 zhuanzhong, 2 investType2, 3 kechu or investType1, 4
     * yichu, 5 yiru. It starts at 3, the same value the kechu button sets.
     */
    private int selectType = 3;


    @Override
    protected void initMyView() {
        // Each radio button registers this activity as its checked listener, so user taps and
        // calls to `setChecked` are all handled in `onCheckedChanged`.
        left_actionbar_btn = (TextView) findViewById(R.id.left_actionbar_btn);
        creditrights_radioBut_title1 = (RadioButton) findViewById(R.id.creditrights_radioBut_title1);
        creditrights_radioBut_title1.setOnCheckedChangeListener(this);
        creditrights_radioBut_title2 = (RadioButton) findViewById(R.id.creditrights_radioBut_title2);
        creditrights_radioBut_title2.setOnCheckedChangeListener(this);
        creditrights_radioBut_title3 = (RadioButton) findViewById(R.id.creditrights_radioBut_title3);
        creditrights_radioBut_title3.setOnCheckedChangeListener(this);
        creditrights_radioBut_kechu = (RadioButton) findViewById(R.id.creditrights_radioBut_kechu);
        creditrights_radioBut_kechu.setOnCheckedChangeListener(this);
        creditrights_radioBut_zhuanzhong = (RadioButton) findViewById(R.id.creditrights_radioBut_zhuanzhong);
        creditrights_radioBut_zhuanzhong.setOnCheckedChangeListener(this);
        creditrights_radioBut_yichu = (RadioButton) findViewById(R.id.creditrights_radioBut_yichu);
        creditrights_radioBut_yichu.setOnCheckedChangeListener(this);
        creditrights_radioBut_yiru = (RadioButton) findViewById(R.id.creditrights_radioBut_yiru);
        creditrights_radioBut_yiru.setOnCheckedChangeListener(this);
        // The group itself has no listener; only the buttons inside it report changes.
        creditrights_radioGroup_investType = (RadioGroup) findViewById(R.id.creditrights_radioGroup_investType);
        creditrights_radioBut_investType1 = (RadioButton) findViewById(R.id.creditrights_radioBut_investType1);
        creditrights_radioBut_investType1.setOnCheckedChangeListener(this);
        creditrights_radioBut_investType2 = (RadioButton) findViewById(R.id.creditrights_radioBut_investType2);
        creditrights_radioBut_investType2.setOnCheckedChangeListener(this);

        zhuanrangzhong_lay = (LinearLayout) findViewById(R.id.zhuanrangzhong_lay);
        kezhuanchu_lay = (LinearLayout) findViewById(R.id.kezhuanchu_lay);
        yizhuanchu_lay = (LinearLayout) findViewById(R.id.yizhuanchu_lay);
        yizhuanru_lay = (LinearLayout) findViewById(R.id.yizhuanru_lay);
        zhuanrangzhong_text3 = (TextView) findViewById(R.id.zhuanrangzhong_text3);
        kezhuanchu_text3 = (TextView) findViewById(R.id.kezhuanchu_text3);
        kezhuanchu_text4 = (TextView) findViewById(R.id.kezhuanchu_text4);
        yizhuanchu_text1 = (TextView) findViewById(R.id.yizhuanchu_text1);
        yizhuanchu_text2 = (TextView) findViewById(R.id.yizhuanchu_text2);
        yizhuanru_text2 = (TextView) findViewById(R.id.yizhuanru_text2);

        // The list and its parent are bound here because `initRecyclerView` and `setListeners` use
        // them.
        creditrights_refreshLayout = (SmartRefreshLayout) findViewById(R.id.creditrights_refreshLayout);
        creditrights_recordRecyclerView = (EmptyRecyclerView) findViewById(R.id.creditrights_recordRecyclerView);
        creditrights_recyclerViewParent = (LinearLayout) findViewById(R.id.creditrights_recyclerViewParent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditrightstransfer_layout);
    }

    @Override
    public void onResume() {
        // Requests page 1 again with the current tab and filter each time the screen comes back to
        // the foreground, so the result replaces the list.
        super.onResume();
        //刷新数据
        mPresenter.setPage(1);
        // Page 1 means `setCreditRightData` calls `replaceAll` on an existing adapter, and
        // `closeRefresh` calls `finishRefresh`.
        mPresenter.requestCreditRightsDataList(selectType, type);
    }

    @Override
    protected void init() {
        // The layout manager and empty view are set up before the first request, so the list is
        // ready when `setCreditRightData` attaches an adapter.
        initRecyclerView();
        // Unlike `onResume` and the listeners, this request does not reset the page first; it uses
        // whatever page the presenter holds at this point.
        mPresenter.requestCreditRightsDataList(selectType, type);
    }

    private void initRecyclerView() {
        creditrights_recordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //获取空列表view
        View empty = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The same view goes to the list as its empty view and into the list's parent layout.
        creditrights_recordRecyclerView.setEmptyView(empty);
        creditrights_recyclerViewParent.addView(empty);
    }

    @Override
    protected void setListeners() {
        creditrights_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh starts again from page 1, so the response replaces the current
                // rows instead of being added to them.
                mPresenter.setPage(1);
                mPresenter.requestCreditRightsDataList(selectType, type);
            }
        });
        creditrights_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, for example from 1 to 2. The response
                // then goes to `addAll`, and `closeRefresh` calls `finishLoadmore` because the
                // page is no longer 1.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestCreditRightsDataList(selectType, type);
            }
        });
    }

    @Override
    protected void setTitleBar() {
        // The base action bar is hidden and this layout's own back button is used instead.
        setActionbarGone();
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        // Bounds are set here because `setCompoundDrawables`, unlike the intrinsic-bounds variant,
        // only draws drawables that already have bounds.
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        left_actionbar_btn.setCompoundDrawables(vectorDrawableCompat, null, null, null);
        left_actionbar_btn.setVisibility(View.VISIBLE);
        left_actionbar_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishA();
            }
        });



    }

    /**
     * Left empty; loading happens in `init`, `onResume` and the listeners.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button is handled; the button that becomes unchecked also calls
        // this method with false, and that call is ignored so each switch sends a single request.
        if (isChecked) {
            int viewId = buttonView.getId();
            if (viewId == R.id.creditrights_radioBut_title1) {
                // A category change keeps the current `selectType`, so the same status is reloaded
                // under the new category.
                type = "102";
            } else if (viewId == R.id.creditrights_radioBut_title2) {
                type = "113";
            } else if (viewId == R.id.creditrights_radioBut_title3) {
                type = "115";
            } else if (viewId == R.id.creditrights_radioBut_kechu) {
                // Picking kechu shows the invest-type group and checks investType1. If that button
                // was not already checked, `setChecked` runs this method again for it before the
                // outer call goes on.
                creditrights_radioGroup_investType.setVisibility(View.VISIBLE);
                creditrights_radioBut_investType1.setChecked(true);
                selectType = 3;
            } else if (viewId == R.id.creditrights_radioBut_zhuanzhong) {
                // The other statuses hide the invest-type group; its checked button stays as it
                // was.
                creditrights_radioGroup_investType.setVisibility(View.GONE);
                selectType = 1;
            } else if (viewId == R.id.creditrights_radioBut_yichu) {
                creditrights_radioGroup_investType.setVisibility(View.GONE);
                selectType = 4;
            } else if (viewId == R.id.creditrights_radioBut_yiru) {
                creditrights_radioGroup_investType.setVisibility(View.GONE);
                selectType = 5;
            } else if (viewId == R.id.creditrights_radioBut_investType1) {
                // The invest-type buttons refine kechu: investType1 gives code 3 and investType2
                // gives code 2.
                selectType = 3;
            } else if (viewId == R.id.creditrights_radioBut_investType2) {
                selectType = 2;
            }

            //设置tab标题文字
            setListData(selectType, type);

            // Any filter change starts again from page 1, so the new results replace the old list.
            mPresenter.setPage(1);
            mPresenter.requestCreditRightsDataList(selectType, type);

        }

    }


    //设置tab标题文字
    private void setListData(int selectType, String type) {
        // Chooses the header row by status and its wording by category; statuses 2 and 3 share one
        // row. For example, status 4 with type "115" shows the yizhuanchu row with the
        // chengjiaofenshu and diya_chengjiaojine labels.
        if (selectType == 1) {
            if (type.equals("113") || type.equals("115")) {
                zhuanrangzhong_text3.setText(getResources().getText(R.string.creditrights_transfer_xinyong_zhaiquanjiazhi));
            } else {
                zhuanrangzhong_text3.setText(getResources().getText(R.string.creditrights_transfer_xinyong_jiage));
            }
            zhuanrangzhong_lay.setVisibility(View.VISIBLE);
            kezhuanchu_lay.setVisibility(View.GONE);
            yizhuanchu_lay.setVisibility(View.GONE);
            yizhuanru_lay.setVisibility(View.GONE);
        } else if (selectType == 2 || selectType == 3) {
            if (type.equals("113") || type.equals("115")) {
                kezhuanchu_text3.setText(getResources().getText(R.string.creditrights_transfer_diya_daishoulixi));
                kezhuanchu_text4.setText(getResources().getText(R.string.creditrights_transfer_xinyong_zhaiquanjiazhi));
            } else {
                kezhuanchu_text3.setText(getResources().getText(R.string.creditrights_transfer_xinyong_daishoubenjin));
                kezhuanchu_text4.setText(getResources().getText(R.string.creditrights_transfer_xinyong_daishoulixi));
            }
            zhuanrangzhong_lay.setVisibility(View.GONE);
            yizhuanchu_lay.setVisibility(View.GONE);
            yizhuanru_lay.setVisibility(View.GONE);
            kezhuanchu_lay.setVisibility(View.VISIBLE);
        } else if (selectType == 4) {
            if (type.equals("113") || type.equals("115")) {
                yizhuanchu_text1.setText(getResources().getText(R.string.creditrights_transfer_chengjiaofenshu));
                yizhuanchu_text2.setText(getResources().getText(R.string.creditrights_transfer_diya_chengjiaojine));
            } else {
                yizhuanchu_text1.setText(getResources().getText(R.string.creditrights_transfer_xinyong_jiage));
                yizhuanchu_text2.setText(getResources().getText(R.string.creditrights_transfer_xinyong_shijishouru));
            }
            zhuanrangzhong_lay.setVisibility(View.GONE);
            kezhuanchu_lay.setVisibility(View.GONE);
            yizhuanru_lay.setVisibility(View.GONE);
            yizhuanchu_lay.setVisibility(View.VISIBLE);
        } else if (selectType == 5) {
            if (type.equals("113") || type.equals("115")) {
                yizhuanru_text2.setText(getResources().getText(R.string.creditrights_transfer_diya_zhuanrufenshu));
            } else {
                yizhuanru_text2.setText(getResources().getText(R.string.creditrights_transfer_xinyong_daishoubenxi2));
            }
            zhuanrangzhong_lay.setVisibility(View.GONE);
            kezhuanchu_lay.setVisibility(View.GONE);
            yizhuanchu_lay.setVisibility(View.GONE);
            yizhuanru_lay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setCreditRightData(final int selectType, final String type, final List<UserInfo_Bean_CreditorTransfer> userInfoBeanCreditorTransfers) {
        // Runs before the null check, so the refresh or load-more indicator stops even when no
        // list arrives. It reads the presenter's page, which must still be the page this response
        // was for.
        closeRefresh();
        // A null list leaves the adapter and rows unchanged.
        if (userInfoBeanCreditorTransfers != null) {
            // Uses the `selectType` and `type` passed with this response, not the fields, so a
            // result is shown under the status it was requested for.
            if (selectType == 3 || selectType == 2) {
                //可转出
                if (keChuAdapter == null) {
                    // The first response for this status builds the adapter straight from the
                    // list. After that, page 1 replaces the rows and any later page appends them;
                    // for example, page 2 adds its rows after the existing ones.
                    keChuAdapter = new UserInfo_CreditRightTransfer_KeChu_Adapter(context, userInfoBeanCreditorTransfers);
                } else {
                    if (mPresenter.getPage() == 1) {
                        keChuAdapter.replaceAll(userInfoBeanCreditorTransfers);
                    } else {
                        keChuAdapter.addAll(userInfoBeanCreditorTransfers);
                    }
                }
                // Passes the current category to the adapter along with the rows.
                keChuAdapter.setType(type);
                // The adapter is set again on every response because a different status's adapter
                // may be attached at this point.
                creditrights_recordRecyclerView.setAdapter(keChuAdapter);
                // The listener is installed again on every response. It captures this call's final
                // `type`, so a click opens the detail for the category of the rows currently
                // shown.
                keChuAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List mData) {
                        Bundle mBundle = new Bundle();
                        // The detail screen receives the item id as a string under "creditId" and
                        // the category under "type".
                        mBundle.putString("creditId", ((UserInfo_Bean_CreditorTransfer) mData.get(position)).getId() + "");
                        mBundle.putString("type", type);
                        // Categories "113" and "115" open the DiYa detail, and every other
                        // category, "102" included, opens the XinYong detail.
                        if (type.equals("113") || type.equals("115")) {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsKeChuDetailDiYaActivity", mBundle);
                        } else {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsKeChuDetailXinYongActivity", mBundle);
                        }


                    }
                });
            } else if (selectType == 1) {
                //转让中
                if (zhuanZhongAdapter == null) {
                    // The zhuanzhong list follows the same create, replace or append pattern, with
                    // its own adapter and detail routes.
                    zhuanZhongAdapter = new UserInfo_CreditRightTransfer_ZhuanZhong_Adapter(context, userInfoBeanCreditorTransfers);
                } else {
                    if (mPresenter.getPage() == 1) {
                        zhuanZhongAdapter.replaceAll(userInfoBeanCreditorTransfers);
                    } else {
                        zhuanZhongAdapter.addAll(userInfoBeanCreditorTransfers);
                    }
                }
                zhuanZhongAdapter.setType(type);
                // Reattached here so that it replaces any other status's adapter.
                creditrights_recordRecyclerView.setAdapter(zhuanZhongAdapter);
                zhuanZhongAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List mData) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("creditId", ((UserInfo_Bean_CreditorTransfer) mData.get(position)).getId() + "");
                        mBundle.putString("type", type);
                        if (type.equals("113") || type.equals("115")) {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsZhuanZhongDetailDiYaActivity", mBundle);
                        } else {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsZhuanZhongDetailXinYongActivity", mBundle);
                        }
                    }
                });
            } else if (selectType == 4) {
                //已转出
                if (yiChuAdapter == null) {
                    // The yichu list follows the same pattern, with its own adapter and detail
                    // routes.
                    yiChuAdapter = new UserInfo_CreditRightTransfer_YiChu_Adapter(context, userInfoBeanCreditorTransfers);
                } else {
                    if (mPresenter.getPage() == 1) {
                        yiChuAdapter.replaceAll(userInfoBeanCreditorTransfers);
                    } else {
                        yiChuAdapter.addAll(userInfoBeanCreditorTransfers);
                    }
                }
                yiChuAdapter.setType(type);
                creditrights_recordRecyclerView.setAdapter(yiChuAdapter);
                yiChuAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List mData) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("creditId", ((UserInfo_Bean_CreditorTransfer) mData.get(position)).getId() + "");
                        mBundle.putString("type", type);
                        if (type.equals("113") || type.equals("115")) {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsYiChuDetailDiYaActivity", mBundle);
                        } else {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsYiChuDetailXinYongActivity", mBundle);
                        }
                    }
                });
            } else if (selectType == 5) {
                //已转入
                if (yiRuAdapter == null) {
                    // The yiru list follows the same pattern, with its own adapter and detail
                    // routes.
                    yiRuAdapter = new UserInfo_CreditRightTransfer_YiRu_Adapter(context, userInfoBeanCreditorTransfers);
                } else {
                    if (mPresenter.getPage() == 1) {
                        yiRuAdapter.replaceAll(userInfoBeanCreditorTransfers);
                    } else {
                        yiRuAdapter.addAll(userInfoBeanCreditorTransfers);
                    }
                }
                yiRuAdapter.setType(type);
                creditrights_recordRecyclerView.setAdapter(yiRuAdapter);
                yiRuAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List mData) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("creditId", ((UserInfo_Bean_CreditorTransfer) mData.get(position)).getId() + "");
                        mBundle.putString("type", type);
                        if (type.equals("113") || type.equals("115")) {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsYiRuDetailDiYaActivity", mBundle);
                        } else {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsYiRuDetailXinYongActivity", mBundle);
                        }
                    }
                });
            }
        }

    }


    //关闭刷新
    public void closeRefresh() {
        // Page 1 marks a fresh load from refresh, `onResume` or a filter change, so the refresh
        // indicator is finished; any later page came from load-more, so the load-more indicator is
        // finished instead.
        if (1 == mPresenter.getPage()) {
            creditrights_refreshLayout.finishRefresh();
        } else {
            creditrights_refreshLayout.finishLoadmore();
        }
    }

}
