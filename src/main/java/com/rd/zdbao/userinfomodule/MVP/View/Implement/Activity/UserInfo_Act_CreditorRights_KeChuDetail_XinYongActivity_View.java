/*
 * Shows the detail of one credit-type creditor right that the user can transfer out, lets the user
 * set a transfer price, and submits the sale. The flow has three steps. First, init asks the
 * presenter for the detail, and setDetailData fills the screen and stores the price bounds. Next,
 * each time the soft keyboard closes, the price is clamped and sent back to the presenter;
 * setNewPriceData then shows the income and discount it returns. Last, the submit button validates
 * the price and requests the sale, and setCreditSellResult either closes the screen or restores
 * the default price.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditKeChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditOperation;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reached by router path with the userInfo interceptor, and expects a bundle carrying "creditId"
 * and "type" that are read in getBundleValues before init sends them to the presenter.
 */
@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/CreditRightsKeChuDetailXinYongActivity")
public class UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Contract.Presenter, UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Presenter> implements UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Contract.View, View.OnClickListener {

    public Toolbar credit_simpleToolbar;
    public TextView actionbar_btn_left;
    TextView actionbar_tv_name;
    ImageView actionbar_img_logo;

    TextView credit_info_kezhuan_id_xinyong;
    TextView credit_info_kezhuan_dangqianlixi_xinyong;
    TextView credit_info_kezhuan_nianlilv_xinyong;
    TextView credit_info_kezhuan_benjin_xinyong;
    TextView credit_info_kezhuan_lixi_xinyong;
    TextView credit_info_kezhuan_qishu_xinyong;
    TextView credit_info_kezhuan_huankuan_xinyong;
    TextView credit_info_kezhuan_jiage_xinyong;
    TextView credit_info_kezhuan_zheranglv_xinyong;
    TextView credit_info_kezhuan_feiyong_xinyong;
    TextView credit_info_kezhuan_shourujine_xinyong;
    CheckBox credit_info_kezhuan_xieyi_check_xinyong;
    TextView credit_info_kezhuan_xieyi_xinyong;
    TextView credit_info_kezhuan_but_xinyong;
    LinearLayout credit_info_kezhuan_id_lay_xinyong;

    RelativeLayout activityRootView;


    /**
     * Principal of the right, set from the detail; checkCntValue uses it as the lowest price the
     * field may keep.
     */
    private double creditAccount;
    /**
     * Taken from the detail's transAllValue. It fills the price field by default, caps the price
     * in checkCntValue, and is passed with both the price-operation and sell requests.
     */
    private double creditDefaultValue;
    /**
     * Submit in onClick rejects any price above this value; checkCntValue clamps to
     * creditDefaultValue instead.
     */
    private double transMaxValue;//	转让上限
    /**
     * Fee from the detail, shown in yuan and passed to requestCreditOperation.
     */
    private double sellFee;
    UserInfo_Bean_CreditKeChuDetail keChuDetailBean;
    private String creditId;
    private String type;
    /**
     * Discount rate from the last setNewPriceData response; it stays 0 until one arrives and is
     * sent as a string with the sell request.
     */
    private double creditDis;

