/*
 * Shows the signed-in user's membership page: a header with balance, level, avatar, name and
 * expiry date, a list of membership plans and a table of privileges. init sizes the header and
 * fires three presenter requests. The results come back through the three set...Data methods the
 * contract declares, each of which ignores a null payload. Tapping a plan's open button shows a
 * payment dialog whose confirm action asks the presenter to buy that plan. setSkipUrl hands a
 * purchase URL to the shared project utility and then closes this screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.CircleImageView;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_VipMealList_Adapter;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_VipPrerogativeList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyVipActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipMeal;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipPrivilege;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipPrivilegeDetaile;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipPrivilegeTitle;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipUser;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_MyVipActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.utlis.lib.DateUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 我的会员
 */

@Route(value = "JinShangDaiRoute://userInfo/MyVipActivity",interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_MyVipActivity_View extends UserInfo_BaseActivity<UserInfo_Act_MyVipActivity_Contract.Presenter,UserInfo_Act_MyVipActivity_Presenter> implements UserInfo_Act_MyVipActivity_Contract.View, UserInfo_VipMealList_Adapter.OnOpenBtnClickListener {

    /**
     * The views below are bound once in initMyView and are then reused by every data callback.
     */
    private SmartRefreshLayout refreshLayout;
    private LinearLayout vip_userinfo_parent;
    private TextView vip_balance;
    private TextView vip_grade;
    private CircleImageView vip_user_img;
    private TextView vip_user_name;
    private TextView vip_date_due;
    private LinearLayout vip_date_due_parent;
    private RecyclerView vip_set_meal;
    private RecyclerView vip_prerogative;
    /**
     * Created on the first non-null plan list, then refilled with replaceAll so the RecyclerView
     * keeps one adapter.
     */
    private UserInfo_VipMealList_Adapter vipMealListAdapter;
    /**
     * Created on the first usable privilege payload, then refilled with replaceAll on later
     * payloads.
     */
    private UserInfo_VipPrerogativeList_Adapter vipPrerogativeListAdapter;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        vip_userinfo_parent = (LinearLayout) findViewById(R.id.vip_userinfo_parent);
        vip_balance = (TextView) findViewById(R.id.vip_balance);
        vip_grade = (TextView) findViewById(R.id.vip_grade);
        vip_user_img = (CircleImageView) findViewById(R.id.vip_user_img);
        vip_user_name = (TextView) findViewById(R.id.vip_user_name);
        vip_date_due = (TextView) findViewById(R.id.vip_date_due);
        vip_date_due_parent = (LinearLayout) findViewById(R.id.vip_date_due_parent);

        vip_set_meal = (RecyclerView) findViewById(R.id.vip_set_meal);
        vip_prerogative = (RecyclerView) findViewById(R.id.vip_prerogative);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_my_vip_layout);
    }

    @Override
    protected void init() {
        // Layout managers must be in place before the data callbacks attach adapters, so the view
        // setup runs before the requests go out.
        initViewInfo();
        mPresenter.requestVipUserInfo(mPresenter.getVipUserInfo_Params());
        mPresenter.requestVipMeal(mPresenter.getVipMeal_Params());
        mPresenter.requestVipPrerogative(mPresenter.getVipPrerogative_Params());
    }

    private void initViewInfo() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vip_userinfo_parent.getLayoutParams();
        // The header height follows the screen width at a fixed ratio: a 1080 px wide window gives
        // (int)(1080*0.475) = 513 px.
        params.height = (int) (WindowWidth*0.475);
        vip_userinfo_parent.setLayoutParams(params);

        vip_set_meal.setLayoutManager(new LinearLayoutManager(context));
        vip_prerogative.setLayoutManager(new LinearLayoutManager(context));

        // Pull-to-load and pull-to-refresh are both switched off, so the layout only scrolls and
        // the three requests in init are the only loads.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The right title text ("会员记录", membership records) opens the record screen through the
        // router.
        if (v.getId() == R.id.tvRightTitleRight) {
            getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://userInfo/VipRecordActivity");
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的会员",R.color.white,R.color.app_text_normal_color,true,true);
        settvTitleStr(tvRightTitleRight,"会员记录",R.color.app_text_normal_color);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setVipUserInfoData(UserInfo_Bean_VipUser vipUserInfoData) {
        if (vipUserInfoData != null) {
            // The balance is shown with a "¥ " prefix followed by the raw value from the bean.
            vip_balance.setText("¥ "+vipUserInfoData.getAccountUsable());
            ImageLoaderUtils.getInstance(context).displayImage(vipUserInfoData.getHeadPortrait(), vip_user_img);
            vip_user_name.setText(vipUserInfoData.getUserName());

            // VIP type "1" shows "普通会员" (regular member) and "2" shows "超级会员" (super member); any
            // other value leaves the level text as it was.
            if (vipUserInfoData.getUserVip().getVipType().equals("1")) {
                vip_grade.setText("普通会员");
            }else if (vipUserInfoData.getUserVip().getVipType().equals("2")) {
                vip_grade.setText("超级会员");
            }

            // The end time is read as a millisecond timestamp string. The expiry row is shown only
            // when that time is still in the future; a null or already-passed end time hides it.
            if (vipUserInfoData.getUserVip().getEndTime() != null) {
                long now = System.currentTimeMillis();
                long endTime = Long.parseLong(vipUserInfoData.getUserVip().getEndTime());
                if (now >= endTime) {
                    vip_date_due_parent.setVisibility(View.GONE);
                }else {
                    vip_date_due_parent.setVisibility(View.VISIBLE);
                    vip_date_due.setText(DateUtils.timedate(vipUserInfoData.getUserVip().getEndTime()));
                }
            }else {
                vip_date_due_parent.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setVipMealInfoData(List<UserInfo_Bean_VipMeal> vipMealInfoData) {
        // A null list changes nothing, so the previously shown plans stay on screen.
        if (vipMealInfoData != null) {
            if (vipMealListAdapter == null) {
                // Passing this as the last argument makes onOpenBtnClick receive the plan whose
                // open button was tapped.
                vipMealListAdapter = new UserInfo_VipMealList_Adapter(context, vipMealInfoData, R.layout.userinfo_item__vip_meal_list, this);
                vip_set_meal.setAdapter(vipMealListAdapter);
            }else {
                vipMealListAdapter.replaceAll(vipMealInfoData);
            }

            // The item click listener is set again on every call. A tap passes its position to the
            // adapter's notifyView.
            vipMealListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    vipMealListAdapter.notifyView(position);
                }
            });
        }
    }

    @Override
    public void setVipPrerogativeInfoData(UserInfo_Bean_VipPrivilege vipPrerogativeInfoData) {
        if (vipPrerogativeInfoData != null) {
            // Both the column list and the module list must be present; otherwise the privilege
            // table is left unchanged.
            if (vipPrerogativeInfoData.getColumn() != null && vipPrerogativeInfoData.getModules() != null) {
                // A header row is built from the icons of the first three column entries, so
                // column must hold at least three items. Entries 0, 1 and 2 fill the name,
                // regular-member and privilege-member cells.
                UserInfo_Bean_VipPrivilegeDetaile vipPrivilegeDetaile = new UserInfo_Bean_VipPrivilegeDetaile();
                vipPrivilegeDetaile.setName(vipPrerogativeInfoData.getColumn().get(0).getIcon());
                vipPrivilegeDetaile.setRegular_members(vipPrerogativeInfoData.getColumn().get(1).getIcon());
                vipPrivilegeDetaile.setPrivilege_members(vipPrerogativeInfoData.getColumn().get(2).getIcon());

                // The header row is inserted at index 0 of the modules list, so the adapter shows
                // it above the privilege rows.
                vipPrerogativeInfoData.getModules().add(0, vipPrivilegeDetaile);
                if (vipPrerogativeListAdapter == null) {
                    vipPrerogativeListAdapter = new UserInfo_VipPrerogativeList_Adapter(context, vipPrerogativeInfoData.getModules(), R.layout.userinfo_item_vip_prerogative_list);
                    vip_prerogative.setAdapter(vipPrerogativeListAdapter);
                }else {
                    vipPrerogativeListAdapter.replaceAll(vipPrerogativeInfoData.getModules());
                }
            }
        }
    }

    @Override
    public void setSkipUrl(String url) {
        // A null or empty URL is ignored and the page stays open.
        if (url != null && !url.equals("")) {
            Bundle bundle = new Bundle();
            // The bundle carries the title "购买会员" (buy membership) and the URL to getIntentJCBAct.
            // This screen is then finished.
            bundle.putString("title", "购买会员");
            bundle.putString("url", url);
            if (mCommonProjectUtilInterface == null) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            }
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
            FinishA();
        }
    }

    /**
     * Created lazily by setSkipUrl on first use and reused afterwards.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    @Override
    public void onOpenBtnClick(final UserInfo_Bean_VipMeal vipMeal) {
        Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.userinfo_dialog_vip_pay,null);
        // The dialog is titled "确认支付" (confirm payment) and shows the inflated rootView, whose
        // price and confirm views are looked up below.
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog("确认支付", rootView);

        TextView dialog_vip_pay_money = (TextView) rootView.findViewById(R.id.dialog_vip_pay_money);
        dialog_vip_pay_money.setText(vipMeal.getVipPrice());

        TextView confirm_pay = (TextView) rootView.findViewById(R.id.confirm_pay);
        confirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the buy parameters from the chosen plan's id and sends the purchase
                // request, then dismisses the dialog; a later tap on the open button builds a new
                // dialog.
                mPresenter.requestVipBuy(mPresenter.getVipBuy_Params(vipMeal.getId()));
                dialog.dismiss();
            }
        });
    }
}
