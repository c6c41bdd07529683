/*
 * Shows the member's VIP page: a header with avatar, usable balance, user name, level and expiry
 * date, a list of purchasable VIP rules, and a privilege comparison table. Each onResume asks the
 * presenter to load all three parts for systemLevel, and the setUserVipInfo, setBuyVipRuleInfo and
 * setVipPrivilegeInfo callbacks fill them in. Tapping a rule stores its id in the presenter and,
 * when the third-party account is open and a trade password is set, opens a payment dialog. That
 * dialog's confirm button hands the amount view, the password field and systemLevel back to the
 * presenter. systemLevel comes from the launching bundle and is forwarded to the record and
 * trade-password screens.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Adapter.VipLevelAdapter;
import com.rd.zdbao.child.Adapter.VipPrivilegeAdapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Vip_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BuyVipRuleBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserVipInfoBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.VipPrivilegeBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_Vip_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * description: 我的会员
 */
@Route(value = "JinShangDaiRoute://jsdChild/VipActivity",
        interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_VipActivity extends JsdChild_BaseActivity<JsdChild_Vip_Contract.Presenter, JsdChild_Vip_Presenter>
        implements JsdChild_Vip_Contract.View {

    private ImageView vip_user_icon;
    private TextView vip_user_yue;
    private TextView vip_user_nicheng;
    private TextView vip_user_dengji;
    private TextView vip_user_daoqi;
    private LinearLayout vip_user_daoqi_title;
    private LinearLayout vip_user_layout;
    private TextView name;
    private TextView regular_members;
    private TextView privilege_members;
    private RecyclerView level_ListView;
    private RecyclerView vip_Privilege_listview;

    /**
     * -1 means no level was supplied; getBundleValues replaces it, and the value goes into every
     * presenter request and every routed bundle from this screen.
     */
    private int systemLevel = -1;//系统级别
    /**
     * Both adapters are created on the first data callback and then reused through replaceAll, so
     * repeated onResume reloads do not attach new adapters.
     */
    private VipLevelAdapter mVipLevelAdapter;
    private VipPrivilegeAdapter mVipPrivilegeAdapter;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // getInt returns the -1 default when the caller left out "systemLevel", and the screen
        // then finishes because no request can be made without it.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_vip);
    }

    @Override
    protected void initMyView() {
        vip_user_icon = (ImageView) findViewById(R.id.vip_user_icon);
        vip_user_yue = (TextView) findViewById(R.id.vip_user_yue);
        vip_user_nicheng = (TextView) findViewById(R.id.vip_user_nicheng);
        vip_user_dengji = (TextView) findViewById(R.id.vip_user_dengji);
        vip_user_daoqi = (TextView) findViewById(R.id.vip_user_daoqi);
        vip_user_daoqi_title = (LinearLayout) findViewById(R.id.vip_user_daoqi_title);

        vip_user_layout = (LinearLayout) findViewById(R.id.vip_user_layout);

        name = (TextView) findViewById(R.id.name);
        regular_members = (TextView) findViewById(R.id.regular_members);
        privilege_members = (TextView) findViewById(R.id.privilege_members);

        level_ListView = (RecyclerView) findViewById(R.id.vip_levle_listview);
        // A RecyclerView lays out no items until it has a layout manager; both lists here are
        // plain vertical lists.
        level_ListView.setLayoutManager(new LinearLayoutManager(context));
        vip_Privilege_listview = (RecyclerView) findViewById(R.id.vip_Privilege_listview);
        vip_Privilege_listview.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void init() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        // The header is sized to half the screen width, e.g. a 1080 px wide screen gives a 1080 x
        // 540 header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.5));
        vip_user_layout.setLayoutParams(params);
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the purchase record screen and passes systemLevel on, since that screen finishes
        // itself when the key is missing.
        if (R.id.tvRightTitleRight == v.getId()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", systemLevel);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/VipRecordActivity", mBundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the record or password screens reloads
        // the header and both lists.
        mPresenter.requestHttpMethod(systemLevel);//获取头部的用户信息 : 获取 系统各等级 :获取 会员特权
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的会员", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("会员记录");
        // getDimensionPixelSize already returns pixels, so the size is set with COMPLEX_UNIT_PX to
        // avoid a second density scaling.
        tvRightTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x25));
        tvRightTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {

    }

    /*接口返回的数据集合*/
    @Override
    public void setUserVipInfo(UserVipInfoBean userVipInfoBean) {
    /* 1:业务层传过来userVipInfoBean*/
    /* 2:加载显示当前用户的信息*/
    /*头像*/
        ImageLoaderUtils.getInstance(context).displayImage(userVipInfoBean.getHeadPortrait(),
                vip_user_icon, R.mipmap.icon_launcher, R.mipmap.icon_launcher);
    /*可用余额*/
        vip_user_yue.setText("" + userVipInfoBean.getAccountUsable());
    /*用户名*/
        vip_user_nicheng.setText(userVipInfoBean.getUserName());
    /*到期时间 : 当前时间未到会员有效期则显示到期时间,否则不显示*/
        UserVipInfoBean.UserVipBean vip_UserInfo_Bean = userVipInfoBean.getUserVip();/*用户VIP*/
        // endTime is a millisecond timestamp held as a string; a null value hides the expiry row.
        if (vip_UserInfo_Bean.getEndTime() != null) {
            long now = System.currentTimeMillis();
            // A non-numeric endTime makes Long.parseLong throw NumberFormatException. A value
            // equal to now counts as expired and hides the row.
            long endTime = Long.parseLong(vip_UserInfo_Bean.getEndTime());
            if (now >= endTime) {
                vip_user_daoqi_title.setVisibility(View.GONE);
            } else {
                String vip_EndTimes = DateUtils.timedate(vip_UserInfo_Bean.getEndTime());
                vip_user_daoqi_title.setVisibility(View.VISIBLE);
                vip_user_daoqi.setText(Textutils.checkText(vip_EndTimes));
            }
        } else {
            vip_user_daoqi_title.setVisibility(View.GONE);
        }

    /*等级 :  vipType=1  普通会员    vipType=2  超级会员*/
        int vipType = vip_UserInfo_Bean.getVipType();//1：普通会员，2：超级会员
        // Any vipType other than 1 or 2 leaves the level text unchanged, so an earlier value stays
        // on screen after a refresh.
        if (1 == vipType) {
            vip_user_dengji.setText("普通会员");
        } else if (2 == vipType) {
            vip_user_dengji.setText("超级会员");
        }
    }

    @Override
    public void setBuyVipRuleInfo(List<BuyVipRuleBean> buyVipRuleBeans) {
        // The click listener is attached only when the adapter is first built. It reads the row
        // from the mData list handed in at click time, so rows replaced later are still resolved
        // correctly.
        if (mVipLevelAdapter == null) {
            mVipLevelAdapter = new VipLevelAdapter(context, buyVipRuleBeans, R.layout.jsdchild_item_vip_level);
            mVipLevelAdapter.setOnItemClickListener(new OnItemClickListener<BuyVipRuleBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<BuyVipRuleBean> mData) {
                    /*更新状态*/
                    mVipLevelAdapter.notifyView(position);
                    /*存储 购买 vip  等级*/
                    mPresenter.setVipConfId(mData.get(position).getId());

                    /*验证用户第三方是否开通，交易密码是否设置*/
                    boolean thirdPartyIsOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen();//true : 开通  false:未开通
                    boolean payPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();//true : 已设置   false:未设置
                    // Both flags come from the stored user info. If either is false, only the
                    // toast is shown and no payment dialog opens.
                    if (thirdPartyIsOpen && payPwd) {
                        /*弹窗*/
                        showBuyVipDialog(mData.get(position).getVipPrice());
                    } else {
                        Toast.makeText(context, "请先实名认证并设置交易密码后操作", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            level_ListView.setAdapter(mVipLevelAdapter);
        } else {
            mVipLevelAdapter.replaceAll(buyVipRuleBeans);
        }
    }

    /*弹出 支付 弹窗*/
    private void showBuyVipDialog(int vipPrice) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        // showDialog returns the builder for the inflated buy layout, and all child views below
        // are looked up through it.
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.jsdchild_dialog_buy_vip);
        // When systemLevel is 4, the remark line in the dialog is hidden.
        if (systemLevel == 4) {//系统级别为4时隐藏备注
            ((TextView) dialogBuilder.findViewById(R.id.remarkTextView)).setVisibility(View.GONE);
        }

        final TextView payMoney = (TextView) dialogBuilder.findViewById(R.id.payMoney);
        // The price is written into payMoney as text. The TextView itself, not the int, is what
        // the confirm button passes to the presenter.
        payMoney.setText("" + vipPrice);
        final EditText tradePwd = (EditText) dialogBuilder.findViewById(R.id.tradePwd);

        TextView forgetTradePwd = (TextView) dialogBuilder.findViewById(R.id.forgetTradePwd);
        forgetTradePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("systemLevel", systemLevel);
                // The password-recovery screen receives the level and the stored mobile number.
                mBundle.putString("mobile", JsdChild_SharePer_UserInfo.getInstance().getmobile());
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FindTradePwdActivity", mBundle);
            }
        });

    /*确认*/
        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed right after the presenter check whatever the outcome, so
                // another attempt means tapping a rule row again.
                mPresenter.checkBuyVipParams(payMoney, tradePwd, systemLevel);
                dialogBuilder.dismiss();
            }
        });
    /*取消*/
        ImageView mCancelBtn = (ImageView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }

    @Override
    public void setVipPrivilegeInfo(VipPrivilegeBean vipPrivilegeBean) {
        List<VipPrivilegeBean.ColumnBean> column = vipPrivilegeBean.getColumn();//标题
        // column must have at least three entries, in the order name, regular and privileged
        // member, or get throws IndexOutOfBoundsException. Each header uses that entry's getIcon
        // text.
        name.setText(column.get(0).getIcon());
        regular_members.setText(column.get(1).getIcon());
        privilege_members.setText(column.get(2).getIcon());

         /*特权*/
        List<VipPrivilegeBean.ModulesBean> modules = vipPrivilegeBean.getModules();
        if (mVipPrivilegeAdapter == null) {
            mVipPrivilegeAdapter = new VipPrivilegeAdapter(context, modules, R.layout.jsdchild_item_vip_privilege);
            vip_Privilege_listview.setAdapter(mVipPrivilegeAdapter);
        } else {
            mVipPrivilegeAdapter.replaceAll(modules);
        }
    }
}