    @Override
    protected void initMyView() {
        credit_simpleToolbar = (Toolbar) this.findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left = (TextView) this.findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name = (TextView) this.findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo = (ImageView) this.findViewById(R.id.actionbar_img_logo);

        activityRootView = (RelativeLayout) this.findViewById(R.id.credit_info_kezhuan_xinyong);
        credit_info_kezhuan_id_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_id_xinyong);
        credit_info_kezhuan_dangqianlixi_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_dangqianlixi_xinyong);
        credit_info_kezhuan_nianlilv_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_nianlilv_xinyong);
        credit_info_kezhuan_benjin_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_benjin_xinyong);
        credit_info_kezhuan_lixi_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_lixi_xinyong);
        credit_info_kezhuan_qishu_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_qishu_xinyong);
        credit_info_kezhuan_huankuan_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_huankuan_xinyong);
        // The price view is an EditText, but it is held in a TextView field; text edits in it run
        // through textWatcher, which already exists because field initializers run before this
        // method.
        credit_info_kezhuan_jiage_xinyong = (EditText) this.findViewById(R.id.credit_info_kezhuan_jiage_xinyong);
        credit_info_kezhuan_jiage_xinyong.addTextChangedListener(textWatcher);
        credit_info_kezhuan_zheranglv_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_zheranglv_xinyong);
        credit_info_kezhuan_feiyong_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_feiyong_xinyong);
        credit_info_kezhuan_shourujine_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_shourujine_xinyong);
        credit_info_kezhuan_xieyi_check_xinyong = (CheckBox) this.findViewById(R.id.credit_info_kezhuan_xieyi_check_xinyong);
        credit_info_kezhuan_xieyi_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_xieyi_xinyong);
        credit_info_kezhuan_but_xinyong = (TextView) this.findViewById(R.id.credit_info_kezhuan_but_xinyong);
        credit_info_kezhuan_id_lay_xinyong = (LinearLayout) this.findViewById(R.id.credit_info_kezhuan_id_lay_xinyong);

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The empty checks only run when a bundle is present; an empty creditId or type shows a
        // toast and finishes the screen, and the type check is reached only when creditId is set.
        if (mBundle != null) {
            creditId = mBundle.getString("creditId");
            type = mBundle.getString("type");

            if (creditId == null || creditId.equals("")) {
                ToastUtils.WarnImageToast(context, "creditId is null");
                FinishA();
            } else {
                if (type == null || type.equals("")) {
                    ToastUtils.WarnImageToast(context, "type is null");
                    FinishA();
                }
            }

        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_kechu_detail_xinyong_layout);
    }

    @Override
    protected void init() {
        // creditId and type come from getBundleValues, so that method must have run before this
        // call.
        mPresenter.requestCreditDetail(creditId, type);
    }

    @Override
    protected void setListeners() {
        actionbar_btn_left.setOnClickListener(this);
        credit_info_kezhuan_xieyi_xinyong.setOnClickListener(this);
        credit_info_kezhuan_but_xinyong.setOnClickListener(this);

    }

    @Override
    protected void setTitleBar() {
        // Hides the base action bar so the layout's own toolbar acts as the title bar.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor( getResources().getColor( R.color.white ) );
        VectorDrawableCompat vectorDrawableCompat
                = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        // setCompoundDrawables draws nothing unless bounds are set, so the arrow gets its
        // intrinsic minimum size here.
        vectorDrawableCompat.setBounds( 0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight() );
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left) {
            FinishA();
        } else if (v.getId() == R.id.credit_info_kezhuan_xieyi_xinyong) {//债权转让及受让协议
            Bundle bundle = new Bundle();
            // The protocol page URL gets the borrow type appended as a query parameter, so the
            // shown protocol matches this kind of right.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL + "&borrowType=" + type);
            bundle.putString("barname", "债权转让及受让协议");
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
        } else if (v.getId() == R.id.credit_info_kezhuan_but_xinyong) {
            // Submit checks run in order: protocol box ticked, detail loaded, price not empty,
            // price above 0, price at most transMaxValue. Only then is the sale requested; for
            // example, with transMaxValue 1000 an entry of 1000.5 gives the maximum toast.
            if (credit_info_kezhuan_xieyi_check_xinyong.isChecked()) {
                // A tap before setDetailData has stored the bean is silently ignored.
                if (keChuDetailBean == null) {
                    return;
                }
                String tenderId = keChuDetailBean.getDetail().getId();
                String zhuanchu = credit_info_kezhuan_jiage_xinyong.getText().toString().trim();
                L.e("1111", "zhuanchu" + zhuanchu);
                if (zhuanchu != null && !zhuanchu.equals("")) {
                    // Parsing relies on textWatcher having kept the text to digits and one dot
                    // with at most two decimals.
                    double sellPrice = Double.valueOf(zhuanchu);
                    if (sellPrice <= 0) {
                        ToastUtils.WarnImageToast(context, "转让价格大于0");
                    } else if ((Double.valueOf(zhuanchu) > transMaxValue)) {
                        ToastUtils.WarnImageToast(context, "转让价格不能超过最大值" + transMaxValue);
                    } else {
                        L.e("1111", "sellPrice==" + sellPrice + "   creditDis==" + creditDis);
                        mPresenter.requestCreditSell(tenderId, sellPrice, String.valueOf(creditDis),creditDefaultValue);
                    }
                } else {
                    ToastUtils.WarnImageToast(context, "请输入转让价格");
                }
            } else {
                ToastUtils.WarnImageToast(context, "请勾选债权转让协议");
            }
        }
    }


    @Override
    public void setDetailData(UserInfo_Bean_CreditKeChuDetail keChuDetail) {
        // A null detail leaves the screen unchanged; the empty-string comparison never matches a
        // bean object.
        if (keChuDetail == null || "".equals(keChuDetail)) {

        } else {
            this.keChuDetailBean = keChuDetail;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat df2 = new DecimalFormat("######0");
            df2.setRoundingMode(RoundingMode.DOWN);
            actionbar_tv_name.setText(keChuDetail.getBorrow().getName());
            String creditLevel = keChuDetailBean.getBorrow().getCreditLevel();
            // Each level from A to F, including AA and AAA, picks its own badge. The logo is made
            // visible for any non-empty level, so an unmatched level shows whatever image the view
            // already had.
            if (creditLevel != null && !creditLevel.equals("")) {
                if (creditLevel.equals("A")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_a);
                } else if (creditLevel.equals("AA")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aa);
                } else if (creditLevel.equals("AAA")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aaa);
                } else if (creditLevel.equals("B")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_b);
                } else if (creditLevel.equals("C")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_c);
                } else if (creditLevel.equals("D")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_d);
                } else if (creditLevel.equals("E")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_e);
                } else if (creditLevel.equals("F")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_f);
                }
                actionbar_img_logo.setVisibility(View.VISIBLE);
            }

            // Detail type 1 shows a TID- prefix with the tender id, and type 2 shows a CID- prefix
            // with the bought credit id; any other type leaves the ID text as laid out.
            if (keChuDetailBean.getDetail().getType() == 1) {
                credit_info_kezhuan_id_xinyong.setText("转让ID：TID-" + keChuDetailBean.getDetail().getTenderId());
            } else if (keChuDetailBean.getDetail().getType() == 2) {
                credit_info_kezhuan_id_xinyong.setText("转让ID：CID-" + keChuDetailBean.getDetail().getBuyCreditId());
            }
            credit_info_kezhuan_dangqianlixi_xinyong.setText(BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getCipalInterest()) + "");
            credit_info_kezhuan_nianlilv_xinyong.setText(BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getApr()) + "%");
            creditAccount = keChuDetailBean.getDetail().getCreditAccount();
            credit_info_kezhuan_benjin_xinyong.setText(BigDecimalUtils.intercept2Decimal(creditAccount) + "");
            credit_info_kezhuan_lixi_xinyong.setText(BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getCreditInterest()) + "");
            //剩余 /期数
            credit_info_kezhuan_qishu_xinyong.setText(keChuDetailBean.getDetail().getResiduePeriod() + "/" + keChuDetailBean.getDetail().getPeriod());
            credit_info_kezhuan_huankuan_xinyong.setText(keChuDetailBean.getDetail().getNextRepaymentTime());
            creditDefaultValue = keChuDetailBean.getDetail().getTransAllValue();
            // Prefills the price with the full transfer value, which is also the upper clamp used
            // by checkCntValue.
            credit_info_kezhuan_jiage_xinyong.setText(BigDecimalUtils.intercept2Decimal(creditDefaultValue));
            transMaxValue = keChuDetailBean.getDetail().getTransMaxValue();
            sellFee = keChuDetailBean.getDetail().getFee();
            credit_info_kezhuan_feiyong_xinyong.setText(BigDecimalUtils.intercept2Decimal(sellFee) + "元");
            // Registered only after creditAccount, creditDefaultValue and sellFee are stored,
            // because the keyboard listener's first pass already calls checkCntValue with these
            // bounds.
            listeningSoftKeyboard();
        }
    }

    @Override
    public void setNewPriceData(UserInfo_Bean_CreditOperation creditOperation) {
        // A null response changes nothing, so the previous income and discount stay on screen.
        if (creditOperation == null || "".equals(creditOperation)) {

        } else {
            // The pattern always prints two decimals, rounding half-even by default: a revenue of
            // 1234.5 shows "1234.50".
            DecimalFormat df2 = new DecimalFormat("######.00");
            credit_info_kezhuan_shourujine_xinyong.setText(df2.format(creditOperation.getRevenuePrice()) + "元");
            creditDis = creditOperation.getCreditDis();
            if (creditDis == 0) {
                credit_info_kezhuan_zheranglv_xinyong.setText("0 %");
            } else {
                // The rate is shown as a percentage, for example a creditDis of 0.0525 prints
                // "5.25%".
                credit_info_kezhuan_zheranglv_xinyong.setText(df2.format(creditOperation.getCreditDis() * 100) + "%");
            }
        }
    }

    @Override
    public void setCreditSellResult(String status, String msg, String creditDefaultValue) {
        // Only status "1" counts as success and closes the screen after a toast with the message;
        // any other status puts the default price supplied with the result back into the field.
        if (status.equals("1")) {
            ToastUtils.RightImageToast(context, msg);
            FinishA();
        } else {
            credit_info_kezhuan_jiage_xinyong.setText("" + creditDefaultValue);
        }
    }

    /**
     * Keeps the price text to a decimal with at most one dot and two decimals. Each setText inside
     * it fires the watcher again on the new text, while the local s still holds the old text for
     * the rest of this pass.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing a lone "." first clears the field; the check further down then sets "0." from
            // the same s, so the field ends as "0.".
            if (s.length() == 1 && s.toString().equals(".")) {
                credit_info_kezhuan_jiage_xinyong.setText("");
            }
            if (s.length() > 1 && credit_info_kezhuan_jiage_xinyong.getText().toString().indexOf(".") >= 0) {
                // A second dot makes the last character drop, so "1.2." becomes "1.2".
                if (credit_info_kezhuan_jiage_xinyong.getText().toString().indexOf(".", credit_info_kezhuan_jiage_xinyong.getText().toString().indexOf(".") + 1) > 0) {
                    credit_info_kezhuan_jiage_xinyong.setText(credit_info_kezhuan_jiage_xinyong.getText().toString().substring(0, credit_info_kezhuan_jiage_xinyong.getText().toString().length() - 1));
                }
            }
            if (s.toString().contains(".")) {
                // More than two digits after the dot are cut to two without rounding: "12.345"
                // becomes "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    credit_info_kezhuan_jiage_xinyong.setText(s);
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                credit_info_kezhuan_jiage_xinyong.setText(s);
            }
            // A leading zero may only be followed by a dot; otherwise only the zero is kept, so
            // "05" becomes "0".
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    credit_info_kezhuan_jiage_xinyong.setText(s.subSequence(0, 1));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Starts at 0, so the first layout pass always counts as a height change.
     */
    private int usableHeightPrevious;

    /**
     * Treats a return to near full height as the keyboard closing, and then validates the price. A
     * layout pass only acts when the visible height differs from the previous pass.
     */
    public void listeningSoftKeyboard() {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int usableHeightNow;
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                usableHeightNow = r.bottom - r.top;
                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = activityRootView.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    // The keyboard counts as hidden when the root view is at most a quarter taller
                    // than the visible frame. With a root of 1920, a visible height of 1800
                    // (difference 120, limit 480) counts as hidden, while 1100 (difference 820)
                    // counts as shown and does nothing.
                    if (heightDifference <= (usableHeightSansKeyboard / 4)) {
                        //键盘消失
                        checkCntValue();
                        // Moving focus to the root takes it off the price field once the keyboard
                        // closes.
                        activityRootView.setFocusable(true);
                        activityRootView.setFocusableInTouchMode(true);
                        activityRootView.requestFocus();
                        activityRootView.requestFocusFromTouch();
                    }
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }

    /**
     * Clamps the entered price between creditAccount and creditDefaultValue, writes it back and
     * asks the presenter to price it. The result arrives through setNewPriceData.
     */
    private void checkCntValue() {
        String zhuanrangMoney = credit_info_kezhuan_jiage_xinyong.getText().toString();
        if (zhuanrangMoney != null && !zhuanrangMoney.equals("")) {
            Double inputVaule = Double.valueOf(zhuanrangMoney);
            // With creditAccount 1000 and creditDefaultValue 1050, an entry of 900 shows the
            // minimum toast and becomes 1000.0, while 1100 shows the maximum toast and becomes
            // 1050.0.
            if (inputVaule < creditAccount) {
                ToastUtils.WarnImageToast(context, "转让价格不能低于最小值：" + creditAccount);
                inputVaule = creditAccount;
            } else if (inputVaule > creditDefaultValue) {
                ToastUtils.WarnImageToast(context, "转让价格不能超过最大值：" + creditDefaultValue);
                inputVaule = creditDefaultValue;
            }
            // Concatenating a Double always adds a decimal part, so 1000 is written as "1000.0",
            // and this write runs textWatcher again.
            credit_info_kezhuan_jiage_xinyong.setText("" + inputVaule);
            // The value is read back from the field after textWatcher has run on it, and that text
            // is what gets priced.
            String zhuanchu = credit_info_kezhuan_jiage_xinyong.getText().toString();
            double sellPrice = 0;
            if (zhuanchu != null && !zhuanchu.equals("")) {
                sellPrice = Double.valueOf(zhuanchu);
            }
            //校验输入的金额
            mPresenter.requestCreditOperation(creditDefaultValue, sellFee, sellPrice);

        } else {
            // An empty field only shows a toast, so no price request is sent and the income and
            // discount keep their last values.
            ToastUtils.WarnImageToast(context, "请输入转让金额");
        }
    }
}
