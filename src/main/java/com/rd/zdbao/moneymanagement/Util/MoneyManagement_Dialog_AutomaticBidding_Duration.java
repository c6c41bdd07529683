/*
 * Shows a dialog for editing one lower/upper pair of automatic-bidding limits, chosen by modle:
 * month term, day term, or reference annual rate. The constructor finds the views, loads the pair
 * from the settings bean with per-mode limits and units, then wires listeners. Confirm runs
 * isValid; when it passes, setRadioStatus writes the pair back into the bean and the fragment's
 * label, and the dialog closes. On dismissal, while isClickBtnConfirm is false, a stored zero
 * bound switches the fragment back to its unlimited option. A text watcher removes leading zeros
 * as the user types.
 */
package com.rd.zdbao.moneymanagement.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_AutomaticBidding_Setting_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SettingInfo;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ToastUtils;

public class MoneyManagement_Dialog_AutomaticBidding_Duration {
    Context mContext;
    Common_CustomDialogBuilder common_customDialogBuilder;
    NiftyDialogBuilder dialogBuilder;
    TextView tvBtnConfirm;
    ImageView imgBtnClose;
    TextView tvDownUnit;
    EditText etPeriodDown;
    EditText etPeriodUp;
    TextView tvUpUnit;
    TextView tvTitle;
    private MoneyManage_Fra_AutomaticBidding_Setting_Contract.View mManageFraAutomaticBiddingSettingContract;
    private MoneyManage_Bean_AutomaticBidding_SettingInfo beanSettingInfo;
    /**
     * Mode compared against MONTH, DAY and APR in every branch; any other value leaves down and up
     * at 0 and loads no text into the fields or labels.
     */
    private int modle;
    /**
     * Read by the dismiss listener, which skips its zero-bound reset when this is true.
     */
    boolean isClickBtnConfirm = false;
    public static final int MONTH = 0;
    public static final int DAY = 1;
    public static final int APR = 2;
    /**
     * Inclusive limits per mode: months 1 to 36, days 1 to 999, rate 1 to 35 percent. RATE_UP
     * alone is public and non-final, so code elsewhere can change it; its value is copied into up
     * when initData runs.
     */
    private static int MONTH_DOWN = 1;
    private static int MONTH_UP = 36;
    private static int DAY_DOWN = 1;
    private static int DAY_UP = 999;
    private static int RATE_DOWN = 1;
    public static int RATE_UP = 35;
    /**
     * Active limits for the current mode, copied in initData; isValid compares entries against
     * them and uses them when rewriting a bad field.
     */
    private int down , up;

    public MoneyManagement_Dialog_AutomaticBidding_Duration(Context context,
                                                            MoneyManage_Fra_AutomaticBidding_Setting_Contract.View mManageFraAutomaticBiddingSettingContract,
                                                            MoneyManage_Bean_AutomaticBidding_SettingInfo beanSettingInfo, int modle) {
        this.mContext = context;
        this.mManageFraAutomaticBiddingSettingContract = mManageFraAutomaticBiddingSettingContract;
        this.modle = modle;
        this.beanSettingInfo = beanSettingInfo;
        // Order matters: initData and initAction use the views that initView looks up, and
        // initData needs modle and the bean already assigned above.
        initView(context);
        initData();
        initAction();
        isClickBtnConfirm = false;
    }

