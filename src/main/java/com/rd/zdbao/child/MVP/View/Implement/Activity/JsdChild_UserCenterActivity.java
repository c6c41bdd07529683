/*
 * Shows the signed-in user's account centre for one of three account systems (levels 2, 3 and 4),
 * chosen by the "systemLevel" bundle value. That value is read before the layout is set up, and
 * the screen finishes if it is missing. init then shows or hides rows and relabels buttons for
 * that level. onResume and pull-to-refresh both ask the presenter for user data; the contract's
 * View callbacks fill in icon, nickname, phone, balance and VIP badge, stop the refresh spinner,
 * or prompt for real-name or trade-password setup. Every click builds a Bundle carrying
 * systemLevel and routes to another screen, except the back button, which finishes this one.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_UserCenter_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_UserAmountOld2Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserInfoBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_UserCenter_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.CustomView.Common_MySwipeRefreshLayout;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * JsdChild_UserCenterActivity     我的
 */
@Route(value = "JinShangDaiRoute://jsdChild/UserCenterActivity",interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_UserCenterActivity extends JsdChild_BaseActivity<JsdChild_UserCenter_Contract.Presenter, JsdChild_UserCenter_Presenter>
        implements JsdChild_UserCenter_Contract.View, View.OnClickListener {
    private ImageView mUserIcon;
    private TextView mUserNickName, mUserPhoneNum, mUserAccount;
    private TextView mDrawBtn, investBtn;
    // Menu rows; some are shown only for certain system levels (see init), and userAccountInfoLay
    // opens the account info screen.
    private LinearLayout mFundManagerLay, mInvestLay, mCreditorRightLay, mSafeAccountLay, mDrawDetailtLay, mCanTransferltLay, userAccountInfoLay;
    // Divider views that are always shown or hidden together with the row of the same name, so no
    // stray line remains when a row is gone.
    private View mCreditorRightLine, mDrawDetailtLine, mCanTransferltLine;
    private ImageView mUserLevel;
    private TextView mSystemLevel;
    private LinearLayout mSafeLay, mCsLay, mVipLay;
    // Button that simply finishes this screen.
    private TextView mBackTo5;
    private TextView jsdchildActUserCenter_system;
    private TextView jsdchildActUserCenter_recharge;
    private TextView jsdchildActUserCenter_invest;
    private TextView jsdchildActUserCenter_draw;

    // Created on first use in show_RealName_PayPwd_Dialog and reused for later dialogs.
    Common_CustomDialogBuilder customDialogBuilder;

    // Opens the safety and customer-service web pages through urlIntentJudge, passing a page
    // title.
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    private Common_MySwipeRefreshLayout refreshLayout;
    //系统版本
    private int systemLevel = -1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A default of -1 marks a missing value; every valid level is 2, 3 or 4.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_user_center_layout);
    }

    // Looks up every view and gives the draw button, level badge and back button generated rounded
    // backgrounds built from dimension and colour resources.
    @Override
    protected void initMyView() {
        mUserIcon = (ImageView) findViewById(R.id.userIcon);

        mUserNickName = (TextView) findViewById(R.id.userNickName);
        mUserPhoneNum = (TextView) findViewById(R.id.userPhoneNum);
        mUserAccount = (TextView) findViewById(R.id.user_account);
        mDrawBtn = (TextView) findViewById(R.id.drawBtn);
        mDrawBtn.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x1), 1,
                getResources().getColor(R.color.app_text_orange), getResources().getColor(R.color.white)));
        investBtn = (TextView) findViewById(R.id.investBtn);
        mFundManagerLay = (LinearLayout) findViewById(R.id.fundManagerLay);
        userAccountInfoLay = (LinearLayout) findViewById(R.id.userAccountInfoLay);
        mInvestLay = (LinearLayout) findViewById(R.id.investLay);
        mCreditorRightLay = (LinearLayout) findViewById(R.id.creditorRightLay);
        mCreditorRightLine = findViewById(R.id.creditorRightLine);
        mSafeAccountLay = (LinearLayout) findViewById(R.id.safeAccountLay);
        mDrawDetailtLay = (LinearLayout) findViewById(R.id.drawDetailtLay);
        mDrawDetailtLine = findViewById(R.id.drawDetailtLine);
        mCanTransferltLay = (LinearLayout) findViewById(R.id.canTransferltLay);
        mCanTransferltLine = findViewById(R.id.canTransferltLine);
        mUserLevel = (ImageView) findViewById(R.id.userLevel);
        mSystemLevel = (TextView) findViewById(R.id.systemLevel);
        mSystemLevel.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x50), 1,
                getResources().getColor(R.color.colorAccent2), getResources().getColor(R.color.colorAccent2)));
        mSafeLay = (LinearLayout) findViewById(R.id.safeLay);
        mCsLay = (LinearLayout) findViewById(R.id.csLay);
        mVipLay = (LinearLayout) findViewById(R.id.vipLay);
        mBackTo5 = (TextView) findViewById(R.id.backTo5);
        mBackTo5.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x10), 1,
                getResources().getColor(R.color.white), getResources().getColor(R.color.transparent)));
        jsdchildActUserCenter_system = (TextView) findViewById(R.id.jsdchildActUserCenter_system);
        jsdchildActUserCenter_recharge = (TextView) findViewById(R.id.jsdchildActUserCenter_recharge);
        jsdchildActUserCenter_invest = (TextView) findViewById(R.id.jsdchildActUserCenter_invest);
        jsdchildActUserCenter_draw = (TextView) findViewById(R.id.jsdchildActUserCenter_draw);

        refreshLayout = (Common_MySwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // Four colours cycle in the pull-to-refresh spinner.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

    }

    // Runs once per screen creation and fixes the layout for the level. Level 2 hides recharge and
    // creditor-transfer rows, shows draw-record and transferable rows, and relabels the draw
    // button as a transfer of available funds to 3.0. Levels 3 and 4 show recharge and label the
    // button as withdraw; level 4 additionally shows the creditor-transfer row. Any other level
    // matches no case and keeps the inflated layout. The invest entry is not shown here;
    // setUserAbleAccount reveals it once a balance arrives.
    @Override
    protected void init() {
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        switch (systemLevel) {
            case 2:
                mSystemLevel.setText("2.0");
                jsdchildActUserCenter_system.setText("2.0系统");
                jsdchildActUserCenter_recharge.setVisibility(View.GONE);
                mCreditorRightLay.setVisibility(View.GONE);
                mCreditorRightLine.setVisibility(View.GONE);
                mDrawDetailtLay.setVisibility(View.VISIBLE);
                mDrawDetailtLine.setVisibility(View.VISIBLE);
                mCanTransferltLay.setVisibility(View.VISIBLE);
                mCanTransferltLine.setVisibility(View.VISIBLE);
                mDrawBtn.setText("可用金额转3.0");
                jsdchildActUserCenter_draw.setText("可用金额转3.0");
                jsdchildActUserCenter_draw.setBackgroundColor(getResources().getColor(R.color.invest_back));
                jsdchildActUserCenter_draw.setTextColor(getResources().getColor(R.color.white));

                // Level 2 uses equal x11 padding on all sides because its label is longer; levels
                // 3 and 4 use wider x55 horizontal padding around the short label.
                mDrawBtn.setPadding(getResources().getDimensionPixelOffset(R.dimen.x11), getResources().getDimensionPixelOffset(R.dimen.x11),
                        getResources().getDimensionPixelOffset(R.dimen.x11), getResources().getDimensionPixelOffset(R.dimen.x11));
                break;
            case 3:
                mSystemLevel.setText("3.0");
                jsdchildActUserCenter_system.setText("3.0系统");
                jsdchildActUserCenter_recharge.setVisibility(View.VISIBLE);
                mCreditorRightLay.setVisibility(View.GONE);
                mCreditorRightLine.setVisibility(View.GONE);
                mDrawDetailtLay.setVisibility(View.GONE);
                mDrawDetailtLine.setVisibility(View.GONE);
                mCanTransferltLay.setVisibility(View.GONE);
                mCanTransferltLine.setVisibility(View.GONE);
                mDrawBtn.setText("提现");
                jsdchildActUserCenter_draw.setText("提现");
                mDrawBtn.setPadding(getResources().getDimensionPixelOffset(R.dimen.x55), getResources().getDimensionPixelOffset(R.dimen.x11),
                        getResources().getDimensionPixelOffset(R.dimen.x55), getResources().getDimensionPixelOffset(R.dimen.x11));
                break;
            case 4:
                mSystemLevel.setText("4.0");
                jsdchildActUserCenter_system.setText("4.0系统");
                jsdchildActUserCenter_recharge.setVisibility(View.VISIBLE);
                mCreditorRightLay.setVisibility(View.VISIBLE);
                mCreditorRightLine.setVisibility(View.VISIBLE);
                mDrawDetailtLay.setVisibility(View.GONE);
                mDrawDetailtLine.setVisibility(View.GONE);
                mCanTransferltLay.setVisibility(View.GONE);
                mCanTransferltLine.setVisibility(View.GONE);
                mDrawBtn.setText("提现");
                jsdchildActUserCenter_draw.setText("提现");
                mDrawBtn.setPadding(getResources().getDimensionPixelOffset(R.dimen.x55), getResources().getDimensionPixelOffset(R.dimen.x11),
                        getResources().getDimensionPixelOffset(R.dimen.x55), getResources().getDimensionPixelOffset(R.dimen.x11));
                break;
        }
    }


    // Requesting on every resume means returning from recharge, withdraw or settings screens
    // reloads the balance and profile.
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.requestUserInfoData(systemLevel);
    }

    // All clicks except refresh go to onClick below, which dispatches by view id;
    // tvRightTitleRight comes from the base activity.
    @Override
    protected void setListeners() {
        mFundManagerLay.setOnClickListener(this);
        mInvestLay.setOnClickListener(this);
        mCreditorRightLay.setOnClickListener(this);
        mSafeAccountLay.setOnClickListener(this);
        mDrawDetailtLay.setOnClickListener(this);
        mCanTransferltLay.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        mSafeLay.setOnClickListener(this);
        mCsLay.setOnClickListener(this);
        mVipLay.setOnClickListener(this);
        mBackTo5.setOnClickListener(this);
        mDrawBtn.setOnClickListener(this);
        investBtn.setOnClickListener(this);
        jsdchildActUserCenter_draw.setOnClickListener(this);
        jsdchildActUserCenter_recharge.setOnClickListener(this);
        jsdchildActUserCenter_invest.setOnClickListener(this);
        userAccountInfoLay.setOnClickListener(this);

        // Swipe-to-refresh repeats the same request as onResume; the presenter is expected to call
        // closeRefresh to stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestUserInfoData(systemLevel);
            }
        });
    }

    @Override
    public void closeRefresh() {
        // Stops the pull-to-refresh spinner started by a swipe.
        refreshLayout.setRefreshing(false);
    }

    // Hides the action bar and only sets the system bar colour, since this layout draws its own
    // header.
    @Override
    protected void setTitleBar() {
        systemBarTintManagerColor = R.color.act_systemBarColor_appColorToolBar;
        setActionbarGone();
    }

    // Intentionally empty: loading happens in onResume, so it also runs on every return to the
    // screen.
    @Override
    protected void getData() {

    }

    // The bundle is built before dispatch so every routed screen receives the same systemLevel;
    // super.onClick lets the base class handle its own views first.
    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("systemLevel", systemLevel);
        super.onClick(v);
        if (R.id.userAccountInfoLay == v.getId()) {
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/AccountInfoActivity", mBundle);
        } else if (R.id.backTo5 == v.getId()) {
            FinishA();
        } else if (R.id.safeLay == v.getId()) {//安全保障
            String url = Common_WeiXinHttpPath.SAFETY_GUARANTEE;
            mCommonProjectUtilInterface.urlIntentJudge(context, url, "安全保障");
        } else if (R.id.csLay == v.getId()) {//专属客服
            // The level is appended as a version string, for example level 3 gives
            // "&versions=3.0".
            String url = Common_WeiXinHttpPath.USER_MEMBER + "&versions=" + systemLevel+".0";
            mCommonProjectUtilInterface.urlIntentJudge(context, url, "专属客服");
        } else if (R.id.vipLay == v.getId()) {//超级VIP
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/VipActivity", mBundle);
        } else if (R.id.fundManagerLay == v.getId()) {//资金管理
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FundManageActivity", mBundle);
        } else if (R.id.investLay == v.getId()) {//投资管理
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestManageActivity", mBundle);
        } else if (R.id.creditorRightLay == v.getId()) {//债权转让
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/CreditRightsTransferActivity", mBundle);
        } else if (R.id.safeAccountLay == v.getId()) {//安全账户
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/SafeAccountActivity", mBundle);
        } else if (R.id.drawDetailtLay == v.getId()) {//提现记录
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/DrawRecordActivity", mBundle);
        } else if (R.id.canTransferltLay == v.getId()) {//可转余额
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/DrawActivity", mBundle);
        } else if (R.id.drawBtn == v.getId() || R.id.jsdchildActUserCenter_draw == v.getId()) {//可用金额
            switch (systemLevel) {
                case 2:
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/DrawActivity", mBundle);
                    break;
                default:
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/WithDrawActivity", mBundle);
                    break;

            }
        } else if (R.id.investBtn == v.getId() || R.id.jsdchildActUserCenter_invest == v.getId()) {//投资清单
            // Only levels 3 and 4 have an investment list; at level 2 the click does nothing, and
            // the entry stays hidden there anyway (see setUserAbleAccount).
            switch (systemLevel) {
                case 3:
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdThree/investmentActivity", mBundle);
                    break;
                case 4:
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestmentTenderCreditListActivity", mBundle);
                    break;
                default:
                    break;
            }
        } else if (R.id.jsdchildActUserCenter_recharge == v.getId()) {// 充值
            // Recharge routes exist only for levels 3 and 4; level 2 hides this button in init.
            switch (systemLevel) {
                case 3:
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdThree/newRechargeActivity", mBundle);//三方充值
                    break;
                case 4:
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdFour/RechargeActivity", mBundle);
                    break;
                default:
                    break;
            }
        }
    }

    // Applied only at level 4; levels 2 and 3 get their icon and nickname from setUserInfo
    // instead, so the two callbacks never overwrite each other.
    @Override
    public void setIcon(String iconUrl, String nickName) {
        // The launcher icon is used both as placeholder and as the image shown on load failure.
        if (systemLevel == 4) {
            ImageLoaderUtils.getInstance(context).displayImage(iconUrl, mUserIcon, R.mipmap.icon_launcher, R.mipmap.icon_launcher);
            mUserNickName.setText("" + nickName);
        }
    }

    // Checks real-name status first and trade password second, so at most one dialog appears; when
    // both are set nothing is shown. Both flags come from the shared-preference user store, not
    // from this screen's request.
    @Override
    public void isSys3ShowDialog() {
        boolean isRealName = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen();
        boolean isPayPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
        Bundle bundle = new Bundle();
        if (!isRealName) {
            String url = "JinShangDaiRoute://jsdChild/RealNameActivity";
            String ThirdPartyToOpen = JsdChild_SharePer_UserInfo.getInstance().getThirdPartyToOpen();
            // While the real-name review is pending ("checkInfo") the dialog offers only confirm,
            // which closes this screen instead of routing, since there is nothing for the user to
            // do yet.
            if (!Textutils.isEmpty(ThirdPartyToOpen) && ThirdPartyToOpen.equals("checkInfo")) {//审核信息
                bundle.putString("realNameState", "5");
                show_RealName_PayPwd_Dialog("实名认证", "\n实名认证信息正在审核中", url, bundle, false);
            } else {
                // realNameState tells RealNameActivity where to resume: "4" after pictures are
                // uploaded, "3" when nothing is uploaded.
                if (!Textutils.isEmpty(ThirdPartyToOpen) && ThirdPartyToOpen.equals("uploadPictures")) {//上传照片
                    bundle.putString("realNameState", "4");
                } else {//未上传
                    bundle.putString("realNameState", "3");
                }
                show_RealName_PayPwd_Dialog("实名认证", "\n您尚未实名，请先去实名认证", url, bundle, true);
            }
        } else if (!isPayPwd) {
            // The trade-password screen needs the level; the real-name branch passes only
            // realNameState.
            bundle.putInt("systemLevel", systemLevel);
            show_RealName_PayPwd_Dialog("交易密码", "\n您尚未设置交易密码，请先去设置密码", "JinShangDaiRoute://jsdChild/SetTradePwdActivity", bundle, true);
        }
    }

    /**
     * 设置头像和昵称
     */
    @Override
    public void setUserInfo(UserInfoBean data) {
        // Which fields are filled depends on the level: icon and nickname for 2 and 3, usable
        // balance for 3 and 4, phone number for 3 only and only when non-empty. Level 2's balance
        // comes from setOld2UserAccountAmountInfo instead.
        String photoPath = data.getHeadPortrait();

        if (systemLevel == 2 || systemLevel == 3) {
            //设置用户头像
            ImageLoaderUtils.getInstance(context).displayImage(photoPath, mUserIcon, R.mipmap.icon_launcher, R.mipmap.icon_launcher);
            mUserNickName.setText("" + data.getNickName());
        }

        if (systemLevel == 3 || systemLevel == 4) {
            // The number is turned into a string here and parsed back in setUserAbleAccount, which
            // both 2.0 and newer callers share.
            setUserAbleAccount(data.getUsableAccount() + "");
        }

        if (systemLevel == 3) {
            if (!Textutils.isEmpty(data.getMobilePhone())) {
                mUserPhoneNum.setText("" + data.getMobilePhone());
            }
        }

        // VIP type 1 shows the common badge and 2 the super badge; any other value leaves the
        // badge unchanged.
        switch (data.getVipType()) {
            case 1:
                mUserLevel.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_vip_common));
                break;
            case 2:
                mUserLevel.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_vip_super));
                break;
        }


    }

    @Override
    public void setUserMobile(String mobile) {
        // Mobile number from a separate callback, written whatever the level.
        mUserPhoneNum.setText("" + mobile);
    }

    /**
     * 实名认证、交易密码弹窗
     */
    private void show_RealName_PayPwd_Dialog(String title, String content, final String url, final Bundle bundle, boolean isShowCancle) {
        // Lazily creates the builder so repeated prompts reuse one instance.
        if (customDialogBuilder == null) {
            customDialogBuilder = new Common_CustomDialogBuilder(context);
        }

        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(title, content, com.rd.zdbao.commonmodule.R.color.app_text_normal_color, false,
                "取消", com.rd.zdbao.commonmodule.R.color.app_text_gray1, "确定", com.rd.zdbao.commonmodule.R.color.app_color);
        // Returning true consumes every key, including Back, so the dialog can only be left
        // through its buttons.
        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        // Both buttons get 16sp text; button1 is the one hidden below when no cancel is offered.
        TextView textView1 = (TextView) dialogBuilder.findViewById(com.rd.zdbao.commonmodule.R.id.button1);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView textView2 = (TextView) dialogBuilder.findViewById(com.rd.zdbao.commonmodule.R.id.button2);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ((ImageView) dialogBuilder.findViewById(R.id.icon_close)).setVisibility(View.GONE);

        // With cancel shown, confirm routes to the given screen with the bundle and then
        // dismisses; without it, confirm dismisses and finishes this screen.
        if (isShowCancle) {
            textView1.setVisibility(View.VISIBLE);
            dialogBuilder.setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getIntentTool().intent_RouterTo(context, url, bundle);
                    dialogBuilder.dismiss();
                }
            });

        } else {
            textView1.setVisibility(View.GONE);
            dialogBuilder.setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogBuilder.dismiss();
                    FinishA();
                }
            });
        }

        // Declining always dismisses and finishes the user centre, so the user cannot stay here
        // without completing the required step.
        dialogBuilder.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                FinishA();
            }
        });


    }

    /**
     * 2.0账户资金
     */
    @Override
    public void setOld2UserAccountAmountInfo(JsdChild_UserAmountOld2Bean userAcountOld2Bean) {
        // Level 2 balance arrives as a string already and goes through the same formatting as
        // levels 3 and 4.
        setUserAbleAccount(userAcountOld2Bean.getAccountUseMoney());
    }

    /**
     * 设置可用余额
     *
     * @param userAbleAccount 可用余额
     */
    private void setUserAbleAccount(String userAbleAccount) {
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so callers must pass a numeric string.
        double ableAcoount = Double.parseDouble(userAbleAccount);
        DecimalFormat df = new DecimalFormat("0.00");
        // RoundingMode.DOWN truncates toward zero instead of rounding: "12.349" displays as
        // "12.34" and "-0.509" as "-0.50"; the "0.00" pattern always shows two decimals and no
        // grouping, so 1234567.8 becomes "1234567.80".
        df.setRoundingMode(RoundingMode.DOWN);
        // Shows the investment-list entry for a non-negative balance on levels other than 2;
        // nothing here hides it again once shown.
        if (ableAcoount >= 0) {//可用余额不小于0且非2.0时显示投资清单入口
            if (systemLevel != 2) {
                jsdchildActUserCenter_invest.setVisibility(View.VISIBLE);
            }
        }
        mUserAccount.setText(df.format(ableAcoount));
    }

}
