/*
 * Screen where a signed-in user chooses how much to invest in one tender, sees the amount to pay,
 * and confirms with a trade password. The tender id comes from the launching bundle, and init
 * starts loading the tender; setBuyData then fills the balance, remaining amount and minimum.
 * Every change to the amount or to the coupon boxes goes through requestPay, and
 * setPetCardMoneyData shows the payable amount, rewards and coupon totals it is given. Amounts
 * move in steps of 100 through the minus and plus buttons, the all-balance checkbox, and
 * setCreditDate when the soft keyboard closes. onResume recomputes nextButStatus from login and
 * account-open state, which decides whether a click leads to investing, real-name verification or
 * login, and EventBus login and recharge events reload the tender data.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_TenderBuyActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_PetCardMoney;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderAccount;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderBorrow;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderPurchase;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_Act_TenderBuyActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标的购买界面
 **/
@Route(
        value = "JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity",//标的购买界面
        interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_Act_TenderBuyActivity_View extends JsdChild_BaseActivity<JsdChild_Act_TenderBuyActivity_Contract.Presenter, JsdChild_Act_TenderBuyActivity_Presenter> implements JsdChild_Act_TenderBuyActivity_Contract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Read from the launching bundle under "tenderId"; an empty value closes the screen through
     * FinishA.
     */
    private String tenderId;
    private LinearLayout activityRootView;
    private TextView tvRushToPurchaseSurplus;
    private TextView tvRushToPurchaseRise;
    private TextView tvRushToPurchaseReduce;
    private EditText etRushToPurchase;
    private TextView tvRushToPurchaseAdd;
    private TextView tvRushToPurchYieldToMaturity;
    private CheckBox cvRushToPurchaseAvailableBalance;
    private TextView tvRushToPurchaseAvailableBalance;
    private CheckBox cvRushToPurchaseRedpacket;
    private TextView tvRushToPurchaseRedpacket;
    private CheckBox cvRushToPurchaseInvestArch;
    private TextView tvRushToPurchaseInvestArch;
    private TextView tvRushToPurchaseActualPayment;
    private TextView tvRushToPurchaseNow;
    /**
     * Set by setBuyData; onClick ignores every click while it is still null.
     */
    JsdChild_Bean_TenderBorrow borrowBean;// 标的信息
    JsdChild_Bean_TenderPurchase mJsdChild_Bean_TenderPurchase;//此标的购买数据
    JsdChild_Bean_PetCardMoney mPetCardMoney;//后台返回的应付金额数据
    /**
     * Parsed from the account's usable-balance string in setBuyData; a string that does not parse
     * leaves the previous value, 0.00 at first. It caps every amount the step buttons and the
     * all-balance checkbox produce.
     */
    private double availableBalance = 0.00;//用户的可用余额
    /**
     * Tender size minus the amount already taken, clamped at 0; account 10000 with accountYes 7500
     * gives 2500. It is the upper bound for the plus button, the all-balance checkbox and
     * setCreditDate.
     */
    private int residue = 0;//标的剩余金额
    /**
     * Formats money with at least one integer digit and exactly two decimals; init switches it to
     * RoundingMode.DOWN, so 12.349 prints as 12.34 rather than 12.35.
     */
    final DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Visible window height at the last layout pass; it starts at 0, so the first pass always
     * counts as a change.
     */
    private int usableHeightPrevious;
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;


    /**
     * While nextButStatus is anything but 0, every click, including the step buttons, goes to
     * action() for the real-name or login prompt. Only status 0, which upThirdPartyOpen sets for a
     * logged-in user with an open account, allows recharge, stepping and buying.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (null != borrowBean) {
            if (nextButStatus != 0) {
                action();
            } else {
                if (v.getId() == R.id.tvRightTitleRight) {
                    // Recharge title button; a recharge-success bank event handled by
                    // getEventBusMsg reloads the tender data.
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdFour/RechargeActivity", mBundle);
                } else if (v.getId() == R.id.tvRushToPurchaseReduce) {
                    // The field text is read as a whole number of yuan and compared directly with
                    // the double balance.
                    int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                    if (newSurplus > availableBalance) {
                        ToastUtils.WarnImageToast(context, "您的可用余额不足");
                    } else if (newSurplus == borrowBean.getLowestAccount()) {
                        ToastUtils.WarnImageToast(context, "当前已为最低投标额度");
                    } else {
                        // Unticking the all-balance box fires onCheckedChanged, which may reset
                        // the field to the minimum and request a quote itself; the value already
                        // read above then overwrites it, so two quotes can be requested.
                        if (cvRushToPurchaseAvailableBalance.isChecked())
                            cvRushToPurchaseAvailableBalance.setChecked(false);
                        // Steps down by 100, and falls back to the minimum when that undershoots
                        // it or the minimum is not positive; with minimum 100, 250 becomes 150 and
                        // 150 becomes 100.
                        newSurplus = newSurplus - 100;
                        //最低的投标金额
                        if (newSurplus >= borrowBean.getLowestAccount() && borrowBean.getLowestAccount() > 0)//起投金额
                            etRushToPurchase.setText(newSurplus + "");
                        else etRushToPurchase.setText(borrowBean.getLowestAccount() + "");
                        // Every change to the amount asks for a fresh payable quote with the
                        // current coupon choices.
                        requestPay(etRushToPurchase.getText().toString());
                    }
                } else if (v.getId() == R.id.tvRushToPurchaseAdd) {
                    int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                    if (newSurplus > availableBalance) {
                        ToastUtils.WarnImageToast(context, "您的可用余额不足");
                    } else {
                        // Already at or above the remaining amount: snap to it instead of
                        // stepping.
                        if (residue <= newSurplus) {
                            etRushToPurchase.setText(residue + "");
                        } else {
                            //最高金额
                            newSurplus = newSurplus + 100;
                            // The stepped amount is checked against the balance again, so with
                            // balance 1000 an amount of 950 is refused rather than raised to 1050;
                            // returning skips the quote because the field has not changed.
                            if (newSurplus > availableBalance) {
                                ToastUtils.WarnImageToast(context, "您的可用余额不足");
                                return;
                            }
                            // Clamp to the remaining amount; with residue 1000 and enough balance,
                            // 950 steps to 1000, not 1050.
                            if (newSurplus <= residue)
                                etRushToPurchase.setText(newSurplus + "");
                            else
                                etRushToPurchase.setText(residue + "");
                        }
                        requestPay(etRushToPurchase.getText().toString());
                    }
                } else if (v.getId() == R.id.tvRushToPurchaseNow) {
                    //登录  路由判断,加入投资
                    if (nextButStatus != 0) {
                        if (nextButStatus == 1)//实名认证
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/RealNameActivity");
                    } else {
                        //投标
                        int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                        // Buying re-checks the balance before the password dialog, which reads the
                        // field again when it opens.
                        if (newSurplus > availableBalance) {
                            ToastUtils.WarnImageToast(context, "您的可用余额不足");
                        } else
                            showBuyDialog();
                    }
                }
            }
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // Every request on this screen is keyed by this id, so a missing or empty one ends the
        // screen.
        tenderId = mBundle.getString("tenderId", "");
        if (TextUtils.isEmpty(tenderId)) {
            ToastUtils.WarnImageToast(context, "tenderId is null");
            FinishA();
        }
    }

    @Override
    protected void initMyView() {
        activityRootView = (LinearLayout) findViewById(R.id.activityRootView);
        tvRushToPurchaseSurplus = (TextView) findViewById(R.id.tvRushToPurchaseSurplus);
        tvRushToPurchaseRise = (TextView) findViewById(R.id.tvRushToPurchaseRise);
        tvRushToPurchaseReduce = (TextView) findViewById(R.id.tvRushToPurchaseReduce);
        etRushToPurchase = (EditText) findViewById(R.id.etRushToPurchase);
        tvRushToPurchaseAdd = (TextView) findViewById(R.id.tvRushToPurchaseAdd);
        tvRushToPurchYieldToMaturity = (TextView) findViewById(R.id.tvRushToPurchYieldToMaturity);
        cvRushToPurchaseAvailableBalance = (CheckBox) findViewById(R.id.cvRushToPurchaseAvailableBalance);
        tvRushToPurchaseAvailableBalance = (TextView) findViewById(R.id.tvRushToPurchaseAvailableBalance);
        cvRushToPurchaseRedpacket = (CheckBox) findViewById(R.id.cvRushToPurchaseRedpacket);
        tvRushToPurchaseRedpacket = (TextView) findViewById(R.id.tvRushToPurchaseRedpacket);
        cvRushToPurchaseInvestArch = (CheckBox) findViewById(R.id.cvRushToPurchaseInvestArch);
        tvRushToPurchaseInvestArch = (TextView) findViewById(R.id.tvRushToPurchaseInvestArch);
        tvRushToPurchaseActualPayment = (TextView) findViewById(R.id.tvRushToPurchaseActualPayment);
        tvRushToPurchaseNow = (TextView) findViewById(R.id.tvRushToPurchaseNow);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_tenderbuy_layout);
    }

    @Override
    protected void init() {
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        // This listener is what runs setCreditDate, so typed amounts are corrected only when the
        // keyboard closes.
        listeningSoftKeyboard();//监听键盘
        // Sets truncation for every label df formats from here on.
        df.setRoundingMode(RoundingMode.DOWN);//设置保留位数的模式：舍去
        // Starts loading the tender; until setBuyData stores borrowBean, clicks and keyboard
        // corrections do nothing.
        mPresenter.requestTenderData(tenderId);
    }

    @Override
    protected void setListeners() {
        tvRushToPurchaseReduce.setOnClickListener(this);
        tvRushToPurchaseAdd.setOnClickListener(this);
        cvRushToPurchaseAvailableBalance.setOnCheckedChangeListener(this);
        cvRushToPurchaseRedpacket.setOnCheckedChangeListener(this);
        cvRushToPurchaseInvestArch.setOnCheckedChangeListener(this);
        tvRushToPurchaseNow.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资金额", R.color.white, R.color.app_text_normal_color, true, true);
        settvTitleStr(tvRightTitleRight, "充值", R.color.app_color);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here delivers any earlier sticky login event to logSuccess; the isRegistered
        // check stops double registration on each resume, since unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Recomputed on each resume, so a login or account opening done on another screen changes
        // the button on return.
        upThirdPartyOpen();//判断是否开户
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置购买界面的信息
     *
     * @param purchaseBean
     */
    @Override
    public void setBuyData(JsdChild_Bean_TenderPurchase purchaseBean) {
        // A null bean is ignored and leaves the form as it was.
        if (null != purchaseBean) {
            mJsdChild_Bean_TenderPurchase = purchaseBean;
            JsdChild_Bean_TenderAccount accountBean = purchaseBean.getAccount();
            String availableBalanceStr = accountBean.getAccountUsableStr();
            try {
                // On a parse failure the old balance stays, and the balance checks use it.
                availableBalance = Double.parseDouble(availableBalanceStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            borrowBean = purchaseBean.getBorrow();
            // Sold-out or oversold data gives residue 0 instead of a negative amount.
            if (borrowBean.getAccount() >= borrowBean.getAccountYes())
                residue = borrowBean.getAccount() - borrowBean.getAccountYes();
            else
                residue = 0;
            tvRushToPurchaseSurplus.setText("剩余金额：" + df.format(residue) + "元");
            tvRushToPurchaseRise.setText("起投金额：" + df.format(borrowBean.getLowestAccount()) + "元");
            // The input starts at the minimum, replacing any typed amount, and the quote below is
            // for that amount.
            etRushToPurchase.setText(borrowBean.getLowestAccount() + "");
            tvRushToPurchaseAvailableBalance.setText(Html.fromHtml("可用余额全投<font color=#FF7512>(" + availableBalanceStr + "元)</font>"));
            // These coupon labels show the totals from purchase data until setPetCardMoneyData
            // replaces them with quote values.
            tvRushToPurchaseRedpacket.setText(Html.fromHtml("现金红包<font color=#FF7512>(本次可用现金红包" + df.format(purchaseBean.getRpStaticTotal()) + "元)</font>"));
            tvRushToPurchaseInvestArch.setText(Html.fromHtml("投资券<font color=#FF7512>(本次可用投资券" + df.format(purchaseBean.getRpDynamicTotal()) + "元)</font>"));
            requestPay(etRushToPurchase.getText().toString());
            //是不是卖完了
            if (null != borrowBean && borrowBean.getAccount() == borrowBean.getAccountYes()) {
                tvRushToPurchaseNow.setText("已售罄");
                tvRushToPurchaseNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                tvRushToPurchaseNow.setPadding((int) context.getResources().getDimension(R.dimen.x25)
                        , (int) context.getResources().getDimension(R.dimen.x25)
                        , (int) context.getResources().getDimension(R.dimen.x25)
                        , (int) context.getResources().getDimension(R.dimen.x25));
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            }
        }
    }

    /**
     * 请求投资的应付的金额
     *
     * @param money 申购金额
     */
    private void requestPay(String money) {
        // Y/N flags, in the order requestPetCardMoney takes them: the investment-coupon box first,
        // then the cash red-packet box.
        String isUseRpDynamic = cvRushToPurchaseInvestArch.isChecked()?"Y":"N";
        String isUseRedpacket = cvRushToPurchaseRedpacket.isChecked()?"Y":"N";
        // Nothing is returned here; the payment labels change only when setPetCardMoneyData is
        // called.
        mPresenter.requestPetCardMoney(money, tenderId, isUseRpDynamic, isUseRedpacket);
    }

    /**
     * 出现输入交易密码的对话框
     */
    private void showBuyDialog() {

        // Coupon choices are fixed when the dialog opens, so ticking boxes while it is up does not
        // change what gets submitted.
        String mdAccountUse = cvRushToPurchaseInvestArch.isChecked()?"Y":"N";
        String srAccountUse = cvRushToPurchaseRedpacket.isChecked()?"Y":"N";

        // The amount shown and submitted is the field text at the moment the dialog opens.
        final String money = etRushToPurchase.getText().toString();
        if (money == null || money.equals(""))
            return;
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.jsdchild_dialog_tenderpwd_layout);
        TextView tvPayPW_money = (TextView) dialogBuilder.findViewById(R.id.tvPayPW_money);
        tvPayPW_money.setText(money + "元");
        final EditText etPayPW_peyPw = (EditText) dialogBuilder.findViewById(R.id.etPayPW_peyPw);
        TextView tvPayPW_forgetThePW = (TextView) dialogBuilder.findViewById(R.id.tvPayPW_forgetThePW);
        tvPayPW_forgetThePW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens trade-password recovery with the stored mobile number and systemLevel 4;
                // the dialog stays open behind it.
                Bundle mBundle = new Bundle();
                mBundle.putInt("systemLevel", 4);
                mBundle.putString("mobile", JsdChild_SharePer_UserInfo.getInstance().getmobile());
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FindTradePwdActivity", mBundle);
            }
        });
        TextView tvConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.tvConfirmBtn);
        final String mdAccountUseFinal = mdAccountUse;
        final String srAccountUseFinal = srAccountUse;
        tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tradePwdString = etPayPW_peyPw.getText().toString();
                // An empty password only shows a toast and keeps the dialog open; otherwise the
                // purchase is sent and the dialog closes at once, without waiting for the result.
                if (!CheckUtils.checkStringNoNull(tradePwdString))
                    ToastUtils.TextToast(context, "请输入交易密码", Toast.LENGTH_SHORT);
                else {
                    //交易密码，加入的金额，tenderId，是否使用投资券，是否使用现金红包
                    mPresenter.requestBuyTender(tradePwdString, money, tenderId, mdAccountUseFinal, srAccountUseFinal);
                    dialogBuilder.dismiss();
                }
            }
        });
        // Cancelling only closes the dialog; nothing is submitted.
        dialogBuilder.findViewById(R.id.ivCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }

    /**
     * 从后台获取的应付价格
     *
     * @param petCardMoneyBean
     */
    @Override
    public void setPetCardMoneyData(JsdChild_Bean_PetCardMoney petCardMoneyBean) {
        // Keeps the latest quote; onCheckedChanged reads its totals to decide whether unticking a
        // box needs a new quote.
        mPetCardMoney = petCardMoneyBean;
        // Actual payment is the quote's accountBalance, cut to two decimals by df.
        tvRushToPurchaseActualPayment.setText(Html.fromHtml("实际支付:<font color=#0084FF>" + df.format(mPetCardMoney.getAccountBalance()) + "</font>元"));
        tvRushToPurchaseRedpacket.setText(Html.fromHtml("现金红包<font color=#FF7512>(本次可用现金红包" + df.format(mPetCardMoney.getSrAccount()) + "元)</font>"));
        tvRushToPurchaseInvestArch.setText(Html.fromHtml("投资券<font color=#FF7512>(本次可用投资券" + df.format(mPetCardMoney.getMdAccount()) + "元)</font>"));
        tvRushToPurchYieldToMaturity.setText("到期回报：" + df.format(mPetCardMoney.getInterest()) + "元");
    }

    @Override
    public void isPassivity(boolean isPassivity, String showMsg) {
        this.isPassivity = isPassivity;
        this.showMsg = showMsg;
    }

    /**
     * 购买成功
     *
     * @param isSucc
     */
    @Override
    public void isTenderSucc(boolean isSucc) {
        // isSucc is not read: each call opens the investment management screen with systemLevel 4
        // and closes this one.
        Bundle mBundle = new Bundle();
        mBundle.putInt("systemLevel", 4);
        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestManageActivity", mBundle);
        FinishA();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cvRushToPurchaseAvailableBalance) {//可用余额全投
            if (isChecked) {
                if (availableBalance > 0) {
                    // When the balance covers the whole remaining amount, invest all of it.
                    if (availableBalance >= residue) {//可用余额大于等于剩余金额
                        etRushToPurchase.setText(residue + "");
                    } else {
                        if (availableBalance >= borrowBean.getLowestAccount() && availableBalance >= 100) {//大于等于标的最低投标额度
                            // Rounds the balance down to a multiple of 100, so 1250 becomes 1200;
                            // the balance test above keeps the result at least 100.
                            int temp = (int)(availableBalance - availableBalance % 100);
                            etRushToPurchase.setText(temp + "");
                        } else {//小于标的最低投标额度
                            ToastUtils.WarnImageToast(context, "您的剩余余额不足以购买最低额度");
                            // Unticking here calls this method again with isChecked false; the
                            // reset branch there does nothing in this case because its balance
                            // test fails, and the quote below still runs.
                            buttonView.setChecked(false);
                        }
                    }
                } else {//无可用余额
                    ToastUtils.WarnImageToast(context, "无可用余额");
                    buttonView.setChecked(false);
                }
                // Runs in every ticked case, including after a refusal, so the quote matches the
                // field.
                requestPay(etRushToPurchase.getText().toString());
            } else {
                // Unticking resets to the minimum only when the balance is over 100 and covers the
                // minimum; otherwise the amount stays as it was.
                if (availableBalance > 100 && availableBalance >= borrowBean.getLowestAccount()) {
                    etRushToPurchase.setText(borrowBean.getLowestAccount() + "");
                    requestPay(etRushToPurchase.getText().toString());
                }
            }
        } else if (buttonView.getId() == R.id.cvRushToPurchaseRedpacket) {//现金红包
            // Ticking always asks for a new quote; unticking asks only if the last quote had a
            // positive accountBalance or the purchase data reports cash red packets.
            if (isChecked)
                requestPay(etRushToPurchase.getText().toString());
            else {
                if ((mPetCardMoney != null && mPetCardMoney.getAccountBalance() > 0) || mJsdChild_Bean_TenderPurchase.getRpStaticTotal() > 0)//是否有可用现金红包
                    requestPay(etRushToPurchase.getText().toString());
            }
        } else if (buttonView.getId() == R.id.cvRushToPurchaseInvestArch) {//投资券
            // Ticking always asks for a new quote; unticking asks only if the last quote or the
            // purchase data shows a positive coupon total.
            if (isChecked)
                requestPay(etRushToPurchase.getText().toString());
            else {
                if ((mPetCardMoney != null && mPetCardMoney.getMdAccount() > 0) || mJsdChild_Bean_TenderPurchase.getRpDynamicTotal() > 0)//是否有可用投资券
                    requestPay(etRushToPurchase.getText().toString());
            }
        }
    }

    /**
     * -1 until upThirdPartyOpen runs, then 0 to invest, 1 when real-name verification is needed, 3
     * when not logged in; a sold-out tender keeps its earlier value.
     */
    private int nextButStatus = -1;//0加入投资 1实名认证 3需要登录
    boolean isPassivity = true;
    private String showMsg;

    /**
     * Handles clicks while nextButStatus is not 0. Nothing happens when there is no user info
     * object or the status is still -1; a user with an id gets only a real-name toast for status
     * 1, and an empty id routes to login with request code 10011.
     */
    private void action() {
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (null != mBusinessApplicationInterface.getUseInfoVo()) {
            String uid = userInfoBean.getUserId();
            if (nextButStatus != -1) {
                if (uid != null && !uid.equals("")) {
                    if (nextButStatus == 1) {
                        ToastUtils.WarnImageToast(context, "请先实名认证");
                    }
                } else {
                    //未登录，跳转登录
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
                }
            }
        }
    }

    /**
     * 判断是否开启第三方账号
     */
    private void upThirdPartyOpen() {
        // A non-empty user id counts as logged in; the account-open flag comes from
        // JsdChild_SharePer_UserInfo, not from the user bean.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (null != userInfoBean && userInfoBean.getUserId() != null && !userInfoBean.getUserId().equals("")) {
            boolean thirdPartyIsOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen();
            if (!thirdPartyIsOpen) {
                nextButStatus = 1;
                tvRushToPurchaseNow.setText("请先实名认证");
            } else if (borrowBean != null && borrowBean.getAccount() == borrowBean.getAccountYes()) {
                tvRushToPurchaseNow.setText("已售罄");
                tvRushToPurchaseNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                tvRushToPurchaseNow.setOnClickListener(null);
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            } else {
                nextButStatus = 0;
                tvRushToPurchaseNow.setText("立即加入");
            }
        } else {
            nextButStatus = 3;
            tvRushToPurchaseNow.setText("请登录");
        }
    }

    /**
     * 校正人工键入的投资金额
     */
    private void setCreditDate() {
        // Runs when the keyboard closes. Empty input becomes the minimum; otherwise an amount at
        // or below the minimum becomes the minimum, one at or above the remaining amount becomes
        // that amount, and any other value off a 100 boundary is rounded down if it exceeds the
        // balance and up otherwise.
        if(null !=borrowBean) {
            if(etRushToPurchase.getText().toString().equals("")){
                etRushToPurchase.setText("" + borrowBean.getLowestAccount());
                requestPay(etRushToPurchase.getText().toString());
            }else {
                int temp = Integer.valueOf(etRushToPurchase.getText().toString());
                if (temp <= borrowBean.getLowestAccount()) {
                    temp = borrowBean.getLowestAccount();
                } else if (temp >= residue)
                    temp = residue;
                else {
                    // With minimum 100, residue 5000 and balance 1000: 1250 becomes 1200, 450
                    // becomes 500, and 700 stays.
                    int temp1 = temp % 100;
                    if (temp1 != 0) {
                        if(temp>availableBalance)
                            temp = temp-temp1;
                        else
                            temp = temp+(100-temp1);
                    }
                }
                // Rewritten and re-quoted even when unchanged, so every keyboard close with a
                // loaded tender requests a quote.
                etRushToPurchase.setText("" + temp);
                requestPay(etRushToPurchase.getText().toString());
            }
        }
    }


    /**
     * 监听键盘
     */
    public void listeningSoftKeyboard() {
        // Added once, from init, and kept for the life of the activity.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                // Height of the window area not covered by the keyboard or system bars.
                int usableHeightNow = (r.bottom - r.top);
                // Only height changes matter; relayouts that keep the same visible height do
                // nothing.
                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = activityRootView.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    // A gap over a quarter of the root height counts as an open keyboard; root
                    // 1920 with visible 1100 gives a gap of 820, above 480.
                    if (heightDifference > (usableHeightSansKeyboard / 4)) {
                        if (etRushToPurchase != null) {
                            // 键盘打开
                            etRushToPurchase.setSelection(etRushToPurchase.getText().toString().trim().length());//将光标移至文字末尾
                        }
                    } else {
                        // 键盘关闭
                        setCreditDate();
                        //让根布局获取焦点，使输入框失去焦点
                        activityRootView.setFocusable(true);
                        // The root has to be focusable in touch mode before requestFocus can take
                        // focus off the amount field.
                        activityRootView.setFocusableInTouchMode(true);
                        activityRootView.requestFocus();
                        activityRootView.requestFocusFromTouch();
                    }
                    // Recorded after handling, so each new height is acted on once.
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }

    /**
     * 登录成功
     *
     * @param eventBus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        // Sticky, so a login event posted before registration is delivered when onResume
        // registers; a successful login reloads the tender data.
        if (eventBus.isLoginSuccess()) {
            mPresenter.requestTenderData(tenderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        // Only a successful recharge from the bank web flow reloads the tender data, which carries
        // the balance used for every amount check.
        if (tenderSuccessBean.isSuccess() && tenderSuccessBean.getType().equals(WebViewJCBAct.RECHARGE)) {
            mPresenter.requestTenderData(tenderId);
        }
    }
}
