/*
 * Screen for buying into one tender. It reads a tender id and a credit flag from the bundle and
 * asks the presenter for tender data, which setBuyData uses to fill the balance, remaining amount
 * and minimum and to seed the amount field. Every later change to the amount comes from the plus
 * and minus buttons, the three check boxes or the keyboard closing, and each one calls requestPay
 * so setPetCardMoneyData can refresh the payment preview. The shared nextButStatus decides what
 * the buy button does. EventBus is registered in onResume, and login or recharge events reload the
 * tender data.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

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

import com.chenenyu.router.annotation.Route;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_MoneyBuyActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_PetCardMoney;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderAccount;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderBorrow;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderPurchase;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_MoneyBuyActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 闪投购买页面
 *
 * @ActivityPath JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl
 */
@Route(value = "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl"
        , interceptors = "JinShangDaiRoute://userInfo")
public class MoneyManage_Act_MoneyBuyActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_MoneyBuyActivity_Contract.Presenter, MoneyManage_Act_MoneyBuyActivity_Presenter> implements MoneyManage_Act_MoneyBuyActivity_Contract.View, CompoundButton.OnCheckedChangeListener {
    /**
     * Holds "true" for the credit rules (step up by 100 capped by balance, step down by 50, any
     * whole amount). Any other value picks the mortgage rules (step 100, amounts rounded down to
     * multiples of 100).
     */
    private String isCredit = "true";                    //是否是信用标
    private LinearLayout activityRootView;                // activity 根view
    private TextView tvRushToPurchaseSurplus;            //剩余金额
    private TextView tvRushToPurchaseRise;                //起投金额
    private TextView tvRushToPurchaseReduce;            //减少金额
    private EditText etRushToPurchase;                    //待投金额输入框
    private TextView tvRushToPurchaseAdd;                //增加金额
    private TextView tvRushToPurchYieldToMaturity;        //预期利息
    private CheckBox cvRushToPurchaseAvailableBalance;    //使用可用余额选择框
    private TextView tvRushToPurchaseAvailableBalance;    //可用余额
    private CheckBox cvRushToPurchaseRedpacket;            //现金券选择框
    private TextView tvRushToPurchaseRedpacket;            //现金券
    private CheckBox cvRushToPurchaseInvestArch;        //投资券选择框
    private TextView tvRushToPurchaseInvestArch;        //投资券
    private TextView tvRushToPurchaseActualPayment;        //实际支付
    private TextView tvRushToPurchaseNow;                //立即投标
    /**
     * Parsed in setBuyData from the account's usable-balance string. If parsing fails it keeps its
     * previous value, which starts at 0.
     */
    private double availableBalance = 0;                    //可用余额
    /**
     * Null until setBuyData runs; onClick ignores every button except the base handling while it
     * is null.
     */
    MoneyManage_Bean_TenderBorrow borrowBean;
    MoneyManage_Bean_TenderPurchase mMoneyManage_Bean_TenderPurchase;
    /**
     * account minus accountYes, clamped at 0. It caps every amount the screen writes into the
     * field.
     */
    private int residue = 0;                //剩余可投金额
    private String tenderId;
    /**
     * Last preview from the presenter; setInvestAccount uses its null-ness to tell whether any
     * preview has arrived yet.
     */
    MoneyManage_Bean_PetCardMoney mPetCardMoney;
    /**
     * Created lazily, only when a real-name link has to be opened.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    /**
     * Created in init, so the click paths that use it need init to have run.
     */
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    @Override
    public void onClick(View v) {
        // The base handling runs first for every click, including ones ignored below because no
        // tender data is loaded.
        super.onClick(v);
        if (borrowBean != null) {
            //充值
            if (v.getId() == R.id.tvRightTitleRight) {
                // Recharge opens only when the real-name and bank check reports the account open;
                // otherwise the open-account dialog is shown.
                mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                    @Override
                    public void requestListener(boolean isOpen) {
                        if (isOpen) {
                            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity", mBundle);
                        } else {
                            mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                        }
                    }
                });
            }

