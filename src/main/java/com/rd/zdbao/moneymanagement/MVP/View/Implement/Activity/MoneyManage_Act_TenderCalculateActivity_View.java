/*
 * Return-calculator screen for one tender. getBundleValues reads the tender id, annual rate, term,
 * term unit and a system code from the launching bundle. setData, run from init, shows the rate
 * and term and hides the three zeroed result panels. Tapping calculate parses the amount and asks
 * the presenter for the tender's interest, which arrives through setCalculate into the first
 * panel. It also computes two comparison figures locally and slides the panels in. Tapping the
 * amount field while results show clears it and slides them out. isAnimShowing and
 * calc_amount_cache are shared by the button handler and the field listener.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderCalculateActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_TenderCalculateActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

@Route(value = "JinShangDaiRoute://moneyManagement/tenderCalculateActivity")
public class MoneyManage_Act_TenderCalculateActivity_View
        extends MoneyManagement_BaseActivity<MoneyManage_Act_TenderCalculateActivity_Contract.Presenter, MoneyManage_Act_TenderCalculateActivity_Presenter>
        implements MoneyManage_Act_TenderCalculateActivity_Contract.View {


    /**
     * Result panels, hidden until a calculation runs; they slide in together on calculate and out
     * together on an amount-field tap.
     */
    private LinearLayout llBackPan1;
    private LinearLayout llBackPan2;
    private LinearLayout llBackPan3;
    private EditText etToinvestStepAmount;
    private Button btnCalculate;
    /**
     * Amount text for which the field listener last hid the keyboard; a tap with the same text
     * leaves the keyboard alone, and it is reset to empty whenever the field is cleared.
     */
    private String calc_amount_cache = "";
    /**
     * 投资的年化利率
     */
    private TextView tvInvestAprAmount;
    /**
     * 投资的期限
     */
    private TextView tvInvestAccountAmount;
    /**
     * 投资的期限单位
     */
    private TextView tvInvestAccountUnit;
    /**
     * True from a calculation until the next amount-field tap; the field listener only clears and
     * hides results while it is set.
     */
    private boolean isAnimShowing = false;

    /**
     * tvFrontValue1 holds the presenter's interest; tvFrontValue2 and tvFrontValue3 hold figures
     * computed here at fixed 5% and 1.6% annual rates.
     */
    private TextView tvFrontValue1;
    private TextView tvFrontValue2;
    private TextView tvFrontValue3;
    /**
     * Panel labels, white while results show and app_color otherwise.
     */
    private TextView tvActivityTenderCalc_loan;
    private TextView tvActivityTenderCalc_moneyFund;
    private TextView tvActivityTenderCalc_bank;

    @Override
    public void onClick(View v) {
        // Clicks from other views are left to the base class; only the calculate button is handled
        // here.
        super.onClick(v);
        if (v.getId() == R.id.btnCalculate) {

            //点击计算
            double money = 0.0;
            // Empty or non-numeric text makes parseDouble throw, and the click then does nothing:
            // no request, no figures, no animation.
            try {
                money = Double.parseDouble(etToinvestStepAmount.getText().toString());
            } catch (Throwable e) {

                return;
            }

            double cycle;

            // cycle is the term in years, with "1" meaning days and any other value months:
            // timeLimit "90" with type "1" gives 90/365 ≈ 0.2466, and "6" months gives 0.5.
            // timeLimit must be integer text for Integer.valueOf.
            if ("1".equals(borrowTimeType)) {
                cycle = Integer.valueOf(timeLimit) / 365f;
            } else {
                cycle = Integer.valueOf(timeLimit) / 12f;
            }

            // RoundingMode.DOWN truncates rather than rounds, so 80.459 shows as "80.45".
            final DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            // Codes "3" and "4" pick their own request and anything else, including the default
            // "5", uses requestCalculate. The amount is sent as a double's string, so 1000 goes as
            // "1000.0".
            if (currentSystem.equals("3")) {
                mPresenter.requestCalculate3(money + "", id_2);

            } else if (currentSystem.equals("4")) {
                mPresenter.requestCalculate4(money + "", id_2);

            } else {
                mPresenter.requestCalculate(money + "", id_2);
            }


            // Amount 10000 over 0.5 years gives 10000 × 0.05 × 0.5 = "250.00" here and 10000 ×
            // 0.016 × 0.5 = "80.00" below.
            tvFrontValue2.setText(df.format(money * 0.05 * cycle));
            tvFrontValue3.setText(df.format(money * 0.016 * cycle));


            // Type 1 is Animation.RELATIVE_TO_SELF, so each panel starts one full width to its
            // left and slides into place over 600 ms; fill-after keeps it there.
            TranslateAnimation localTranslateAnimationIn = new TranslateAnimation(1, -1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
            localTranslateAnimationIn.setFillBefore(true);
            localTranslateAnimationIn.setFillAfter(true);
            localTranslateAnimationIn.setDuration(600L);

            // One animation object drives all three panels, so they move in step.
            llBackPan1.setVisibility(View.VISIBLE);
            llBackPan1.setAnimation(localTranslateAnimationIn);

            llBackPan2.setVisibility(View.VISIBLE);
            llBackPan2.setAnimation(localTranslateAnimationIn);

            llBackPan3.setVisibility(View.VISIBLE);
            llBackPan3.setAnimation(localTranslateAnimationIn);

            isAnimShowing = true;

            tvActivityTenderCalc_loan.setTextColor(getResources().getColor(android.R.color.white));
            tvActivityTenderCalc_moneyFund.setTextColor(getResources().getColor(android.R.color.white));
            tvActivityTenderCalc_bank.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    /**
     * 标的id
     */
    private String id_2;
    /**
     * 投资的年化利率
     */
    private String apr;

    private String borrowTimeType;
    private String timeLimit;
    private String currentSystem;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);

        if (null != mBundle) {
            /**
             * 标的id
             */
            id_2 = mBundle.getString("id", "");
            /**
             * 年化利率
             */
            apr = mBundle.getString("apr", "");

            // Unlike id and apr, timeLimit and borrowTimeType have no default and are null when
            // absent.
            timeLimit = mBundle.getString("timeLimit");

            borrowTimeType = mBundle.getString("borrowTimeType");

            // Defaults to "5", which onClick treats like any code other than "3" or "4".
            currentSystem = mBundle.getString("currentSystem", "5");
            // All four values are required, and the screen closes if any is missing. setData and
            // onClick compare borrowTimeType null-safely, since setup continues while finishing.
            if (TextUtils.isEmpty(id_2) || TextUtils.isEmpty(apr) || TextUtils.isEmpty(timeLimit) || TextUtils.isEmpty(borrowTimeType)) {
                ToastUtils.WarnImageToast(context,"tenderid is null");
                FinishA();
            }

        }
    }

    @Override
    protected void initMyView() {
        tvInvestAprAmount = (TextView) findViewById(R.id.tvInvestAprAmount);
        tvInvestAccountAmount = (TextView) findViewById(R.id.tvInvestAccountAmount);
        tvInvestAccountUnit = (TextView) findViewById(R.id.tvInvestAccountUnit);
        llBackPan1 = (LinearLayout) findViewById(R.id.llBackPan1);
        llBackPan2 = (LinearLayout) findViewById(R.id.llBackPan2);
        llBackPan3 = (LinearLayout) findViewById(R.id.llBackPan3);
        tvFrontValue1 = (TextView) findViewById(R.id.tvFrontValue1);
        tvFrontValue2 = (TextView) findViewById(R.id.tvFrontValue2);
        tvFrontValue3 = (TextView) findViewById(R.id.tvFrontValue3);
        tvActivityTenderCalc_loan = (TextView) findViewById(R.id.tvActivityTenderCalc_loan);
        tvActivityTenderCalc_moneyFund = (TextView) findViewById(R.id.tvActivityTenderCalc_moneyFund);
        tvActivityTenderCalc_bank = (TextView) findViewById(R.id.tvActivityTenderCalc_bank);
        etToinvestStepAmount = (EditText) findViewById(R.id.etToinvestStepAmount);
        btnCalculate = (Button) findViewById(R.id.btnCalculate);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_tendercalculate_layout);
    }

    @Override
    protected void init() {
        setData();

    }

    @Override
    protected void setListeners() {
        btnCalculate.setOnClickListener(this);

        // Hides the keyboard once per new non-empty amount, then resets the results if they are
        // showing.
        etToinvestStepAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only when the text differs from the cache, is non-empty and the window has
                // a decor view; "input_method" is Context.INPUT_METHOD_SERVICE and flag 2 is
                // HIDE_NOT_ALWAYS.
                if (!calc_amount_cache.equals(etToinvestStepAmount.getText().toString())
                        && etToinvestStepAmount.getText().length() != 0
                        && getWindow().peekDecorView() != null) {

                    ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);

                    calc_amount_cache = etToinvestStepAmount.getText().toString();
                }

                // A tap while results show starts a fresh entry: clearing both the text and its
                // cache makes the next amount count as new.
                if (isAnimShowing) {
                    if (etToinvestStepAmount.getText().length() > 0) {
                        etToinvestStepAmount.getText().clear();
                        calc_amount_cache = "";
                    }


                    // Reverse of the calculate animation, from the panel's place to one width
                    // left, in 300 ms.
                    TranslateAnimation localTranslateAnimationOut = new TranslateAnimation(1, 0.0F, 1, -1.0F, 1, 0.0F, 1, 0.0F);
                    localTranslateAnimationOut.setFillBefore(true);
                    localTranslateAnimationOut.setFillAfter(true);
                    localTranslateAnimationOut.setDuration(300L);

                    llBackPan3.setAnimation(localTranslateAnimationOut);
                    llBackPan3.setVisibility(View.GONE);

                    llBackPan2.setAnimation(localTranslateAnimationOut);
                    llBackPan2.setVisibility(View.GONE);

                    llBackPan1.setAnimation(localTranslateAnimationOut);
                    llBackPan1.setVisibility(View.GONE);


                    // Back to the zeroed state setData sets up, so the screen matches its first
                    // display.
                    tvFrontValue1.setText("0.00");
                    tvFrontValue2.setText("0.00");
                    tvFrontValue3.setText("0.00");

                    isAnimShowing = false;

                    // Undoes the white set on calculate.
                    tvActivityTenderCalc_loan.setTextColor(getResources().getColor(R.color.app_color));
                    tvActivityTenderCalc_moneyFund.setTextColor(getResources().getColor(R.color.app_color));
                    tvActivityTenderCalc_bank.setTextColor(getResources().getColor(R.color.app_color));
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("回报计算", R.color.app_text_normal_color, R.color.white, true, false);

        //设置返回的按钮
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.drawable_svg_icon_arror_black_left, context.getTheme());
        // setCompoundDrawables draws within the drawable's bounds, so they are set to its minimum
        // size first; with empty bounds the icon would not show.
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        vectorDrawableCompat.setTint(context.getResources().getColor(R.color.white));

        tvLeftTitle.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    /**
     * Nothing loads on entry; the only request comes from the calculate button.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void setCalculate(String interest) {
        // Unlike the two local figures, this value is shown as given, without the truncating
        // two-decimal format.
        tvFrontValue1.setText(interest + "");
    }

    private void setData() {
        tvInvestAprAmount.setText(apr + "");
        tvInvestAccountAmount.setText(timeLimit + "");

        // Same unit rule as onClick: "1" means days, anything else, null included, means months.
        if ("1".equals(borrowTimeType)) {
            tvInvestAccountUnit.setText("天");
        } else {
            tvInvestAccountUnit.setText("个月");
        }

        tvFrontValue1.setText("0.00");
        tvFrontValue2.setText("0.00");
        tvFrontValue3.setText("0.00");
        // Panels start hidden, matching isAnimShowing's initial false.
        llBackPan1.setVisibility(View.GONE);
        llBackPan2.setVisibility(View.GONE);
        llBackPan3.setVisibility(View.GONE);
    }
}
