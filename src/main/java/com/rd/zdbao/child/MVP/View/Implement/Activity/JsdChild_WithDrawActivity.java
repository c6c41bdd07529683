/*
 * Runs the withdrawal screen for level 3 and level 4 systems, where the level comes from the
 * "systemLevel" extra and is passed on every presenter call. init asks the presenter for account
 * info, and setUserDrawAccountInfo then fills the balances and the default card. The card is
 * stored as display text plus the bank id in the TextView tag, which checkParams receives as a
 * view. Losing focus on the amount field triggers a fee request, and its answer comes back through
 * setDrawFeeTip. On level 4, picking a card goes through a routed list screen and
 * onActivityResult. A card-deleted EventBus event clears the card and reloads the account info.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_WithDraw_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.AddEditBankCardSuccessBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_WithDraw_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserDrawInfoBean;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;

/**
 * 提现（3.0、4.0系统）
 * 显示可用余额、可提现金额和提现银行卡；4.0系统可从银行卡列表选择提现银行卡。
 */
@Route(value = "JinShangDaiRoute://jsdChild/WithDrawActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_WithDrawActivity extends JsdChild_BaseActivity<JsdChild_WithDraw_Contract.Presenter, JsdChild_WithDraw_Presenter> implements JsdChild_WithDraw_Contract.View, View.OnClickListener {

    /**
     * 选择提现银行卡的请求码
     */
    private static final int REQUEST_SELECT_BANK_CARD = 1;

    /**
     * Stays -1 when the bundle has no "systemLevel", and in that case the screen is closed.
     */
    private int systemLevel = -1;
    private TextView mCanUseMoney, mCanDrawMoney;// 可用余额，可提现金额
    private LinearLayout mBankCardLay;// 提现银行卡
    /**
     * Empty text with a null tag means no card has been chosen yet; only setBankCard and the
     * EventBus handler change these two values.
     */
    private TextView mBankCardNum;// 银行卡，tag 为银行卡id
    private EditText mWithDrawMoney, mTradePwd, mSmgCode;// 提现金额，交易密码，验证码
    private TextView mGetSmgCode;
    private TextView mWithDrawFee, mWithDrawActualMoney;// 手续费，实际到账
    private TextView mWithDrawBtn;
    private TextView mHintTip;// 温馨提示
    /**
     * Formats every amount with exactly two decimals. For example, 5 shows as "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void getBundleValues(Bundle mBundle) {
        // The base class calls this after setContentView and before initMyView, and only when the
        // intent carries extras.
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            // FinishA only asks the activity to finish, so onCreate still goes on through
            // initMyView, init and setListeners.
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_with_draw);
    }

    @Override
    protected void initMyView() {
        mCanUseMoney = (TextView) findViewById(R.id.canUseMoney);
        mCanDrawMoney = (TextView) findViewById(R.id.canDrawMoney);
        mBankCardLay = (LinearLayout) findViewById(R.id.bankCardLay);
        mBankCardNum = (TextView) findViewById(R.id.bankCardNum);
        mWithDrawMoney = (EditText) findViewById(R.id.withDrawMoney);
        mTradePwd = (EditText) findViewById(R.id.tradePwd);
        mSmgCode = (EditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mWithDrawFee = (TextView) findViewById(R.id.withDrawFee);
        mWithDrawActualMoney = (TextView) findViewById(R.id.withDrawActualMoney);
        mWithDrawBtn = (TextView) findViewById(R.id.withDrawBtn);
        mHintTip = (TextView) findViewById(R.id.hintTip);
    }

    @Override
    protected void init() {
        // The account info answer arrives later through setUserDrawAccountInfo and setHintTip. The
        // SMS button is handed over so an earlier countdown can carry on.
        mPresenter.requestDrawAccountInfo(systemLevel);
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListeners() {
        mBankCardLay.setOnClickListener(this);
        mGetSmgCode.setOnClickListener(this);
        mWithDrawBtn.setOnClickListener(this);
        // Caps input at two decimal places, as on the transfer screen: once the field holds a
        // dot, an edit ending three or more characters after it is dropped.
        mWithDrawMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String lastInputContent = dest.toString();
                if (lastInputContent.contains(".")) {
                    int index = lastInputContent.indexOf(".");
                    // For example, with dest "12.34" the dot is at index 2, and typing at the end
                    // gives dend 5, so 5 - 2 = 3 and the character is dropped. With dest "12.3",
                    // dend is 4, the difference is 2 and the edit passes. Edits placed before the
                    // dot are never blocked.
                    if (dend - index >= 3) {
                        return "";
                    }
                }
                // Returning null tells InputFilter to keep the source text unchanged.
                return null;
            }
        }});
        // 输入完成（失去焦点）后请求手续费
        mWithDrawMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String content = mWithDrawMoney.getText().toString();
                    boolean valid;
                    try {
                        // "0" parses but is not greater than zero, so no fee is requested for it.
                        valid = CheckUtils.checkStringNoNull(content) && Double.parseDouble(content) > 0;
                    } catch (NumberFormatException e) {
                        valid = false;// 金额格式不正确（如只输入"."）时不请求手续费
                    }
                    if (valid) {
                        mPresenter.requestDrawFee(content, systemLevel);
                    }
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("提现", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both buttons run the same validation. The flag is true for requesting the SMS code and
        // false for submitting the withdrawal.
        if (R.id.getSmgCode == v.getId()) {
            mPresenter.checkParams(mBankCardNum, mWithDrawMoney, mTradePwd, mSmgCode, true, systemLevel);
        } else if (R.id.withDrawBtn == v.getId()) {
            mPresenter.checkParams(mBankCardNum, mWithDrawMoney, mTradePwd, mSmgCode, false, systemLevel);
        } else if (R.id.bankCardLay == v.getId()) {
            // 只有4.0系统可从银行卡列表中选择提现银行卡
            if (systemLevel == 4) {
                // The result comes back to onActivityResult with this request code; on level 3 a
                // tap on the card row does nothing.
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/SelectBankCardListActivity", REQUEST_SELECT_BANK_CARD);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list screen nests the picked card in a Bundle under the "bundle" extra.
        if (REQUEST_SELECT_BANK_CARD == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                Common_UserBankCardInfoBean bankBean = bundle.getParcelable("bankBean");
                if (bankBean != null) {
                    // The numeric id is turned into a String so the tag has the same type that
                    // setUserDrawAccountInfo stores.
                    setBankCard(bankBean.getBankName(), bankBean.getHideBankNo(), String.valueOf(bankBean.getId()));
                }
            }
        }
    }

    @Override
    public TextView getCodeBtn() {
        // This is the same TextView that init passes to continueCountDownTimer.
        return mGetSmgCode;
    }

    @Override
    public void setUserDrawAccountInfo(Common_UserDrawInfoBean drawInfo) {
        String canUseMoney = drawInfo.getAccountUsable();
        if (CheckUtils.checkStringNoNull(canUseMoney)) {
            // For example, "1234.5" is shown as "1234.50". An empty value leaves the view's
            // current text in place.
            mCanUseMoney.setText(df.format(Double.parseDouble(canUseMoney)));
        }
        String canDrawMoney = drawInfo.getDrawTotal();
        if (CheckUtils.checkStringNoNull(canDrawMoney)) {
            mCanDrawMoney.setText(df.format(Double.parseDouble(canDrawMoney)));
        }
        Common_UserDrawInfoBean.AccountBankBean bankInfo = drawInfo.getAccountBank();
        if (bankInfo != null) {
            // If the account has no bank entry, any card chosen earlier stays shown.
            setBankCard(bankInfo.getBankName(), bankInfo.getHideBankNo(), bankInfo.getBankId());
        }
    }

    /**
     * Text and tag are set only when all three values are present; the presenter reads the bank
     * id from the tag.
     */
    private void setBankCard(String bankName, String hideBankNo, String bankId) {
        if (CheckUtils.checkStringNoNull(bankName) && CheckUtils.checkStringNoNull(hideBankNo) && CheckUtils.checkStringNoNull(bankId)) {
            // The bank name and the masked number are separated by a tab.
            mBankCardNum.setText(bankName + "\t" + hideBankNo);
            mBankCardNum.setTag(bankId);
        }
    }

    @Override
    public void setDrawFeeTip(String amount, String drawFee) {
        if (CheckUtils.checkStringNoNull(amount)) {
            // Each value is written only when present, so a missing value keeps the previous text.
            mWithDrawActualMoney.setText(amount);
        }
        if (CheckUtils.checkStringNoNull(drawFee)) {
            mWithDrawFee.setText(drawFee);
        }
    }

    @Override
    public void setDrawSuccess(boolean flag, String repMsg) {
        // A failed withdrawal leaves the screen open (the request layer has already shown the
        // server's message); success shows the message and closes it.
        if (flag) {
            ToastUtils.TextToast(context, repMsg, Toast.LENGTH_SHORT);
            FinishA();
        }
    }

    @Override
    public void showMediaDialog(String mediaStatus) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setCanceledOnTouchOutside(false);

        // The status code is compared exactly as written.
        final boolean isChecking = "77".equals(mediaStatus);//77 待审核
        TextView title = (TextView) dialogBuilder.findViewById(R.id.title);
        title.setText("视频认证");
        TextView content = (TextView) dialogBuilder.findViewById(R.id.content);
        // The "77" case only explains the wait; every other status invites the user to go and
        // verify.
        content.setText(isChecking ? "您的视频认证正在审核中，审核通过后才能提现" : "您尚未通过视频认证，请先去视频认证");

        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                // Only the not-yet-verified case routes to the verification screen, and it passes
                // on the current level.
                if (!isChecking) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("systemLevel", systemLevel);
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/MediaAuthenticationActivity", bundle);
                }
                // The dialog cannot be cancelled, so each way out of it also closes the withdrawal
                // screen.
                FinishA();
            }
        });

        TextView mCancelBtn = (TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        // In the "77" case only the confirm button is shown.
        mCancelBtn.setVisibility(isChecking ? View.GONE : View.VISIBLE);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                FinishA();
            }
        });
    }

    @Override
    public void setHintTip(String hintTip) {
        mHintTip.setText(hintTip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids calling unregister on a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddEditBankCardSuccess(AddEditBankCardSuccessBean eventBus) {
        // 银行卡列表中删除了银行卡：清除已选的银行卡并重新请求提现账户信息
        if ("JsdChild_WithDrawActivity".equals(eventBus.getResourceActivityName())) {
            // Clearing the tag as well as the text means checkParams sees no card until the
            // reloaded account info sets one again.
            mBankCardNum.setText("");
            mBankCardNum.setTag(null);
            mPresenter.requestDrawAccountInfo(systemLevel);
        }
    }
}