            //加号
            else if (v.getId() == R.id.tvRushToPurchaseAdd) {
                // Relies on the field holding a whole number, which setBuyData, the buttons and
                // the keyboard-close normalisation all write.
                int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                // An amount already above the balance is left unchanged, and no preview is
                // requested.
                if (newSurplus > availableBalance) {
                    ToastUtils.WarnImageToast(context, "您的可用余额不足");
                } else {
                    // Once the amount reaches the remaining amount it is pinned to that maximum.
                    if (residue <= newSurplus) {
                        //等于就取他的最大值
                        etRushToPurchase.setText("" + residue);
                    } else {

                        // Credit rule: add 100, then cap at the smaller of remaining amount and
                        // balance. Example: residue 5000, balance 250, field 200 gives 300, capped
                        // to 250.
                        if (isCredit.equals("true")) {
                            double minValue = 0;
                            if (residue < availableBalance) {
                                minValue = residue;
                            } else {
                                minValue = availableBalance;
                            }
                            //在大于100 情况下比：余额低就按自己的，否则按余额的
                            newSurplus = newSurplus + 100;
                            // minValue is a double, so the cast drops any fraction of the balance,
                            // e.g. 250.8 becomes 250.
                            if (newSurplus > minValue) {
                                newSurplus = (int) minValue;
                            }
                        } else {
                            // Mortgage rule: add 100. If that passes the balance, the method
                            // returns before changing the field or refreshing the preview.
                            newSurplus = newSurplus + 100;
                            if (newSurplus > availableBalance) {
                                ToastUtils.WarnImageToast(context, "您的可用余额不足");
                                return;
                            }
                        }

                        // Final cap at the remaining amount. Example mortgage: residue 350, field
                        // 300 gives 400, so 350 is written.
                        if (newSurplus <= residue) {
                            etRushToPurchase.setText("" + newSurplus);
                        } else {
                            etRushToPurchase.setText("" + residue);
                        }
                    }
                    // The preview is refreshed with whatever value ended up in the field.
                    requestPay(etRushToPurchase.getText().toString());
                }
            }