    private void initView(Context context) {
        if (common_customDialogBuilder == null)
            common_customDialogBuilder = new Common_CustomDialogBuilder(context);
        // The layout's views are looked up on the builder this call returns, so it must come
        // before any findViewById below.
        dialogBuilder = common_customDialogBuilder.showDialog(R.layout.moneymanage_dialog_automatic_bidding_duration_layout);
        //findViewById
        tvTitle = dialogBuilder.findViewById(R.id.tvTitle);
        imgBtnClose = dialogBuilder.findViewById(R.id.imgBtnClose);
        etPeriodDown = dialogBuilder.findViewById(R.id.etPeriodDown);
        etPeriodUp = dialogBuilder.findViewById(R.id.etPeriodUp);
        tvDownUnit = dialogBuilder.findViewById(R.id.tvDownUnit);
        tvUpUnit = dialogBuilder.findViewById(R.id.tvUpUnit);
        tvBtnConfirm = dialogBuilder.findViewById(R.id.tvBtnConfirm);
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.drawable_svg_icon_cancle, context.getTheme());
        vectorDrawableCompat.setTint(Color.parseColor("#797979"));
        imgBtnClose.setImageDrawable(vectorDrawableCompat);
        // Each field gets its own watcher holding that field, so leading-zero trimming rewrites
        // the field that actually changed.
        etPeriodDown.addTextChangedListener(new myTextChangedListener(etPeriodDown));
        etPeriodUp.addTextChangedListener(new myTextChangedListener(etPeriodUp));
    }

    private void initData() {
        if (modle == MONTH) {
            up = MONTH_UP;
            down = MONTH_DOWN;
            etPeriodDown.setText(beanSettingInfo.getTimelimitMonthDown());
            etPeriodUp.setText(beanSettingInfo.getTimelimitMonthUp());
            tvDownUnit.setText("月");
            tvUpUnit.setText("月");
            tvTitle.setText("月标投资期限");
            // Three characters allow up to 999, wider than the 36-month limit; the range itself is
            // enforced only in isValid when confirm is tapped.
            etPeriodDown.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etPeriodUp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (DAY == modle) {
            up = DAY_UP;
            down = DAY_DOWN;
            etPeriodDown.setText(beanSettingInfo.getTimelimitDayDown());
            etPeriodUp.setText(beanSettingInfo.getTimelimitDayUp());
            tvDownUnit.setText("天");
            tvUpUnit.setText("天");
            tvTitle.setText("天标投资期限");
            // Four characters fit the 999-day limit and also allow up to 9999; isValid caps the
            // upper value at 999.
            etPeriodDown.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            etPeriodUp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else if (APR == modle) {
            up = RATE_UP;
            down = RATE_DOWN;
            etPeriodDown.setText(beanSettingInfo.getAprDown());
            etPeriodUp.setText(beanSettingInfo.getAprUp());
            tvDownUnit.setText("%");
            tvUpUnit.setText("%");
            tvTitle.setText("参考年回报率范围");
            // Rate fields also take three characters; values above 35 are caught by isValid.
            etPeriodDown.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            etPeriodUp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
        // Places the cursor after the loaded value in each field.
        etPeriodDown.setSelection(etPeriodDown.getText().length());
        etPeriodUp.setSelection(etPeriodUp.getText().length());
    }

    private void initAction() {
        // Runs on any dismissal, including the close button and confirm. It reads the bean, not
        // the fields, so unconfirmed edits are ignored; a stored bound of 0 means no range was
        // set, and the fragment is switched back to its unlimited option with the enable flag
        // cleared.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isClickBtnConfirm) {
                    String mDown, mUp;
                    int d, u;
                    if (modle == MONTH) {
                        mDown = beanSettingInfo.getTimelimitMonthDown();
                        mUp = beanSettingInfo.getTimelimitMonthUp();
                        // Integer.parseInt throws NumberFormatException on empty or non-numeric
                        // text, so the bean must hold integer strings for the current mode.
                        d = Integer.parseInt(mDown);
                        u = Integer.parseInt(mUp);
                        if (d == 0 || u == 0) {
                            mManageFraAutomaticBiddingSettingContract.getMonthTenderUnlimited().setChecked(true);
                            // The limited option's label goes back to its plain text, replacing
                            // any range text setRadioStatus wrote earlier.
                            mManageFraAutomaticBiddingSettingContract.getMonthTenderLimited().setText("有限制");
                            beanSettingInfo.setTimelimitMonthEnable("false");
                        }
                    } else if (DAY == modle) {
                        mDown = beanSettingInfo.getTimelimitDayDown();
                        mUp = beanSettingInfo.getTimelimitDayUp();
                        d = Integer.parseInt(mDown);
                        u = Integer.parseInt(mUp);
                        if (d == 0 || u == 0) {
                            mManageFraAutomaticBiddingSettingContract.getDayTenderUnlimited().setChecked(true);
                            mManageFraAutomaticBiddingSettingContract.getDayTenderLimited().setText("有限制");
                            beanSettingInfo.setTimelimitDayEnable("false");
                        }
                    } else if (APR == modle) {
                        mDown = beanSettingInfo.getAprDown();
                        mUp = beanSettingInfo.getAprUp();
                        d = Integer.parseInt(mDown);
                        u = Integer.parseInt(mUp);
                        if (d == 0 || u == 0) {
                            mManageFraAutomaticBiddingSettingContract.getInterestRatesUnlimited().setChecked(true);
                            mManageFraAutomaticBiddingSettingContract.getInterestRatesLimited().setText("有限制");
                            beanSettingInfo.setAprEnable("false");
                        }
                    }

                }
            }
        });
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here fires the dismiss listener above without saving the fields.
                dialogBuilder.dismiss();
            }
        });
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raw field text is passed on; isValid trims only for its empty check, so these
                // untrimmed strings reach Integer.parseInt and the bean.
                String mDown = etPeriodDown.getText().toString();
                String mUp = etPeriodUp.getText().toString();
                if (isValid(mDown, mUp)) {
                    setRadioStatus(mDown, mUp);
                    // The dialog closes only after the bean is updated, so the dismiss listener
                    // then sees the new, nonzero bounds.
                    dialogBuilder.dismiss();
                }
            }
        });
    }

    /**
     * Stores the validated strings in the bean for the current mode and shows them on the
     * fragment's limited option; for example months 3 and 12 give "3个月-12个月".
     */
    private void setRadioStatus(String mDown, String mUp) {
        if (modle == MONTH) {
            beanSettingInfo.setTimelimitMonthDown(mDown);
            beanSettingInfo.setTimelimitMonthUp(mUp);
            mManageFraAutomaticBiddingSettingContract.getMonthTenderLimited().setText(mDown + "个月-" + mUp + "个月");
        } else if (DAY == modle) {
            beanSettingInfo.setTimelimitDayDown(mDown);
            beanSettingInfo.setTimelimitDayUp(mUp);
            mManageFraAutomaticBiddingSettingContract.getDayTenderLimited().setText(mDown + "天-" + mUp + "天");
        } else if (APR == modle) {
            beanSettingInfo.setAprDown(mDown);
            beanSettingInfo.setAprUp(mUp);
            mManageFraAutomaticBiddingSettingContract.getInterestRatesLimited().setText(mDown + "%-" + mUp + "%");
        }

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: empty lower, empty upper,
     * lower 0, upper 0, lower below down, upper above up, equal bounds, lower above upper. Each
     * failure shows a warning toast and returns false; several also rewrite a field to a value
     * that would pass that check.
     */
    private boolean isValid(String mDown, String mUp) {
        boolean isValid = true;
        String downNullNotify = null , upNullNotify = null , downZeroNotify = null , upZeroNotify = null,
                invaildEqualNotify = null , invaildLessNotify = null , lessDown = null , moreUp = null;
        // One builder is reused for every message, cleared with setLength(0) after each toString.
        StringBuilder sb = new StringBuilder();
        if (modle == MONTH) {
            downNullNotify = sb.append("月标").append("下限不能为空").toString();
            sb.setLength(0);
            upNullNotify = sb.append("月标").append("上限不能为空").toString();
            sb.setLength(0);
            downZeroNotify = sb.append("月标").append("下限不能等于0").toString();
            sb.setLength(0);
            upZeroNotify = sb.append("月标").append("上限不能等于0").toString();
            sb.setLength(0);
            invaildEqualNotify = sb.append("月标").append("上限不能等于下限").toString();
            sb.setLength(0);
            invaildLessNotify = sb.append("月标").append("上限不能小于下限").toString();
            sb.setLength(0);
            // The unit comes from the label set in initData, giving for month mode "月标下限不能低于1月".
            lessDown = sb.append("月标").append("下限不能低于").append(MONTH_DOWN).append(tvDownUnit.getText()).toString();
            sb.setLength(0);
            moreUp = sb.append("月标").append("上限不能高于").append(MONTH_UP).append(tvUpUnit.getText()).toString();
            sb.setLength(0);
        } else if(DAY == modle){
            downNullNotify = sb.append("天标").append("下限不能为空").toString();
            sb.setLength(0);
            upNullNotify = sb.append("天标").append("上限不能为空").toString();
            sb.setLength(0);
            downZeroNotify = sb.append("天标").append("下限不能等于0").toString();
            sb.setLength(0);
            upZeroNotify = sb.append("天标").append("上限不能等于0").toString();
            sb.setLength(0);
            invaildEqualNotify = sb.append("天标").append("上限不能等于下限").toString();
            sb.setLength(0);
            invaildLessNotify = sb.append("天标").append("上限不能小于下限").toString();
            sb.setLength(0);
            lessDown = sb.append("天标").append("下限不能低于").append(DAY_DOWN).append(tvDownUnit.getText()).toString();
            sb.setLength(0);
            moreUp = sb.append("天标").append("上限不能高于").append(DAY_UP).append(tvUpUnit.getText()).toString();
            sb.setLength(0);
        } else if (APR == modle){
            downNullNotify = sb.append("参考年回报率").append("下限不能为空").toString();
            sb.setLength(0);
            upNullNotify = sb.append("参考年回报率").append("上限不能为空").toString();
            sb.setLength(0);
            downZeroNotify = sb.append("参考年回报率").append("下限不能等于0").toString();
            sb.setLength(0);
            upZeroNotify = sb.append("参考年回报率").append("上限不能等于0").toString();
            sb.setLength(0);
            invaildEqualNotify = sb.append("参考年回报率").append("上限不能等于下限").toString();
            sb.setLength(0);
            invaildLessNotify = sb.append("参考年回报率").append("上限不能小于下限").toString();
            sb.setLength(0);
            lessDown = sb.append("参考年回报率").append("下限不能低于").append(RATE_DOWN).append(tvDownUnit.getText()).toString();
            sb.setLength(0);
            moreUp = sb.append("参考年回报率").append("上限不能高于").append(RATE_UP).append(tvUpUnit.getText()).toString();
            sb.setLength(0);
        }
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(mDown.trim())) {
            ToastUtils.WarnImageToast(mContext, downNullNotify);
            isValid = false;
        } else if (TextUtils.isEmpty(mUp.trim())) {
            ToastUtils.WarnImageToast(mContext, upNullNotify);
            isValid = false;
        } else {
            // Both values are parsed only once both fields are known to be nonblank.
            int d = Integer.parseInt(mDown);
            int u = Integer.parseInt(mUp);
            if (d == 0) {
                ToastUtils.WarnImageToast(mContext, downZeroNotify);
                // A zero lower bound is replaced by the mode minimum, which is 1 in each mode.
                etPeriodDown.setText(String.valueOf(down));
                isValid = false;
            } else if (u == 0) {
                ToastUtils.WarnImageToast(mContext, upZeroNotify);
                isValid = false;
            } else if (d < down) {
                ToastUtils.WarnImageToast(mContext, lessDown);
                etPeriodDown.setText(String.valueOf(down));
                isValid = false;
            } else if (u > up) {
                ToastUtils.WarnImageToast(mContext, moreUp);
                etPeriodUp.setText(String.valueOf(up));
                isValid = false;
            } else if (d == u) {
                ToastUtils.WarnImageToast(mContext, invaildEqualNotify);
                if(d == up) {
                    etPeriodDown.setText(String.valueOf(up - 1));
                } else {
                    etPeriodUp.setText(String.valueOf(d + 1));
                }
                isValid = false;
            } else if (d > u) {
                ToastUtils.WarnImageToast(mContext, invaildLessNotify);
                if (d + 1 <= up) {
                    etPeriodUp.setText(String.valueOf(d + 1));
                } else {
                    etPeriodDown.setText(String.valueOf(up - 1));
                    etPeriodUp.setText(String.valueOf(up));
                }
                isValid = false;
            }
        }
        // True only when no branch above failed.
        return isValid;
    }

    /**
     * Strips leading zeros from the one field it was built with.
     */
    public class myTextChangedListener implements TextWatcher {
        EditText mEditText;

        public myTextChangedListener(EditText mEditText) {
            this.mEditText = mEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only text longer than one character starting with 0 is changed, so a lone 0 stays
            // and is rejected later in isValid. setText re-enters this watcher with the shorter
            // text, so "007" becomes "07" and then "7".
            if (!s.toString().isEmpty() && s.toString().startsWith("0") && s.toString().length() > 1) {
                mEditText.setText(s.toString().trim().substring(1));
                // Keeps the cursor at the end of the shortened text.
                mEditText.setSelection(mEditText.getText().toString().trim().length());
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
