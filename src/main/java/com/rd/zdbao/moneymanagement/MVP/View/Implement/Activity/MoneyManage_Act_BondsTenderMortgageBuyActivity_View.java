/*
 * Lets the user buy shares of a transferred debt claim, identified by the creditId taken from the
 * launch bundle. The share count is typed into etCopies and mirrored in creditorCut. Each change
 * sends the count to the presenter through requestCreditInfo: the minus or plus buttons, the
 * all-balance checkbox, hiding the keyboard, a login event and a successful recharge event. The
 * presenter's answer arrives in setCreditInfo, which refreshes the labels and the main button. The
 * button's meaning is held in nextButStatus, which setCreditInfo and upThirdPartyOpen write and
 * onClick reads to choose between the real-name check (then buy or recharge) and action's login
 * routing.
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
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderMortgageBuy_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderBuy;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderMortgageBuyActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**********************************
 * @功能:债权转让购买
 **********************************/
@Route(value = "JinShangDaiRoute://moneyManagement/bondsTenderMortgageBuyActivity",
        interceptors = {"JinShangDaiRoute://userInfo"})
public class MoneyManage_Act_BondsTenderMortgageBuyActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_BondsTenderMortgageBuy_Contract.Presenter, MoneyManage_Act_BondsTenderMortgageBuyActivity_Presenter> implements MoneyManage_Act_BondsTenderMortgageBuy_Contract.View, CompoundButton.OnCheckedChangeListener {

    // Read once in getBundleValues and passed to every presenter request; an empty value closes
    // the screen there.
    private String creditId;
    // Last share count sent to the presenter; it starts at 1 so init shows and requests one share,
    // and the handlers reparse it from etCopies before changing it.
    private int creditorCut = 1;

    // Root layout whose layout passes are watched to detect the soft keyboard; it also takes focus
    // when the keyboard hides, pulling focus off etCopies.
    private LinearLayout activityRootView;

    private TextView tvPrice;//转让单价
    private TextView tvCreditCopies;//债权份数
    private TextView tvMaxCanBuyCops;//最大可购买债权份数
    private TextView tvCopiesReduce;//减号
    private EditText etCopies;//输入框
    private TextView tvCopiesAdd;//加号
    private TextView tvHaveInsterest;//到期回报
    private CheckBox cbUsableAccount;//可用余额全投
    private TextView tvInvestNow;//点击立即加入

    // -1 stays until upThirdPartyOpen or setCreditInfo sets a value, and action() never opens
    // login while it is -1. The real-name branch of upThirdPartyOpen sets 0 so a tap runs the real-name check.
    private int nextButStatus = -1;//0:立即加入，2：余额不足，请先充值, 3:请先登录

