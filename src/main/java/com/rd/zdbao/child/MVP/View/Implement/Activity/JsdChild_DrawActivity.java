/*
 * Moves available balance to the other system given by "systemLevel" in the bundle, and closes at
 * once when that value is absent. init asks the presenter for the hint text and the balances, and
 * resumes any running SMS countdown on the code button. setUserMoneyInfo caches the transferable
 * limit. The input filter and text watcher then check every edit of the amount against that limit.
 * Both buttons send the same fields and limit to the presenter's checkParams, which reports back
 * through setTransferTo3Success.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Draw_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_Draw_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.text.DecimalFormat;

@Route(value = "JinShangDaiRoute://jsdChild/DrawActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_DrawActivity extends JsdChild_BaseActivity<JsdChild_Draw_Contract.Presenter, JsdChild_Draw_Presenter> implements JsdChild_Draw_Contract.View, View.OnClickListener {

    private int systemLevel = -1;
    private TextView mCanUseMoney;
    private TextView mCanTransferMoney;
    private EditText mTransferMoney;
    private EditText mTradePwd;
    private EditText mSmgCode;
    private TextView mGetSmgCode;
    private TextView mActualMoney;
    private TextView mTransferBtn;
    private TextView mHintTip;
    /**
     * Holds 0.0 until setUserMoneyInfo parses the server value. Until then, any positive amount
     * the user types triggers the over-limit toast.
     */
    private double canTransferMoney;
    /**
     * Always prints exactly two decimals. For example, 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");//设置保留位数

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A default of -1 makes a missing key look the same as an explicit -1, and both end the
        // activity.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_draw);
    }

    @Override
    protected void initMyView() {
        mCanUseMoney = (TextView) findViewById(R.id.canUseMoney);
        mCanTransferMoney = (TextView) findViewById(R.id.canTransferMoney);
        mTransferMoney = (EditText) findViewById(R.id.transferMoney);
        mTradePwd = (EditText) findViewById(R.id.tradePwd);
        mSmgCode = (EditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mActualMoney = (TextView) findViewById(R.id.actualMoney);
        mTransferBtn = (TextView) findViewById(R.id.transferBtn);
        mHintTip = (TextView) findViewById(R.id.hintTip);
    }

    @Override
    protected void init() {
        mPresenter.requestHintTip();
        mPresenter.getUserMoneyInfo();
        // Passes the shared countdown length, so a timer started on an earlier visit can continue
        // on this button.
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        mGetSmgCode.setOnClickListener(this);
        mTransferBtn.setOnClickListener(this);
        // Limits the amount to two decimals using dest, the text before the edit. When dest
        // already has a dot, any insertion three or more characters past it is rejected. For
        // example, in "12.34" the dot is at 2, and typing at the end (dend 5) gives 5 - 2 = 3, so
        // the input is refused.
        mTransferMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String lastInputContent = dest.toString();
                if (lastInputContent.contains(".")) {
                    int index = lastInputContent.indexOf(".");
                    if (dend - index >= 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        mTransferMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Skips empty text and a lone ".", which Double.parseDouble would reject with a
                // NumberFormatException.
                if (CheckUtils.checkStringNoNull(content) && !".".equals(content)) {
                    double inputMoney = Double.parseDouble(content);
                    // When over the limit, the toast is shown and the actual-amount view keeps its
                    // previous value.
                    if (inputMoney > canTransferMoney) {
                        ToastUtils.TextToast(context, "转出金额不能大于可转出金额", Toast.LENGTH_SHORT);
                    } else {
                        mActualMoney.setText(df.format(inputMoney));
                    }
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("可用金额转3.0", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setHintTip(String content) {
        // The hint arrives as HTML markup and is rendered with its formatting rather than shown as
        // raw tags.
        mHintTip.setText(Html.fromHtml(content));
    }

    @Override
    public TextView getCodeBtn() {
        return mGetSmgCode;
    }

    @Override
    public void setUserMoneyInfo(String canUserMoney, String canTransferMoney) {
        // Each balance is parsed and reformatted only when present. A missing value leaves its
        // view, and for the limit the cached field, unchanged.
        if (CheckUtils.checkStringNoNull(canUserMoney)) {
            mCanUseMoney.setText(df.format(Double.parseDouble(canUserMoney)));
        }
        if (CheckUtils.checkStringNoNull(canTransferMoney)) {
            // Cached for the text watcher and for both checkParams calls, which compare the
            // entered amount against it.
            this.canTransferMoney = Double.parseDouble(canTransferMoney);
            mCanTransferMoney.setText(df.format(this.canTransferMoney));
        }
    }

    @Override
    public void setTransferTo3Success(boolean isTransferTo3Success, String msg) {
        // A failed transfer does nothing here, so the screen stays open with the entered values.
        if (isTransferTo3Success) {
            ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
            FinishA();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both buttons validate the same three fields against the same limit. The final flag is
        // true for requesting an SMS code and false for submitting the transfer.
        if (R.id.getSmgCode == v.getId()) {
            mPresenter.checkParams(mTransferMoney, mTradePwd, mSmgCode, canTransferMoney, true);
        } else if (R.id.transferBtn == v.getId()) {
            mPresenter.checkParams(mTransferMoney, mTradePwd, mSmgCode, canTransferMoney, false);
        }
    }
}