            //减号
            else if (v.getId() == R.id.tvRushToPurchaseReduce) {
                //获取投标金额
                int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                // The same balance guard as the plus button. Only an exact match with the minimum
                // stops the decrement.
                if (newSurplus > availableBalance) {
                    ToastUtils.WarnImageToast(context, "您的可用余额不足");
                } else if (newSurplus == borrowBean.getLowestAccount()) {
                    ToastUtils.WarnImageToast(context, "当前已为最低投标额度");
                } else {
                    //按键才修改待投标，要不然改变默认选择会从新计算使用金额
                    if (cvRushToPurchaseAvailableBalance.isChecked()) {
                        // Unchecking fires onCheckedChanged(false), which may write the minimum
                        // and request a preview. The value read before that call is then
                        // decremented and written over it.
                        cvRushToPurchaseAvailableBalance.setChecked(false);
                    }
                    if (isCredit.equals("true")) {
                        //不小于100时每次减50
                        if (newSurplus >= 100) {
                            // Under 100 the credit amount is not reduced, so the clamp below
                            // decides the result.
                            newSurplus = newSurplus - 50;
                        }
                    } else {
                        // The mortgage step is always 100, with no lower guard before the clamp.
                        newSurplus = newSurplus - 100;
                    }
                    //判断是否大于标的最低限额 标的最低限额不等于0
                    if ((newSurplus >= borrowBean.getLowestAccount()) && (borrowBean.getLowestAccount() > 0)) {
                        // The new amount is kept only if it is at least a positive minimum;
                        // otherwise the minimum is written. Example: minimum 100, credit field 120
                        // gives 70, so 100 is written. A minimum of 0 always writes 0.
                        etRushToPurchase.setText("" + newSurplus);
                    } else {
                        etRushToPurchase.setText("" + borrowBean.getLowestAccount());
                    }
                    requestPay(etRushToPurchase.getText().toString());
                }
            }
            //立即投标
            else if (v.getId() == R.id.tvRushToPurchaseNow) {
                // Status 0 (ready) and 2 (short balance) go through the real-name check. Statuses
                // -1, 1 and 3 fall through to action().
                if (nextButStatus == 0 || nextButStatus == 2) {
                    mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                        @Override
                        public void requestListener(boolean isOpen) {
                            if (isOpen) {
                                // Tender type 114 sends a separate presenter request instead of
                                // going straight to payment or recharge.
                                if (borrowBean.getType() == 114) {
                                    mPresenter.requestInvestAccountByBid();
                                } else {
                                    if (nextButStatus == 2) {
                                        // A short balance goes to the recharge page; status 0 goes
                                        // on to startPay.
                                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity");
                                    } else {
                                        //开始支付
                                        if (borrowBean.getPwdStatus() == 1) {
                                            startPay();
                                        } else {
                                            startPay();
                                        }
                                    }
                                }
                            } else {
                                mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                            }
                        }
                    });

                } else {
                    // Only the not-logged-in case leads anywhere from here; see action().
                    action();
                }
            }
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The credit flag defaults to "true", so an absent key uses the credit rules.
        tenderId = mBundle.getString("tenderId", "");
        isCredit = mBundle.getString("isCredit", "true");
        // An empty or missing tender id cannot be loaded, so the screen warns and finishes.
        if (TextUtils.isEmpty(tenderId)) {
            ToastUtils.WarnImageToast(context, "tenderId is null");
            FinishA();
        }
    }

    /**
     * listeningSoftKeyboard and every handler use these fields, so they must be bound before those
     * run.
     */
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
        setContentView(R.layout.moneymanage_act_moneybuy_layout);
    }

    @Override
    protected void init() {
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        listeningSoftKeyboard();
        // DOWN truncates displayed amounts instead of rounding, e.g. 12.349 shows as "12.34", not
        // "12.35".
        df.setRoundingMode(RoundingMode.DOWN);
        // Starts the load of tender data; setBuyData is the view callback that receives the
        // purchase data.
        mPresenter.requestTenderData(tenderId);
    }

    /**
     * All clicks go to onClick and all three boxes to onCheckedChanged; both dispatch on the view
     * id.
     */
    @Override
    protected void setListeners() {
        //减少
        tvRushToPurchaseReduce.setOnClickListener(this);
        //增加
        tvRushToPurchaseAdd.setOnClickListener(this);
        //选中可用金额
        cvRushToPurchaseAvailableBalance.setOnCheckedChangeListener(this);
        //选中现金券
        cvRushToPurchaseRedpacket.setOnCheckedChangeListener(this);
        //投资券
        cvRushToPurchaseInvestArch.setOnCheckedChangeListener(this);
        //下一步
        tvRushToPurchaseNow.setOnClickListener(this);

        //充值
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资金额", R.color.white, R.color.app_text_normal_color, true, true);
        // This right title is the view the recharge branch in onClick reacts to.
        settvTitleStr(tvRightTitleRight, "充值", R.color.app_color);
    }

    /**
     * Left empty; loading is started from init instead.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume repeats, so the check keeps a second register call from happening. Because
        // logSuccess is sticky, registering also delivers the last stored login event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The button state is recomputed on every resume, so it picks up a login or real-name
        // change made on another screen.
        upThirdPartyOpen();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends delivery of login and bank events once the screen is gone.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setBuyData(MoneyManage_Bean_TenderPurchase mMoneyManage_Bean_TenderPurchase) {
        // A null result is ignored and leaves all earlier state in place.
        if (mMoneyManage_Bean_TenderPurchase != null) {
            this.mMoneyManage_Bean_TenderPurchase = mMoneyManage_Bean_TenderPurchase;
            MoneyManage_Bean_TenderAccount accountBean = mMoneyManage_Bean_TenderPurchase.getAccount();

            String availableBalanceStr = accountBean.getAccountUsableStr();
            try {
                // A non-numeric string leaves the balance unchanged.
                availableBalance = Double.parseDouble(availableBalanceStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The borrow bean is used without a null check below, so purchase data must carry one.
            borrowBean = mMoneyManage_Bean_TenderPurchase.getBorrow();

            //总额
            if (borrowBean.getAccount() >= borrowBean.getAccountYes()) {
                // Example: account 10000, accountYes 9800 gives a residue of 200, shown as
                // "200.00".
                residue = borrowBean.getAccount() - borrowBean.getAccountYes();
            } else {
                residue = 0;
            }
            tvRushToPurchaseSurplus.setText("剩余金额：" + df.format(residue) + "元");
            tvRushToPurchaseRise.setText("起投金额：" + df.format(borrowBean.getLowestAccount()) + "元");
            tvRushToPurchaseAvailableBalance.setText(Html.fromHtml("可用余额全投" + "<font color=" + "#FF7512" + ">(" + availableBalanceStr + "元" + ")</font>"));


            tvRushToPurchaseRedpacket.setText(Html.fromHtml("现金红包" + "<font color=" + "#FF7512" + ">(本次可用现金红包" + df.format(mMoneyManage_Bean_TenderPurchase.getRpStaticTotal()) + "元)</font>"));
            tvRushToPurchaseInvestArch.setText(Html.fromHtml("投资券" + "<font color=" + "#FF7512" + ">(本次可用投资券" + df.format(mMoneyManage_Bean_TenderPurchase.getRpDynamicTotal()) + "元)</font>"));

            //判断是否还可以投
            if (borrowBean != null && borrowBean.getAccount() == borrowBean.getAccountYes()) {
                // Sold out when the invested total equals the account. The button only changes
                // look here; upThirdPartyOpen is what removes its listener.
                tvRushToPurchaseNow.setText("已售罄");
                tvRushToPurchaseNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                tvRushToPurchaseNow.setPadding((int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25),
                        (int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25));
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            } else {
                if (isCredit.equals("true")) {
                    // The credit seed is 100, or the whole residue when less remains, e.g. residue
                    // 60 seeds "60".
                    if (residue < 100) {
                        etRushToPurchase.setText("" + residue);
                    } else {
                        etRushToPurchase.setText("100");
                    }
                    int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                    // Only a seed above the balance changes the status (to 2); otherwise the
                    // status from upThirdPartyOpen stays.
                    if (newSurplus > availableBalance) {
                        nextButStatus = 2;
                        tvRushToPurchaseNow.setText("余额不足，请先充值");
                    }
                } else {
                    // The mortgage seed is the tender minimum, checked against the balance the
                    // same way.
                    etRushToPurchase.setText("" + borrowBean.getLowestAccount());
                    int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                    if (newSurplus > availableBalance) {
                        nextButStatus = 2;
                        tvRushToPurchaseNow.setText("余额不足，请先充值");
                    }
                }
                // The first preview for the seeded amount is requested.
                requestPay(etRushToPurchase.getText().toString());
            }
        }
    }

    /**
     * Turns the two voucher boxes into "Y"/"N" flags. The balance box is not sent; it only changes
     * the amount itself.
     */
    private void requestPay(String money) {
        String useInvestAccount;
        if (cvRushToPurchaseInvestArch.isChecked()) {
            useInvestAccount = "Y";
        } else {
            useInvestAccount = "N";
        }

        String isUseSrAccount;
        if (cvRushToPurchaseRedpacket.isChecked()) {
            isUseSrAccount = "Y";
        } else {
            isUseSrAccount = "N";
        }
        // setPetCardMoneyData is the view callback that renders the returned preview.
        mPresenter.requestPetCardMoney(money, tenderId, useInvestAccount, isUseSrAccount);
    }


    /**
     * 判断是否禁止投标
     */ boolean isPassivity = true;
    /**
     * Set together with isPassivity through the isPassivity callback. While isPassivity is false,
     * startPay shows this message instead of buying; it starts true, so buying is allowed until
     * told otherwise.
     */
    private String showMsg;

    /**
     * Sends the same flags as requestPay, but to the buy request rather than the preview request.
     */
    private void startPay() {
        //是否使用投资券
        String useInvestAccount;
        if (cvRushToPurchaseInvestArch.isChecked()) {
            useInvestAccount = "Y";
        } else {
            useInvestAccount = "N";
        }

        //是否使用现金券
        String isUseSrAccount;
        if (cvRushToPurchaseRedpacket.isChecked()) {
            isUseSrAccount = "Y";
        } else {
            isUseSrAccount = "N";
        }
        // An empty field does nothing, with no message.
        String money = etRushToPurchase.getText().toString();
        if (money != null && !money.equals("")) {
            if (!isPassivity) {
                ToastUtils.WarnImageToast(context, "" + showMsg);
            } else {

                // The buy request carries the field text as typed, without re-parsing.
                mPresenter.requestBuyTender((money), tenderId, useInvestAccount, isUseSrAccount);
            }
        }
    }

    @Override
    public void setPetCardMoneyData(MoneyManage_Bean_PetCardMoney mPetCardMoneyBean) {
        this.mPetCardMoney = mPetCardMoneyBean;
        // Shows the amount actually charged after vouchers, as returned for the current amount.
        tvRushToPurchaseActualPayment.setText(Html.fromHtml("实际支付:" + "<font color=" + "#0084FF" + ">" + df.format(mPetCardMoney.getAccountBalance()) + "</font>元"));
        // These labels overwrite the totals from setBuyData with the per-amount values from the
        // preview.
        tvRushToPurchaseRedpacket.setText(Html.fromHtml("现金红包" + "<font color=" + "#FF7512" + ">(本次可用现金红包" + df.format(mPetCardMoney.getSrAccount()) + "元)</font>"));
        tvRushToPurchaseInvestArch.setText(Html.fromHtml("投资券" + "<font color=" + "#FF7512" + ">(本次可用投资券" + df.format(mPetCardMoney.getMdAccount()) + "元)</font>"));
        tvRushToPurchYieldToMaturity.setText("到期回报：" + df.format(mPetCardMoney.getInterest()) + "元");
    }

    @Override
    public void setRealNameLinkData(MoneyManage_Bean_RealNameLink mMoneyManage_Bean_RealNameLink) {
        // Without a link nothing happens; with one, the bank page opens with this url and title.
        if (mMoneyManage_Bean_RealNameLink != null && mMoneyManage_Bean_RealNameLink.getLink() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mMoneyManage_Bean_RealNameLink.getLink());
            bundle.putString("title", "账户投标");
            if (mCommonProjectUtilInterface == null) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            }
            // This screen is finished after the bank page is opened, so returning does not land
            // here.
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
            //判断是否关闭该界面
            FinishA();
        }
    }

    @Override
    public void setInvestAccount() {
        // If a preview exists, the buy proceeds through startPay whatever the minimum is.
        if (mPetCardMoney != null) {
            if ((borrowBean != null) && (borrowBean.getLowestAccount() == 1)) {
                startPay();
            } else {
                startPay();
            }
        } else {
            // With no preview yet, one is requested only if the balance covers the minimum;
            // otherwise the user is told to recharge.
            if ((borrowBean != null) && (availableBalance >= borrowBean.getLowestAccount())) {
                requestPay(etRushToPurchase.getText().toString());
            } else {
                ToastUtils.WarnImageToast(context, "您的可用余额不足，请充值");
            }
        }
    }

    @Override
    public void isPassivity(boolean isPassivity, String showMsg) {
        // Stored for startPay, which checks it on each buy attempt.
        this.isPassivity = isPassivity;
        this.showMsg = showMsg;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the balance box fills the field with as much as the balance allows; unchecking
        // drops back to the minimum.
        if (buttonView.getId() == R.id.cvRushToPurchaseAvailableBalance) {
            if (isChecked) {
                if (availableBalance > 0) {
                    if (isCredit.equals("true")) {
                        // A balance covering the whole residue takes the residue, for both tender
                        // kinds.
                        if (availableBalance >= residue) {
                            etRushToPurchase.setText("" + residue);
                        } else {
                            if (availableBalance >= borrowBean.getLowestAccount()) {
                                // Credit keeps the whole-number part of the balance, e.g. 1234.5
                                // becomes 1234, if that meets the minimum.
                                etRushToPurchase.setText("" + (int) availableBalance);
                            } else {
                                ToastUtils.WarnImageToast(context, "您的剩余余额不足以购买最低额度");
                                // Unchecking from inside the listener re-enters onCheckedChanged
                                // with false before the preview request below runs.
                                buttonView.setChecked(false);
                            }
                        }
                    } else {
                        if (availableBalance >= residue) {
                            etRushToPurchase.setText("" + residue);
                        } else {
                            // Mortgage needs the balance to reach both the minimum and 100.
                            if (availableBalance >= borrowBean.getLowestAccount() && availableBalance >= 100) {
                                // Rounds down to a multiple of 100, e.g. 1234.5 - 34.5 = 1200.
                                double t = availableBalance - availableBalance % 100;
                                etRushToPurchase.setText("" + (int) t);
                            } else {
                                ToastUtils.WarnImageToast(context, "您的剩余余额不足以购买最低额度");
                                buttonView.setChecked(false);
                            }
                        }
                    }

                } else {
                    ToastUtils.WarnImageToast(context, "无可用余额");
                    buttonView.setChecked(false);
                }
                // Runs even after a rejected check, so the preview matches whatever the field now
                // holds.
                requestPay(etRushToPurchase.getText().toString());
            } else {
                // Reset to the minimum only when the balance is over 100 and covers the minimum;
                // otherwise the field is kept.
                if ((availableBalance > 100 && (availableBalance >= borrowBean.getLowestAccount()))) {
                    etRushToPurchase.setText("" + borrowBean.getLowestAccount());
                    requestPay(etRushToPurchase.getText().toString());

                }
            }
        } else if (buttonView.getId() == R.id.cvRushToPurchaseRedpacket) {
            // Checking always refreshes. Unchecking refreshes only when the last preview or the
            // loaded static total shows a cash voucher worth dropping.
            if (isChecked) {
                requestPay(etRushToPurchase.getText().toString());
            } else {
                // The purchase bean is read here unguarded, so this assumes setBuyData has already
                // stored it.
                if ((mPetCardMoney != null && mPetCardMoney.getAccountBalance() > 0) || (mMoneyManage_Bean_TenderPurchase.getRpStaticTotal() > 0)) {
                    requestPay(etRushToPurchase.getText().toString());
                }
            }
        } else if (buttonView.getId() == R.id.cvRushToPurchaseInvestArch) {
            if (isChecked) {
                requestPay(etRushToPurchase.getText().toString());
            } else {
                // The same rule as the cash box, using the preview's md amount or the loaded
                // dynamic total.
                if ((mPetCardMoney != null && mPetCardMoney.getMdAccount() > 0) || (mMoneyManage_Bean_TenderPurchase.getRpDynamicTotal() > 0)) {
                    requestPay(etRushToPurchase.getText().toString());
                }
            }
        }
    }

    //-----------------------------闪投交互------------------------------
    /**
     * 立即投标判断下标监听的状态 和更改立即投标的文字
     */

    private int nextButStatus = -1; // 0立即加入  1 实名认证  2余额不足充值  3请登录

    //未登录时跳转登录页
    private void action() {
        // With no user-info object nothing happens. With an empty user id and any status but -1,
        // the login page opens with request code 10011.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (mBusinessApplicationInterface.getUseInfoVo() != null) {
            String uid = userInfoBean.getUserId();
            // Status -1 means upThirdPartyOpen has not run yet.
            if (nextButStatus != -1) {
                if (uid == null || uid.equals("")) {
                    // For other statuses with a logged-in user, this method returns without
                    // acting.
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
                    return;
                }
            }
        }
    }

    /**
     * 根据用户状态更新立即投标按钮
     */
    private void upThirdPartyOpen() {
        // Sets nextButStatus and the button text: 3 for no user, 1 for a closed third-party
        // account, 2 for a short balance, 0 before any purchase data arrives.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        // A missing user object, a null id or an empty id all count as not logged in.
        if (userInfoBean == null || userInfoBean.getUserId() == null || userInfoBean.getUserId().equals("")) {
            nextButStatus = 3;
            tvRushToPurchaseNow.setText("请登录");
        } else {
            // Any value other than 1 is treated as a closed account.
            int thirdPartyIsOpen = userInfoBean.getThirdPartyIsOpen();
            if (thirdPartyIsOpen != 1) {
                nextButStatus = 1;
                tvRushToPurchaseNow.setText("请先实名认证");
            } else {
                //判断是否可以投标
                if (borrowBean != null && borrowBean.getAccount() == borrowBean.getAccountYes()) {
                    // Sold-out clears the click listener, so the buy button stays inert on this
                    // screen from then on.
                    tvRushToPurchaseNow.setText("已售罄");
                    tvRushToPurchaseNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                    tvRushToPurchaseNow.setOnClickListener(null);
                    ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
                } else if (mMoneyManage_Bean_TenderPurchase != null) {
                    // Reads the amount that setBuyData seeded or the user typed.
                    int newSurplus = Integer.valueOf(etRushToPurchase.getText().toString());
                    if (newSurplus > availableBalance) {
                        nextButStatus = 2;
                        tvRushToPurchaseNow.setText("余额不足，请先充值");
                    }
                } else {
                    // Reached when no purchase data has arrived yet.
                    nextButStatus = 0;
                    tvRushToPurchaseNow.setText("立即加入");
                }
            }
        }
    }

    //-----------------------------闪投交互------------------------------

    //----------------------------立即加入的判断--------------------------
    /*立即加入的判断  1信用标  2抵押标*/
    private void setCreditDate() {
        // Runs when the keyboard closes and normalises a typed credit amount. It does nothing
        // until tender data is loaded.
        if (borrowBean != null) {
            // An emptied field is refilled with the minimum, and a preview is requested.
            if (etRushToPurchase.getText().toString().equals("")) {
                etRushToPurchase.setText("" + borrowBean.getLowestAccount());
                requestPay(etRushToPurchase.getText().toString());
            } else {
                int temp = Integer.valueOf(etRushToPurchase.getText().toString());
                // Any amount at or below the minimum, or a zero balance, resets to the minimum; the
                // button asks for a recharge (status 2) only when the balance is short of it.
                if ((temp <= borrowBean.getLowestAccount()) || (availableBalance == 0)) {
                    // Example: minimum 100, typed 40, balance 60 gives 100, status 2, and the
                    // recharge text.
                    temp = borrowBean.getLowestAccount();
                    nextButStatus = temp > availableBalance ? 2 : 0;
                    tvRushToPurchaseNow.setText(temp > availableBalance ? "余额不足，请先充值" : "立即加入");
                } else if (temp > availableBalance) {
                    // A typed amount above the balance is cut to the smaller of balance and
                    // residue, e.g. balance 800.5, residue 2000, typed 1500 gives 800.
                    if (availableBalance > residue) {
                        temp = residue;
                    } else {
                        temp = (int) availableBalance;
                    }
                    nextButStatus = 0;
                    tvRushToPurchaseNow.setText("立即加入");
                } else {
                    // When less than 100 remains, any affordable amount becomes the whole residue.
                    if (residue < 100) {
                        temp = residue;
                        nextButStatus = 0;
                        tvRushToPurchaseNow.setText("立即加入");
                    } else {
                        //现在的剩余份数
                        if (temp >= residue) {
                            // At or above the residue the amount is capped. Below it the typed
                            // value stays, e.g. 350, and the status is left as it was.
                            temp = residue;
                            nextButStatus = 0;
                            tvRushToPurchaseNow.setText("立即加入");
                        }
                    }
                }
                // The normalised value is always written back, even when it equals what was typed.
                etRushToPurchase.setText("" + temp);
                // A zero amount skips the preview request.
                if (temp != 0) {
                    requestPay(etRushToPurchase.getText().toString());
                }
            }
        }
    }

    /**
     * 立即加入的判断  1信用标  2抵押标
     */
    private void setMortgageDate() {
        // The mortgage counterpart of setCreditDate: the same branches, but amounts are rounded
        // down to multiples of 100.
        if (borrowBean != null) {
            if (etRushToPurchase.getText().toString().equals("")) {
                etRushToPurchase.setText("" + borrowBean.getLowestAccount());
                requestPay(etRushToPurchase.getText().toString());
            } else {
                int temp = Integer.valueOf(etRushToPurchase.getText().toString());
                // Empty-balance and at-or-below-minimum cases are handled exactly as in
                // setCreditDate.
                if ((temp <= borrowBean.getLowestAccount()) || (availableBalance == 0)) {
                    temp = borrowBean.getLowestAccount();
                    nextButStatus = temp > availableBalance ? 2 : 0;
                    tvRushToPurchaseNow.setText(temp > availableBalance ? "余额不足，请先充值" : "立即加入");
                } else if (temp > availableBalance) {
                    // Example: residue 730, balance 1000, typed 1500 gives 700. With the balance
                    // branch, 950.7 gives 950 - 50 = 900.
                    if (availableBalance > residue) {
                        int temp1 = residue % 100;
                        temp = residue - temp1;
                    } else {
                        int temp1 = (int) availableBalance % 100;
                        temp = (int) (availableBalance - temp1);
                    }
                    nextButStatus = 0;
                    tvRushToPurchaseNow.setText("立即加入");
                } else {
                    //现在的剩余份数
                    if (temp >= residue) {
                        temp = residue;
                        nextButStatus = 0;
                        tvRushToPurchaseNow.setText("立即加入");
                    } else {
                        // An affordable amount under the residue is rounded down, e.g. typed 1250
                        // becomes 1200.
                        int temp1 = temp % 100;
                        temp = temp - temp1;
                        nextButStatus = 0;
                        tvRushToPurchaseNow.setText("立即加入");
                    }
                }
                // Written back and previewed unless the rounding produced 0.
                etRushToPurchase.setText("" + temp);
                if (temp != 0) {
                    requestPay(etRushToPurchase.getText().toString());
                }
            }
        }
    }
    //----------------------------立即加入的判断--------------------------

    /**
     * 软件盘监听
     */
    private int usableHeightPrevious;
    /**
     * The pattern gives at least one integer digit and exactly two decimals, e.g. 5 formats as
     * "5.00". init sets truncation instead of the default rounding.
     */
    final DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Infers the keyboard state from layout changes, since the code gets no direct open or close
     * event.
     */
    public void listeningSoftKeyboard() {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // The visible window height shrinks by the keyboard's height while the
                        // keyboard is shown.
                        int usableHeightNow = r.bottom - r.top;

                        // Only height changes are handled. The first layout differs from the
                        // initial 0, so it runs the closed branch while borrowBean is still null.
                        if (usableHeightNow != usableHeightPrevious) {
                            int usableHeightSansKeyboard = activityRootView.getRootView().getHeight();
                            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                            // A hidden area over a quarter of the root height counts as open, e.g.
                            // root 1920 and visible 1100 give 820 > 480.
                            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                                // Keyboard got opened!
                                if (etRushToPurchase != null) {
                                    // Puts the caret after the current amount so typing appends to
                                    // it.
                                    etRushToPurchase.setSelection(etRushToPurchase.getText().toString().trim().length());
                                }

                            } else {
                                //判断是信用还是抵押标
                                if (isCredit.equals("true")) {
                                    // A closed keyboard is treated as the end of editing, so the
                                    // typed amount is normalised here.
                                    setCreditDate();
                                } else {
                                    setMortgageDate();
                                }
                                // Moving focus to the root takes it away from the amount field, so
                                // the next edit reopens the keyboard and triggers this again.
                                activityRootView.setFocusable(true);
                                activityRootView.setFocusableInTouchMode(true);
                                activityRootView.requestFocus();
                                activityRootView.requestFocusFromTouch();
                            }
                            // Remembering the height means the same layout is not handled twice.
                            usableHeightPrevious = usableHeightNow;
                        }
                    }
                });
    }

    /**
     * 登录完成后返回该页面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        // Sticky delivery means a login event posted before this screen registered still reloads
        // the tender data.
        if (eventBus.isLoginSuccess()) {  //请求闪投数据
            mPresenter.requestTenderData(tenderId);
        }
    }

    /**
     * 存管通操作完成之后返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        // Failed bank operations are ignored.
        if (tenderSuccessBean.isSuccess()) {
            // Only a successful recharge reloads the data; other bank operation types leave the
            // screen as it is.
            if (tenderSuccessBean.getType().equals(WebViewJCBAct.RECHARGE)) {  //请求闪投数据
                mPresenter.requestTenderData(tenderId);
            }
        }
    }
}
