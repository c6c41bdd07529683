/*
 * Android screen for withdrawing money from the account balance to a bound bank card. It asks the
 * presenter for account info and resumes the SMS-code countdown. The presenter then fills the
 * screen through setUserDrawAccountInfo, setDrawFeeTip, setHintTip and setSkipUrl. When the amount
 * field loses focus, the amount is checked against a minimum of 100 and against canDrawMoney_, and
 * the fee is requested only if both checks pass. A layout listener pulls focus onto the root
 * layout when the soft keyboard hides, and that is what triggers this check. Both button clicks go
 * through the presenter's checkParams, which receives the card view, whose tag holds the bank id.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserDrawInfoBean;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_WithDraw_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_WithDraw_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.text.DecimalFormat;

@Route(value = "JinShangDaiRoute://userInfo/withDrawActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_WithDrawActivity extends UserInfo_BaseActivity<UserInfo_Act_WithDraw_Contract.Presenter, UserInfo_Act_WithDraw_Presenter> implements UserInfo_Act_WithDraw_Contract.View, View.OnClickListener {
    private TextView getSmgCode, withDrawBtn;
    private TextView canUserMoney, canDrawMoney;//可用余额,可提现金额
    private EditText smgCode, withDrawMoney;// 验证码,提现金额
    private TextView withDrawActualMoney, withDrawFee, mBankCardNum;//实际提现金额,手续费,银行卡
    private TextView hintTip;//温馨提示
    /**
     * Parsed withdrawable amount. It stays 0 until setUserDrawAccountInfo receives a non-empty
     * drawTotal, and while it is 0 or below, the focus-loss check does nothing.
     */
    private double canDrawMoney_;
    /**
     * Formats amounts with exactly two decimals, for example 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_with_draw);
    }

    @Override
    protected void initMyView() {
        canUserMoney = (TextView) findViewById(R.id.canUserMoney);
        canDrawMoney = (TextView) findViewById(R.id.canDrawMoney);
        withDrawMoney = (EditText) findViewById(R.id.withDrawMoney);
        // Gaining focus records this field in focusEdit so the keyboard listener can move its
        // cursor; losing focus, usually caused by the root layout taking focus, runs the amount
        // check.
        withDrawMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                final EditText ed = (EditText) v;
                if (hasFocus) {
                    focusEdit = ed;
                } else {
                    String content = withDrawMoney.getText().toString();
                    // An empty field is skipped, so clearing the amount shows no toast.
                    if (!CheckUtils.checkStringNoNull(content)) return;
                    if (canDrawMoney_ <= 0) return;
                    double inputMoney;
                    try {
                        // Text that is not a number, such as a lone "." which the input filter
                        // allows, returns silently.
                        inputMoney = Double.valueOf(content);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // With canDrawMoney_ at 500: "50" shows the minimum toast, "600" shows the
                    // over-limit toast, and "200" requests the fee with the raw string "200".
                    if (inputMoney < 100) {
                        ToastUtils.TextToast(context, "提现金额不能小于100", Toast.LENGTH_SHORT);
                    } else if (inputMoney > canDrawMoney_) {
                        ToastUtils.TextToast(context, "提现金额不能大于可提现金额", Toast.LENGTH_SHORT);
                    } else {
                        mPresenter.requestDrawFee(content); // 输入完毕后，获取手续费
                    }
                }
            }
        });
        smgCode = (EditText) findViewById(R.id.smgCode);
        getSmgCode = (TextView) findViewById(R.id.getSmgCode);
        withDrawActualMoney = (TextView) findViewById(R.id.withDrawActualMoney);
        withDrawFee = (TextView) findViewById(R.id.withDrawFee);
        withDrawBtn = (TextView) findViewById(R.id.withDrawBtn);
        hintTip = (TextView) findViewById(R.id.hintTip);

        // This must be assigned before listeningSoftKeyboard, which registers a listener on this
        // layout.
        ll_rootView = (LinearLayout) findViewById(R.id.ll_rootView);
        listeningSoftKeyboard();
        mBankCardNum = (TextView) findViewById(R.id.bankCardNum);
    }

    @Override
    protected void init() {
        mPresenter.requestDrawAccountInfo();
        // Resumes any SMS-code countdown still running for the code button.
        mPresenter.continueCountDownTimer(getSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        getSmgCode.setOnClickListener(this);
        withDrawBtn.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        withDrawMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //只能输入小数点后两位的方法回调,返回null表示允许输入
                String lastInputContent = dest.toString();// 之前输入的文本
                // Limits the amount to two decimals by checking the existing text. For "12.34"
                // with "5" typed at the end, dend is 5 and the dot is at index 2; 5 - 2 = 3, so ""
                // is returned and the character is dropped. Returning null keeps the typed text.
                if (lastInputContent.contains(".")) {
                    int index = lastInputContent.indexOf(".");
                    if (dend - index >= 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("提现", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("提现记录");
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setTextColor(getResources().getColor(R.color.app_text_normal_color));
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both buttons make the same validation call with the same three views; the last argument
        // is true for requesting a code and false for submitting the withdrawal.
        if (R.id.getSmgCode == v.getId()) {
            mPresenter.checkParams(mBankCardNum, withDrawMoney, smgCode, true);
        } else if (R.id.withDrawBtn == v.getId()) {
            mPresenter.checkParams(mBankCardNum, withDrawMoney, smgCode, false);
        } else if (R.id.tvRightTitleRight == v.getId()) {
            // Opens the withdrawal record screen, forwarding this activity's mBundle.
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/withDrawRecordActivity", mBundle);
        }
    }

    @Override
    public TextView getCodeBtn() {
        // Gives the presenter, through the contract, access to the code button it drives.
        return getSmgCode;
    }

    @Override
    public void setUserDrawAccountInfo(Common_UserDrawInfoBean commonUserDrawInfoBean) {
        // Only non-empty values are parsed and shown, prefixed with ￥ in the two-decimal format.
        String canUseMoney = commonUserDrawInfoBean.getAccountUsable();
        if (CheckUtils.checkStringNoNull(canUseMoney))
            canUserMoney.setText("￥" + df.format(Double.parseDouble(canUseMoney)));

        String canDrawMoney = commonUserDrawInfoBean.getDrawTotal();
        if (CheckUtils.checkStringNoNull(canDrawMoney)) {
            // Stores the parsed amount for the focus-loss upper-limit check as well as for
            // display.
            canDrawMoney_ = Double.parseDouble(canDrawMoney);
            this.canDrawMoney.setText("￥" + df.format(canDrawMoney_));
        }

        Common_UserDrawInfoBean.AccountBankBean bankInfo = commonUserDrawInfoBean.getAccountBank();
        if (bankInfo != null) {
            String hideBankNo = bankInfo.getHideBankNo();// 隐藏的银行账号
            String bankName = bankInfo.getBankName();//银行名字
            String bankId = bankInfo.getBankId();// 银行id
            // The card is shown only when all three values are non-empty, as bank name, a tab,
            // then the masked number. The bank id rides along as the view's tag, since this view
            // is what checkParams receives.
            if (CheckUtils.checkStringNoNull(hideBankNo) && CheckUtils.checkStringNoNull(bankName) && CheckUtils.checkStringNoNull(bankId)) {
                mBankCardNum.setText(bankName + "\t" + hideBankNo);
                mBankCardNum.setTag(bankId);
            }
        }
    }

    @Override
    public void setHintTip(String content) {
        hintTip.setText(content);
    }


    @Override
    public void setDrawFeeTip(String actualGetMoney, String drawFee) {
        // Empty values leave whatever text the view already shows.
        if (CheckUtils.checkStringNoNull(actualGetMoney)) {
            withDrawActualMoney.setText(actualGetMoney);
        }
        if (CheckUtils.checkStringNoNull(drawFee)) {
            withDrawFee.setText(drawFee);
        }
    }

    @Override
    public void setSkipUrl(String url) {
        // A null or empty URL does nothing. Otherwise the URL opens with the title "提现", the
        // helper is created on first use, and this screen is finished.
        if (url == null || url.equals("")) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", "提现");
        bundle.putString("url", url);
        if (mCommonProjectUtilInterface == null)
            mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
        FinishA();
    }

    /**
     * Starts at 0, so the first layout pass always counts as a height change.
     */
    private int usableHeightPrevious;
    private LinearLayout ll_rootView;
    public EditText focusEdit = null;

    private void listeningSoftKeyboard() {
        ll_rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ll_rootView.getWindowVisibleDisplayFrame(r);
                // Height of the window area not covered by the keyboard.
                int usableHeightNow = r.bottom - r.top;
                // 如果两次高度不一致
                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = ll_rootView.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    // Example: root height 1920 and visible height 1000 give a difference of 920,
                    // which is over 480, so the keyboard is treated as shown and the cursor goes
                    // to the end of the trimmed text. Otherwise the root layout takes focus away
                    // from the field, which fires its focus-loss amount check.
                    if (heightDifference > (usableHeightSansKeyboard / 4)) {
                        // 大于原来的1/4 视为软键盘弹出
                        if (focusEdit != null) {
                            focusEdit.setSelection(focusEdit.getText().toString().trim().length());
                        }
                    } else {
                        //占用焦点
                        ll_rootView.setFocusable(true);
                        ll_rootView.setFocusableInTouchMode(true);
                        ll_rootView.requestFocus();
                        ll_rootView.requestFocusFromTouch();
                    }
                    // 高度变化时重新设置当前高度
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }
}
