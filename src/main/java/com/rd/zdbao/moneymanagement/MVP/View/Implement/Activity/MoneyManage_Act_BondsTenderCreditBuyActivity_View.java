/*
 * Buy screen for one transferred credit, identified by the creditId extra. It loads the credit
 * through the presenter and shows the price, the collectible total, the transfer return and the
 * usable balance. One action button is driven by the integer state nextButStatus, which two
 * methods set: upThirdPartyOpen on every resume, from the logged-in user and the last loaded
 * credit, and setCreditInfo whenever credit data arrives. onClick reads that state to route to
 * login or recharge, to show the account-opening dialog, or to request the purchase; the presenter
 * answers the purchase with a link that setRealNameLinkData opens before closing this screen.
 * Login and successful-recharge events reload the credit so the button follows the new balance.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderCreditBuy_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderBuy;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderCreditBuyActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(value = {"JinShangDaiRoute://moneyManagement/bondsTenderCreditBuyActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"})
public class MoneyManage_Act_BondsTenderCreditBuyActivity_View extends MoneyManagement_BaseActivity<
        MoneyManage_Act_BondsTenderCreditBuy_Contract.Presenter,
        MoneyManage_Act_BondsTenderCreditBuyActivity_Presenter
        > implements
        MoneyManage_Act_BondsTenderCreditBuy_Contract.View {

    // Created in init and used by both click paths to check the third-party bank account status
    // before any recharge or purchase.
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;
    // Created lazily, on the first link received by setRealNameLinkData.
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    private TextView tvCollectionTotal;
    private TextView tvPrice;
    private TextView tvTransferInterest;
    private CheckBox cbUsableAccount;
    private TextView tvInvestNow;
    // Required extra: getBundleValues closes the screen when it is missing or empty, and every
    // credit request and the purchase request send it.
    private String creditId;
    // Last credit info from setCreditInfo, null until the first response. While it is null, the
    // buy path of the button does nothing and upThirdPartyOpen skips the sold-out and balance
    // checks.
    MoneyManage_Bean_BondsTenderBuy mBeanBondsTenderBuy;

    // 下一步按钮转态
    private int nextButStatus = -1;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Title-bar recharge button: a user whose bank account check passes is routed to the
        // recharge page with this screen's bundle; any other user gets the account-opening dialog.
        if (v.getId() == R.id.tvRightTitleRight) {
            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                @Override
                public void requestListener(boolean thirdPartyStatus) {
                    if (thirdPartyStatus)
                        intentTool.intent_RouterTo(context,
                                "JinShangDaiRoute://userInfo/rechargeActivity",
                                mBundle);
                    else
                        // 开户提示
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                }
            });
        } else if (v.getId() == R.id.tvInvestNow) {
            // Button states: -1 not yet evaluated, 0 ready to buy, 1 third-party account not
            // opened, 2 balance below the price, 3 not logged in. States 0, 1 and 2 need the
            // account check. All other states go to action().
            if (nextButStatus == 0 || nextButStatus == 1 || nextButStatus == 2)
                mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                    @Override
                    public void requestListener(boolean thirdPartyStatus) {
                        if (thirdPartyStatus) {
                            // Until the first credit info arrives, a click has no effect even with
                            // an opened account.
                            if (mBeanBondsTenderBuy != null) {
                                // 不满足条件，需要充值
                                if (nextButStatus == 2) {
                                    // Unlike the title button, this route carries no bundle;
                                    // states 0 and 1 both fall through to the purchase request
                                    // once the account check passes.
                                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity");
                                } else
                                    requestPay();
                            }
                        } else
                            // 开户提示
                            mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                    }
                });
            else action();
        }
    }

    @Override
    protected void initMyView() {
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvCollectionTotal = (TextView) findViewById(R.id.tvCollectionTotal);
        tvTransferInterest = (TextView) findViewById(R.id.tvTransferInterest);
        cbUsableAccount = (CheckBox) findViewById(R.id.cbUsableAccount);
        tvInvestNow = (TextView) findViewById(R.id.tvInvestNow);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_bonds_tender_credit_buy_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The two-argument getString returns the default when the key is absent, so the isEmpty
        // check covers both a missing extra and an empty one.
        creditId = mBundle.getString("creditId", "");
        if (TextUtils.isEmpty(creditId)) {
            ToastUtils.WarnImageToast(context, "creditId is null");
            FinishA();
        }
    }

    @Override
    protected void init() {
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        // The checkbox only displays the usable balance text set in setCreditInfo and is never
        // enabled here.
        cbUsableAccount.setEnabled(false);
        // Asynchronous; the presenter answers through setCreditInfo.
        mPresenter.requestCreditInfo(creditId);
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
        tvInvestNow.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资金额", R.color.white, R.color.app_text_normal_color, true, true);
        // This right title view is the recharge button handled at the top of onClick.
        settvTitleStr(tvRightTitleRight, "充值", R.color.app_color);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the guard prevents a second
        // registration, which EventBus rejects with an exception; unregistering waits for
        // onDestroy, so events posted while another screen is on top are still received.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Recomputed on each resume because the login and account-opening status can change while
        // this screen is in the background.
        upThirdPartyOpen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void setCreditInfo(MoneyManage_Bean_BondsTenderBuy bondsTenderBuyBean) {
        if (bondsTenderBuyBean == null) {
            // A null response closes the screen without touching the views.
            FinishA();
        } else {
            mBeanBondsTenderBuy = bondsTenderBuyBean;
            // DOWN truncates rather than rounds: a price of 1000.999 shows as 1000.99.
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            tvPrice.setText("转让价格：" + df.format(bondsTenderBuyBean.getCreditPrice()) + "元");
            tvCollectionTotal.setText("待收本息：" + df.format(bondsTenderBuyBean.getCollectionTotal()) + "元");
            // The transfer return here and the usable balance below are shown as received, without
            // the two-decimal format.
            tvTransferInterest.setText(Html.fromHtml("转让回报：<font color=#FE7800>" + bondsTenderBuyBean.getHaveInsterest() + "元</font>"));
            cbUsableAccount.setText("可用余额全投(" + bondsTenderBuyBean.getUsableAccount() + "元)");
            // Sold out needs both all copies sold and nothing left to buy. The button is then
            // grayed, its click listener is removed so later states no longer matter, and a toast
            // is shown.
            if (bondsTenderBuyBean.getCreditCopies() == bondsTenderBuyBean.getSellCopies() &&
                    bondsTenderBuyBean.getMaxCanBuyCops() == 0) {
                tvInvestNow.setText("已售罄");
                tvInvestNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                // After the background change, the padding is set to the x25 dimension on all four
                // sides.
                tvInvestNow.setPadding((int) context.getResources().getDimension(R.dimen.x25),
                        (int) context
                                .getResources().getDimension(R.dimen.x25),
                        (int) context
                                .getResources()
                                .getDimension(R.dimen.x25),
                        (int) context
                                .getResources()
                                .getDimension(R.dimen.x25));
                tvInvestNow.setOnClickListener(null);
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            }
            // 判断用户的账户余额是否小于购买金额
            else if (bondsTenderBuyBean.getCreditPrice() > bondsTenderBuyBean.getUsableAccount()) {
                // Example: a price of 1000 with a usable balance of 800 gives state 2 and the
                // recharge label.
                nextButStatus = 2;
                tvInvestNow.setText("余额不足，请先充值");
            } else if (nextButStatus == 2) {
                nextButStatus = 0;
                tvInvestNow.setText("立即加入");
            }

        }
    }

    private void requestPay() {
        // The presenter replies with a link through setRealNameLinkData.
        mPresenter.requestCreditBuy(creditId);
    }

    @Override
    public void setRealNameLinkData(MoneyManage_Bean_RealNameLink realNameLinkBean) {
        // Without a link nothing happens and the screen stays open.
        if (realNameLinkBean != null && (realNameLinkBean.getLink() != null)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", realNameLinkBean.getLink());
            bundle.putString("title", "购买债权");
            if (mCommonProjectUtilInterface == null)
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            // Opens the bank web page with the purchase link, and this screen is finished right
            // after starting it.
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
            FinishA();
        }
    }

    private void action() {
        // Handles the button in states -1 and 3. It does nothing without a user record or while
        // the state is still -1, and it routes a user with an empty id to login with request code
        // 10011.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (mBusinessApplicationInterface.getUseInfoVo() != null) {
            String uid = userInfoBean.getUserId();
            if (nextButStatus == -1) return;
            if (uid == null || uid.equals("")) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
            }
        }
    }

    private void upThirdPartyOpen() {
        // Checks run in priority order: no user id gives 3; an account not opened
        // (thirdPartyIsOpen other than 1) gives 1; then sold out; then a price above the balance
        // gives 2; otherwise 0. With no user record at all, the state is left unchanged.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (mBusinessApplicationInterface.getUseInfoVo() != null) {
            if (userInfoBean.getUserId() != null && !userInfoBean.getUserId()
                    .equals("")) {
                int thirdPartyIsOpen = userInfoBean.getThirdPartyIsOpen();
                if (thirdPartyIsOpen != 1) {
                    nextButStatus = 1;
                    tvInvestNow.setText("请先实名认证");
                }
                // 判断产品已售罄
                else if (mBeanBondsTenderBuy != null &&
                        mBeanBondsTenderBuy.getCreditCopies() == mBeanBondsTenderBuy.getSellCopies() &&
                        mBeanBondsTenderBuy.getMaxCanBuyCops() == 0) {
                    tvInvestNow.setText("已售罄");
                    tvInvestNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                    tvInvestNow.setPadding((int) context.getResources().getDimension(R.dimen.x25),
                            (int) context
                                    .getResources().getDimension(R.dimen.x25),
                            (int) context
                                    .getResources()
                                    .getDimension(R.dimen.x25),
                            (int) context
                                    .getResources()
                                    .getDimension(R.dimen.x25));
                    tvInvestNow.setOnClickListener(null);
                    ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
                }
                // 判断用户的账户余额是否小于购买金额
                else if (mBeanBondsTenderBuy != null &&
                        mBeanBondsTenderBuy.getCreditPrice() > (mBeanBondsTenderBuy.getUsableAccount())) {
                    nextButStatus = 2;
                    tvInvestNow.setText("余额不足，请先充值");
                } else {
                    nextButStatus = 0;
                    tvInvestNow.setText("立即加入");
                }
            } else {
                nextButStatus = 3;
                tvInvestNow.setText("请登录");
            }
        }
    }

    // 登录成功后
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        // Sticky, so a login event posted before this screen registered is still delivered on
        // registration. Only a successful login reloads the credit; the login-dependent state 3 is
        // updated by upThirdPartyOpen, not by setCreditInfo.
        if (eventBus.isLoginSuccess()) {
            mPresenter.requestCreditInfo(creditId);
        }
    }

    // 判断充值成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        // Only a successful recharge reloads the credit, so setCreditInfo can compare the price
        // with the new balance.
        if (tenderSuccessBean.isSuccess() &&
                tenderSuccessBean.getType().equals(WebViewJCBAct.RECHARGE)) {
            mPresenter.requestCreditInfo(creditId);
        }
    }
}