    // Latest bean from setCreditInfo; null until the first response, and most handlers return
    // early while it is null.
    MoneyManage_Bean_BondsTenderBuy mMoneyManage_Bean_BondsTenderBuy;
    // Created lazily in setRealNameLinkData.
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    // Created in init; onClick uses it for the real-name and bank account check and its dialog.
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title-bar recharge button runs the same check as buying: if it passes, the recharge
        // page opens with mBundle, otherwise the open-account dialog is shown.
        if (v.getId() == R.id.tvRightTitleRight) {
            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                @Override
                public void requestListener(boolean isOpen_ThirdParty) {
                    if (isOpen_ThirdParty) {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity", mBundle);
                    } else {
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                    }
                }
            });
        } else if (v.getId() == R.id.tvCopiesReduce) {//减号
            // An empty field is left alone here; the keyboard-hide handler later resets it to 1.
            if (TextUtils.isEmpty(etCopies.getText().toString())) {
                return;
            }
            creditorCut = Integer.valueOf(etCopies.getText().toString());
            // Counts of 0 or 1 stop here, so minus never goes below 1; for example 3 becomes 2 and
            // info for "2" is requested.
            if (creditorCut == 0 || creditorCut == 1) {
                return;
            }
            creditorCut--;
            etCopies.setText("" + creditorCut);
            mPresenter.requestCreditInfo(creditId, "" + creditorCut);
        } else if (v.getId() == R.id.tvCopiesAdd) {//加号
            // Plus needs the bean because the upper bound comes from getMaxCanBuyCops.
            if (mMoneyManage_Bean_BondsTenderBuy == null) {
                return;
            }
            if (TextUtils.isEmpty(etCopies.getText().toString())) {
                return;
            }
            creditorCut = Integer.valueOf(etCopies.getText().toString());
            // At or above the maximum a toast shows and the count stays; with max 5, a field of 4
            // becomes 5, while a field of 5 only shows the toast.
            if (creditorCut >= mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops()) {
                ToastUtils.WarnImageToast(context, "已达上限");
                return;
            }
            creditorCut++;
            etCopies.setText("" + creditorCut);
            mPresenter.requestCreditInfo(creditId, "" + creditorCut);
        } else if (v.getId() == R.id.tvInvestNow) {//加入
            // The buy button does nothing until the first credit info has arrived.
            if (mMoneyManage_Bean_BondsTenderBuy == null) {
                return;
            }
            // Statuses 0 and 2 go through the real-name check first; -1 and 3 fall to action.
            if (nextButStatus == 0 || nextButStatus == 2) {
                mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                    @Override
                    public void requestListener(boolean isOpen_ThirdParty) {
                        if (isOpen_ThirdParty) {
                            // Sold-out is checked inside the callback, after the account check has
                            // passed, so a recharge is not offered for a sold-out claim.
                            if (mMoneyManage_Bean_BondsTenderBuy.getAbleCopies() <= 0) {
                                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
                                return;
                            }

                            // Status 2 means the cost exceeds the balance, so the recharge page
                            // opens instead of buying; unlike the title-bar path, no bundle is
                            // passed.
                            if (nextButStatus == 2) {//充值
                                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity");
                            } else {//买入
                                // With a maximum below 1 no purchase is sent; the toast shows the
                                // maximum, for example "0".
                                if (mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops() >= 1) {
                                    if (TextUtils.isEmpty(etCopies.getText().toString())) {
                                        return;
                                    }
                                    // A count at or above the maximum is replaced by it, for
                                    // example max 5 and field 8 becomes 5 with a toast; a count
                                    // equal to the maximum also shows the toast.
                                    if (Long.parseLong(etCopies.getText().toString()) >= mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops()) {
                                        ToastUtils.WarnImageToast(context, "最大可购买" + mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops() + "份");
                                        etCopies.setText("" + mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops());
                                    }
                                    // The field is read again after the possible replacement, so
                                    // the clamped count is the one paid.
                                    requestPay(etCopies.getText().toString());
                                } else {
                                    ToastUtils.WarnImageToast(context, "最大可购买" + mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops() + "份");
                                }
                            }
                        } else {
                            mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                        }
                    }
                });
            } else {
                action();
            }
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The "" default turns a missing key into the empty case handled below.
        creditId = mBundle.getString("creditId", "");
        if (TextUtils.isEmpty(creditId)) {
            ToastUtils.WarnImageToast(context, "creditId is null");
            FinishA();
        }
    }

    @Override
    protected void initMyView() {
        // init and listeningSoftKeyboard use etCopies and activityRootView, so these must be bound
        // before they run.
        activityRootView = (LinearLayout) findViewById(R.id.activityRootView);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvCreditCopies = (TextView) findViewById(R.id.tvCreditCopies);
        tvMaxCanBuyCops = (TextView) findViewById(R.id.tvMaxCanBuyCops);
        tvCopiesReduce = (TextView) findViewById(R.id.tvCopiesReduce);
        etCopies = (EditText) findViewById(R.id.etCopies);
        tvCopiesAdd = (TextView) findViewById(R.id.tvCopiesAdd);
        tvHaveInsterest = (TextView) findViewById(R.id.tvHaveInsterest);
        cbUsableAccount = (CheckBox) findViewById(R.id.cbUsableAccount);
        tvInvestNow = (TextView) findViewById(R.id.tvInvestNow);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_bonds_tender_mortgage_buy_layout);
    }

    @Override
    protected void init() {
        // The keyboard listener is attached before the first request, so editing the field is
        // handled from the start.
        listeningSoftKeyboard();
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        // The field shows 1 before the first response, so setCreditInfo and upThirdPartyOpen have
        // a count to multiply by the price.
        etCopies.setText("" + creditorCut);
        mPresenter.requestCreditInfo(creditId, "" + creditorCut);
    }

    @Override
    protected void setListeners() {
        // tvRightTitleRight comes from the base activity; setTitleBar gives it its recharge label.
        tvRightTitleRight.setOnClickListener(this);
        tvCopiesReduce.setOnClickListener(this);
        tvCopiesAdd.setOnClickListener(this);
        tvInvestNow.setOnClickListener(this);
        cbUsableAccount.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资金额", R.color.white, R.color.app_text_normal_color, true, true);
        settvTitleStr(tvRightTitleRight, "充值", R.color.app_color);
    }

    // Nothing loads here; the first request is sent from init.
    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so registering only when not yet registered
        // avoids a double registration; any sticky login event is delivered at this point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Refreshes the button on every resume, so a login or real-name step done on another
        // screen is shown on return.
        upThirdPartyOpen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister only if registered, matching the guard in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setCreditInfo(MoneyManage_Bean_BondsTenderBuy bondsTenderBuyBean) {
        // A null bean from the presenter closes the screen.
        if (bondsTenderBuyBean == null) {
            FinishA();
            return;
        }
        mMoneyManage_Bean_BondsTenderBuy = bondsTenderBuyBean;
        DecimalFormat df = new DecimalFormat("0.00");
        // DOWN rounding truncates, so a price of 12.349 shows as "12.34" and is never rounded up.
        df.setRoundingMode(RoundingMode.DOWN);
        tvPrice.setText("转让单价：" + df.format(bondsTenderBuyBean.getPrice()) + "元");
        // Remaining shares are the total minus the sold ones, for example 100 total and 40 sold
        // shows "60/100".
        tvCreditCopies.setText("剩余份数：" + (bondsTenderBuyBean.getCreditCopies() - bondsTenderBuyBean.getSellCopies()) + "/" + bondsTenderBuyBean.getCreditCopies());
        tvMaxCanBuyCops.setText("最大可购买" + bondsTenderBuyBean.getMaxCanBuyCops() + "份");
        tvHaveInsterest.setText(Html.fromHtml("到期回报：<font color=" + "#12ADFF" + ">" + bondsTenderBuyBean.getHaveInsterest() + "元</font>"));
        cbUsableAccount.setText("可用余额全投(" + bondsTenderBuyBean.getUsableAccount() + "元)");
        /*可购份数为0----售罄*/
        if (bondsTenderBuyBean.getCreditCopies() == bondsTenderBuyBean.getSellCopies() && bondsTenderBuyBean.getMaxCanBuyCops() == 0) {
            tvInvestNow.setText("已售罄");
            tvInvestNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
            tvInvestNow.setPadding((int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25));
            tvInvestNow.setOnClickListener(null);
            ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
        } else {
            /*余额不足*/
            if (TextUtils.isEmpty(etCopies.getText().toString())) {
                return;
            }
            int creditorCnt = Integer.valueOf(etCopies.getText().toString());
            double price = mMoneyManage_Bean_BondsTenderBuy.getPrice();
            // Cost is the unit price times the count, for example 12.5 × 4 = 50.0; if that exceeds
            // the usable balance the button asks for a recharge.
            double sumMoney = price * creditorCnt;
            if (sumMoney > mMoneyManage_Bean_BondsTenderBuy.getUsableAccount()) {
                nextButStatus = 2;
                tvInvestNow.setText("余额不足，请先充值");
            } else {
                // Otherwise upThirdPartyOpen chooses between login, real-name and join from the
                // user's state.
                upThirdPartyOpen();
            }
        }
    }

    /**********************************
     * 功能:支付
     **********************************/
    private void requestPay(String copis) {
        // The count is passed as the string from the field, after onClick's clamp.
        mPresenter.requestCreditBuy(creditId, copis);
    }

    @Override
    public void setRealNameLinkData(MoneyManage_Bean_RealNameLink realNameLinkBean) {
        // Without a link nothing happens and the screen stays open.
        if (realNameLinkBean == null || realNameLinkBean.getLink() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", realNameLinkBean.getLink());
        bundle.putString("title", "购买债权");
        if (mCommonProjectUtilInterface == null) {
            mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        }
        // The link and a fixed title go in the bundle for the web page; this screen closes right
        // after.
        mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
        FinishA();
    }

    private void upThirdPartyOpen() {
        // User info comes from the application object; when it is null the method returns and
        // nextButStatus keeps its value.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (mBusinessApplicationInterface.getUseInfoVo() == null) {
            return;
        }
        // A null or empty user id means nobody is logged in: status 3, which onClick sends to
        // action and the login page.
        if (userInfoBean.getUserId() == null || userInfoBean.getUserId().equals("")) {
            nextButStatus = 3;
            tvInvestNow.setText("请登录");
        } else if (userInfoBean.getThirdPartyIsOpen() != 1) {
            nextButStatus = 0;
            tvInvestNow.setText("请先实名认证");
        } else {
            // Before the first credit info the button simply offers to join.
            if (mMoneyManage_Bean_BondsTenderBuy == null) {
                nextButStatus = 0;
                tvInvestNow.setText("立即加入");
                return;
            }
            if (TextUtils.isEmpty(etCopies.getText().toString())) {
                return;
            }
            int creditorCnt = Integer.valueOf(etCopies.getText().toString());
            double price = mMoneyManage_Bean_BondsTenderBuy.getPrice();
            double sumMoney = price * creditorCnt;
            // The same sold-out rule as setCreditInfo; nextButStatus is left unchanged in this
            // branch.
            if (mMoneyManage_Bean_BondsTenderBuy.getCreditCopies() == mMoneyManage_Bean_BondsTenderBuy.getSellCopies() && mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops() == 0) {
                tvInvestNow.setText("已售罄");
                tvInvestNow.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                tvInvestNow.setPadding((int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25), (int) context.getResources().getDimension(R.dimen.x25));
                tvInvestNow.setOnClickListener(null);
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            } else if (sumMoney > mMoneyManage_Bean_BondsTenderBuy.getUsableAccount()) {
                /*余额不足*/
                nextButStatus = 2;
                tvInvestNow.setText("余额不足，请先充值");
            } else {
                nextButStatus = 0;
                tvInvestNow.setText("立即加入");
            }
        }
    }

    private void action() {
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (mBusinessApplicationInterface.getUseInfoVo() == null) {
            return;
        }
        // The login page opens only after a status has been set and the user id is null or empty;
        // otherwise the tap does nothing.
        if (nextButStatus != -1 && (userInfoBean.getUserId() == null || userInfoBean.getUserId().equals(""))) {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
        }
    }

    // Visible height from the last handled layout pass; it starts at 0, so the first pass is
    // always handled.
    private int usableHeightPrevious;

    /**********************************
     * 功能:监听软键盘
     **********************************/
    public void listeningSoftKeyboard() {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                // The visible frame is compared with the full root height; a gap of more than a
                // quarter counts as the keyboard showing, for example root 1920 and visible 1100
                // gives 820 > 480, while visible 1850 gives 70.
                int usableHeightNow = r.bottom - r.top;

                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = activityRootView.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    if (heightDifference > (usableHeightSansKeyboard / 4)) {
                        // keyboard probably just became visible
                        if (etCopies != null) {
                            // Moves the cursor to the end of the typed count while the keyboard is
                            // shown.
                            etCopies.setSelection(etCopies.getText().toString().trim().length());
                        }
                    } else {
                        // keyboard probably just became hidden
                        int temp;
                        // A field left empty when the keyboard hides is reset to 1 and requested
                        // again.
                        if (etCopies.getText().toString().equals("")) {
                            creditorCut = 1;
                            etCopies.setText("" + creditorCut);
                            mPresenter.requestCreditInfo(creditId, "" + creditorCut);
                        } else {
                            if (mMoneyManage_Bean_BondsTenderBuy == null) {
                                // Returning here skips the update of usableHeightPrevious, so the
                                // next layout pass checks again.
                                return;
                            }
                            temp = Integer.valueOf(etCopies.getText().toString());
                            // The typed count is clamped into 1..max, with 1 used whenever the
                            // maximum is at most 1; with max 5, 0 becomes 1, 3 stays 3 and 9
                            // becomes 5.
                            if (temp <= 1 || mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops() <= 1) {
                                temp = 1;
                            } else if (temp >= mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops()) {
                                temp = mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops();
                            }
                            creditorCut = temp;
                            etCopies.setText("" + temp);
                            mPresenter.requestCreditInfo(creditId, "" + creditorCut);
                        }
                        // The root view takes focus so the field loses it once editing ends.
                        activityRootView.setFocusable(true);
                        activityRootView.setFocusableInTouchMode(true);
                        activityRootView.requestFocus();
                        activityRootView.requestFocusFromTouch();
                    }
                    // Stored only when the height changed, so repeated layout passes at the same
                    // height do nothing.
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling before the first credit info has no effect.
        if (mMoneyManage_Bean_BondsTenderBuy == null) {
            return;
        }
        if (isChecked) {
            // Checked sets the count to the maximum, which is 0 when nothing can be bought;
            // unchecked returns to 1.
            creditorCut = mMoneyManage_Bean_BondsTenderBuy.getMaxCanBuyCops();
        } else {
            creditorCut = 1;
        }
        etCopies.setText("" + creditorCut);
        mPresenter.requestCreditInfo(creditId, "" + creditorCut);
    }

    // Sticky, so a login event posted before this screen registered is still delivered when
    // onResume registers it, and credit info is then reloaded for the current count.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        if (eventBus.isLoginSuccess()) {//登录成功
            mPresenter.requestCreditInfo(creditId, "" + creditorCut);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        // Only successful events of the recharge type reload the info, so the balance check
        // reflects the new balance; other types are ignored.
        if (tenderSuccessBean.isSuccess() && tenderSuccessBean.getType().equals(WebViewJCBAct.RECHARGE)) {
            mPresenter.requestCreditInfo(creditId, "" + creditorCut);
        }
    }
}
