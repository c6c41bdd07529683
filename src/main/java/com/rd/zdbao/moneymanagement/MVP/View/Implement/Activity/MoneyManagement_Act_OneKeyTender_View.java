/*
 * Runs a one-click bidding screen: it reads the risk level, the count of matching tenders and the
 * loan filters from the launch bundle, asks the presenter for the investment details, and fills
 * the share count, per-share amount and total fields from the reply. Each time the soft keyboard
 * closes, getInvestInfo clamps both inputs, writes them back and recomputes the total. On confirm,
 * a real-name and bank check runs, then the balance is compared with totalInvest and the
 * no-password status is checked before the presenter submits the batch investment. A bank status
 * event can submit the same request later. The fields investNum, maxNum, inputNum, totalInvest,
 * userAccount and noPwdStatus carry state between these steps.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManagement_Act_OneKeyTender_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OnKeyInvestDetail;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManagement_Act_OneKeyTender_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router opens this screen by this route string, and callers supply the bundle keys read in
 * getBundleValues.
 */
@Route(value = "JinShangDaiRoute://moneyManagement/oneClickBiddingActivity")
public class MoneyManagement_Act_OneKeyTender_View
        extends MoneyManagement_BaseActivity<MoneyManagement_Act_OneKeyTender_Contract.Presenter,
        MoneyManagement_Act_OneKeyTender_Presenter> implements MoneyManagement_Act_OneKeyTender_Contract.View {

    /**
     * Set true in init and cleared once the details arrive; while it is true, getInvestInfo still
     * clamps values but shows no warning toasts.
     */
    private boolean isFirstOpen = false;

    LinearLayout lyParent;
    TextView tvRiskLevel;
    TextView tvTenderConformNum;
    TextView tvBalance;
    TextView tvBtnRecharge;
    ClearEditText etSingleInvestment;
    ClearEditText etTenderNum;
    TextView tvTotalMoney;
    TextView tvBtnConfirm;

    private int investNum;//自动出借的份数
    private String riskLevel;//自动投标风险等级，D-保守型、Z-平衡型、G-进取型

    private int maxNum;//网站最大接收出借份数
    private int inputNum;//输入投标的份数
    /**
     * Compared with userAccount on confirm; it holds the product last computed by
     * setOnKeyinvestDetailsData or getInvestInfo and is 0 before either runs.
     */
    int totalInvest;//总投标金额

    /**
     * These five values come from the bundle and are passed unchanged to requestInvestMulti.
     */
    private String type;// 借款类型
    private String style;// 标的期限
    private String time; // 标的时间
    private String yearApr;  //年化利率
    private String creditLevel; //借款人信用等级

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the view id picks the action; ids not listed here do
        // nothing more in this class.
        if (v.getId() == R.id.tvMainTitle) {//一键投标说明

            mPresenter.showOnKeyDesDialog();
        } else if (v.getId() == R.id.tvBtnRecharge) {//去充值

            getIntentTool().intent_RouterTo(context,
                    "JinShangDaiRoute://userInfo/rechargeActivity");
        } else if (v.getId() == R.id.tvBtnConfirm) {//确定投标

            checkBtnConfirm();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_onekey_tender_layout);
    }

    @Override
    protected void init() {

        // This presenter serves the real-name and bank status check and the account-opening dialog
        // in checkBtnConfirm.
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();

        // The flag is set before the request so that clamping during the first load stays silent.
        isFirstOpen = true;
        // riskLevel is the value read from the bundle, and the reply comes back through
        // setOnKeyinvestDetailsData.
        mPresenter.requestInvestDetail(riskLevel);

        listeningSoftKeyboard();
    }

    @Override
    protected void initMyView() {
        lyParent = (LinearLayout) findViewById(R.id.lyParent);
        tvRiskLevel = (TextView) findViewById(R.id.tvRiskLevel);
        tvTenderConformNum = (TextView) findViewById(R.id.tvTenderConformNum);
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        tvBtnRecharge = (TextView) findViewById(R.id.tvBtnRecharge);
        etSingleInvestment = (ClearEditText) findViewById(R.id.etSingleInvestment);
        etTenderNum = (ClearEditText) findViewById(R.id.etTenderNum);
        tvTotalMoney = (TextView) findViewById(R.id.tvTotalMoney);
        tvBtnConfirm = (TextView) findViewById(R.id.tvBtnConfirm);
    }

    @Override
    protected void setListeners() {
        tvMainTitle.setOnClickListener(this);
        tvBtnRecharge.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("一键投标", R.color.white,
                R.color.app_text_normal_color, true, true);
        //设置感叹号图标
        Drawable drawableExclamationMark = ViewUtils.getDrawableSvg(context,
                R.drawable.drawable_svg_icon_exclamation_mark);
        // setCompoundDrawables uses these bounds as given, so the icon is placed x2 down, is x36
        // wide and ends at x36, making it x34 tall.
        drawableExclamationMark.setBounds(0,
                (int) getResources().getDimension(R.dimen.x2),
                (int) getResources().getDimension(R.dimen.x36),
                (int) getResources().getDimension(R.dimen.x36));
        tvMainTitle.setCompoundDrawables(null, null,
                drawableExclamationMark, null);
        tvMainTitle.setCompoundDrawablePadding((int) getResources()
                .getDimension(R.dimen.x10));
    }

    @Override
    protected void getData() {
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Missing keys fall back to the defaults: risk "D", investNum 0, type "-99" and "0" or
            // "X" for the rest; a null bundle leaves every field unset.
            riskLevel = mBundle.getString("riskLevel", "D");
            investNum = mBundle.getInt("investNum", 0);
            type = mBundle.getString("type", "-99");
            style = mBundle.getString("style", "0");
            time = mBundle.getString("time", "0");
            yearApr = mBundle.getString("yearApr", "0");
            creditLevel = mBundle.getString("creditLevel", "X");
        }
    }

    /**
     * 点击确定投标
     */
    private void checkBtnConfirm() {
        // The check is asynchronous, and all later steps run inside the listener callback.
        mCommonUserAllPresenterInterface.checkRealNameYinHang(context,
                new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                    @Override
                    public void requestListener(boolean thirdPartyStatus) {
                        if (thirdPartyStatus) {//已实名
                            String input_money = etSingleInvestment.getText().toString();
                            if (input_money != null && !input_money.equals("")) {
                                String input_num = etTenderNum.getText().toString();
                                // Both fields must be non-empty, and a count of exactly "0" is
                                // rejected with a toast.
                                if (input_num != null && !input_num.equals("") && !input_num.equals("0")) {
                                    //用户账户金额
                                    if (userAccount == null) {
                                        return;
                                    }
                                    // Uses totalInvest as last computed; the field texts are not
                                    // re-multiplied here.
                                    if (userAccount < totalInvest) {//余额不足

                                        mPresenter.showToRechargeDialog();
                                    } else if (noPwdStatus) {
                                        mPresenter.requestInvestMulti(type, style, time,
                                                yearApr, creditLevel, riskLevel, input_money, input_num);
                                    } else {
                                        mPresenter.requestbankNoPwdSet();
                                    }
                                } else {
                                    ToastUtils.WarnImageToast(context,
                                            "请输入投资数量");
                                }
                            } else {
                                ToastUtils.WarnImageToast(context,
                                        "请输入投资金额");
                            }
                        } else {
                            mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                        }
                    }
                });
    }

    //View Interface-----------------------------------------------------------------------------------------------------
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    /**
     * Boxed so that null marks "details not loaded yet".
     */
    Double userAccount;
    private boolean noPwdStatus;

    @Override
    public void setOnKeyinvestDetailsData(MoneyManage_Bean_OnKeyInvestDetail
                                                  beanOnKeyInvestDetail) {
        // A null reply is ignored, leaving userAccount null, so confirm stays inert.
        if (beanOnKeyInvestDetail != null) {
            tvTenderConformNum.setText(String.valueOf(investNum));
            maxNum = beanOnKeyInvestDetail.getMaxNumber();
            // inputNum becomes the smaller of investNum and maxNum; for example, investNum 8 and
            // maxNum 5 give 5.
            if (investNum < maxNum) {
                inputNum = investNum;
                etTenderNum.setText(String.valueOf(inputNum));
            } else if (investNum >= maxNum) {
                inputNum = maxNum;
                etTenderNum.setText(String.valueOf(inputNum));
            }
            tvBalance.setText(BigDecimalUtils.formatFloatNumber(
                    beanOnKeyInvestDetail.getAccountUsable()));
            userAccount = beanOnKeyInvestDetail.getAccountUsable();
            noPwdStatus = beanOnKeyInvestDetail.isNoPwdStatus();
            // Sets the default per-share amount by risk letter; any other letter leaves the field
            // text as it is before it is parsed below.
            if (riskLevel.equals("D")) {
                tvRiskLevel.setText("保守型");
                etSingleInvestment.setText("100");
            } else if (riskLevel.equals("Z")) {
                tvRiskLevel.setText("平衡型");
                etSingleInvestment.setText("50");
            } else if (riskLevel.equals("G")) {
                tvRiskLevel.setText("进取型");
                etSingleInvestment.setText("50");
            }
            // For example, risk "Z" with 5 shares gives 5 × 50 = 250, shown as "250元".
            int investMoney = Integer.valueOf(etSingleInvestment.getText().toString());
            int investTotal = inputNum * investMoney;
            tvTotalMoney.setText(investTotal + "元");
            totalInvest = investTotal;
            // From here on, clamping in getInvestInfo shows toasts.
            isFirstOpen = false;
        }
    }

    //软键盘状态监听--------------------------------------------------------------------------------------------------------------------
    private int usableHeightPrevious;
    boolean SoftKeyboardIsShow = false;

    /**
     * Called on each keyboard close; it normalizes the share count and per-share amount, writes
     * both back to their fields and recomputes totalInvest.
     */
    private void getInvestInfo() {
        //获取投标份数
        String iNum = etTenderNum.getText().toString();
        int inputNum_temp = 0;
        // An empty count field is treated as 0.
        if (iNum != null && !iNum.equals("")) {
            inputNum_temp = Integer.valueOf(iNum);
        }
        // The cap is investNum when that is below maxNum, otherwise maxNum; a larger count is cut
        // to the cap with a toast, so investNum 3, maxNum 10 and input 7 give 3 and "最大可投3".
        if (investNum < maxNum) {
            if (inputNum_temp <= investNum) {// 不大于最大可投标份数

                inputNum = inputNum_temp;
            } else if (inputNum_temp > investNum) {

                inputNum = investNum;
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "最大可投" + inputNum);
                }
            }
            // A count of 0 is raised to 1.
            if (inputNum == 0) {
                inputNum = 1;
            }
            etTenderNum.setText(String.valueOf(inputNum));
        } else if (investNum >= maxNum) {// 大于等于平台接收最大投标份数
            if (inputNum_temp <= maxNum) {// 不大于平台最大接收份数

                inputNum = inputNum_temp;
            } else if (inputNum_temp > maxNum) {// 大于平台最大接收份数

                inputNum = maxNum;
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "最大可投" + inputNum);
                }
            }
            if (inputNum == 0) {
                inputNum = 1;
            }
            etTenderNum.setText(String.valueOf(inputNum));
        }
        //获取单份投资额

        String sInvestMoney = etSingleInvestment.getText().toString();
        int investMoney = 0;
        // An empty amount field is treated as 0, which the range checks below then raise.
        if (sInvestMoney != null && !sInvestMoney.equals("")) {

            investMoney = Integer.valueOf(sInvestMoney);
        }
        // For "D", amounts at or below 0 become 100, amounts over 500 become 500, and the rest
        // round up to the next multiple of 100; for example, 250 gives 250 % 100 = 50, so 250 + 50
        // = 300.
        if (riskLevel.equals("D")) {//保守型
            if (investMoney <= 0) {
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "保守型最小投资金额为100");
                }
                investMoney = 100;
            }
            if (investMoney > 500) {
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "保守型最大投资金额为500");
                }
                investMoney = 500;
            }
            // The 500 cap runs first, so rounding up cannot pass 500: 401 becomes 500.
            if (investMoney > 0 && investMoney % 100 > 0) {
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "投资金额为100的整数倍");
                }
                int a = investMoney % 100;
                investMoney = investMoney + (100 - a);
            }
            etSingleInvestment.setText(String.valueOf(investMoney));
        } else if (riskLevel.equals("Z") || riskLevel.equals("G")) {//平衡型、进取型
            if (investMoney < 50) {
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "平衡型、进取型最小投资金额为50");
                }
                investMoney = 50;
            }
            if (investMoney > 500) {
                if (!isFirstOpen) {
                    ToastUtils.WarnImageToast(context,
                            "平衡型、进取型最大投资金额为500");
                }
                investMoney = 500;
            }
            etSingleInvestment.setText(String.valueOf(investMoney));
        }
        //计算总金额
        int investTotal = inputNum * investMoney;
        tvTotalMoney.setText(investTotal + "元");
        totalInvest = investTotal;
    }

    /**
     * A global layout listener on lyParent infers the keyboard state from changes in the visible
     * window height.
     */
    private void listeningSoftKeyboard() {
        lyParent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        lyParent.getWindowVisibleDisplayFrame(r);
                        int usableHeightNow = r.bottom - r.top;
                        // usableHeightPrevious starts at 0, so the first layout with a nonzero
                        // visible height also takes this branch.
                        if (usableHeightNow != usableHeightPrevious) {

                            // 获取屏幕的高度
                            int usableHeightSansKeyboard = lyParent.getRootView()
                                    .getHeight();
                            // 得到键盘高度
                            int heightDifference = usableHeightSansKeyboard
                                    - usableHeightNow;
                            // The keyboard counts as shown when the hidden part exceeds a quarter
                            // of the root height; for example, root 1920 and visible 1100 give 820
                            // > 480.
                            if (heightDifference > (usableHeightSansKeyboard / 4)) {

                                //软键盘弹出
                                SoftKeyboardIsShow = true;
                                // Moves each cursor to the end of its trimmed text.
                                if (etSingleInvestment != null)
                                    etSingleInvestment.setSelection(etSingleInvestment.getText().toString().trim()
                                            .length());
                                if (etTenderNum != null)
                                    etTenderNum.setSelection(etTenderNum.getText().toString().trim().length());
                            } else {

                                //软键盘收起
                                SoftKeyboardIsShow = false;
                                // When the keyboard closes, the inputs are normalized, then focus
                                // moves to the parent layout, away from the edit fields.
                                getInvestInfo();
                                //让布局获取焦点
                                lyParent.setFocusable(true);
                                lyParent.setFocusableInTouchMode(true);
                                lyParent.requestFocus();
                                lyParent.requestFocusFromTouch();
                            }

                            // Stored so that only later height changes rerun this logic.
                            usableHeightPrevious = usableHeightNow;
                        }
                    }
                });
    }

    //------------------------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // The guard stops a second registration when onResume repeats; unregistering only in
        // onDestroy keeps events arriving while the screen is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it can read the edit fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void automaticBiddingResult(Common_JCBankStatus_EventBus eventBus) {

        // Only a successful event whose type contains the auto-tender-open marker submits; the
        // current field texts are sent as typed.
        if (eventBus.getType().contains(WebViewJCBAct.AUTO_TENDER_OPEN)
                && eventBus.isSuccess()) {
            mPresenter.requestInvestMulti(type, style, time,
                    yearApr, creditLevel, riskLevel,
                    etSingleInvestment.getText().toString(),
                    etTenderNum.getText().toString());
        }
    }
}
