/*
 * Drives the automatic bidding settings screen: it loads the user's current settings, builds
 * lookup maps from them, shows the confirmation and repayment-style dialogs, and sends save,
 * status-update and system-config requests. requestAutomaticBiddingSettingInfoData has to complete
 * before either dialog opens, because both dialogs read borrowStyleMap, and that map is built only
 * when the settings response arrives. The setting bean handed to the view is the same object the
 * dialogs later change and the save request sends. Every request reports to the view only when it
 * succeeds with a non-null body; failures produce no callback.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_AutomaticBidding_Setting_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SaveResult;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SettingInfo;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_TenderType;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Fra_AutomaticBidding_Setting_Presenter extends MoneyManage_Fra_AutomaticBidding_Setting_Contract.Presenter {

    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;

    /**
     * Fixed repayment-style labels keyed "1" to "3"; the key strings are the values stored in the
     * bean's borrowStyle field.
     */
    private HashMap<String, String> borrowStyleMap;
    /**
     * Product type id to name, and the reverse map from trimmed name to id, both rebuilt from the
     * types list in each settings response.
     */
    private HashMap<String, String> productTypeMap;
    private HashMap<String, String> productTypeMapReverse;

    /**
     * Created on the first dialog request and reused by every later dialog.
     */
    Common_CustomDialogBuilder common_customDialogBuilder;

    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * The response holds three parts: "autoSet" becomes the settings bean, and "types" and
     * "usableAmount" are attached to that bean so the view gets everything in one object.
     */
    @Override
    public void requestAutomaticBiddingSettingInfoData() {

        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_AUTOMATIC_BIDDING_SETTING_INFO,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {

                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                MoneyManage_Bean_AutomaticBidding_SettingInfo moneyManageBeanAutomaticBiddingUserInfo =
                                        JSONObject.parseObject(jsonObject.getString("autoSet"), MoneyManage_Bean_AutomaticBidding_SettingInfo.class);
                                List<MoneyManage_Bean_AutomaticBidding_TenderType> beanAutomaticBiddingTenderTypes =
                                        JSONArray.parseArray(jsonObject.getString("types"), MoneyManage_Bean_AutomaticBidding_TenderType.class);
                                String usableAmount = jsonObject.getString("usableAmount");

                                moneyManageBeanAutomaticBiddingUserInfo.setTypes(beanAutomaticBiddingTenderTypes);
                                moneyManageBeanAutomaticBiddingUserInfo.setUsableAmount(usableAmount);

                                // The maps are built before the view is notified, so view code
                                // that reacts to the new settings can already use the getters
                                // below.
                                initMapData(moneyManageBeanAutomaticBiddingUserInfo);

                                mView.setAutomaticBiddingSettingInfoData(moneyManageBeanAutomaticBiddingUserInfo);

                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Builds the repayment style map and the product type lookups (id to name and name to id).
     */
    private void initMapData(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfoData) {
        // Each call replaces all three maps instead of merging into them, so product types dropped
        // from a later response disappear.
        borrowStyleMap = new HashMap<>();
        borrowStyleMap.put("1", "等额本息");
        borrowStyleMap.put("2", "一次性还");
        borrowStyleMap.put("3", "每月付息");

        productTypeMap = new HashMap<>();
        productTypeMapReverse = new HashMap<>();
        for (MoneyManage_Bean_AutomaticBidding_TenderType type : settingInfoData.getTypes()) {
            productTypeMap.put(type.getId(), type.getName());
            // Names are trimmed before they are used as reverse keys, so text with extra
            // whitespace still maps to its id. If two types share a name, the id put last wins.
            productTypeMapReverse.put(type.getName().trim(), type.getId());
        }
    }

    @Override
    public HashMap<String, String> getBorrowStyleMap() {
        return borrowStyleMap;
    }

    @Override
    public HashMap<String, String> getProductTypeMap() {
        return productTypeMap;
    }

    @Override
    public HashMap<String, String> getProductTypeMapReverse() {
        return productTypeMapReverse;
    }


    @Override
    public void onStart() {

    }

    /**
     * Fills the confirmation dialog with a read-only summary of the bean; productNames arrives
     * already formatted by the caller.
     */
    @Override
    public void showSettingInfoDialog(final MoneyManage_Bean_AutomaticBidding_SettingInfo bean,
                                      final String productNames) {
        if (common_customDialogBuilder == null) {
            common_customDialogBuilder = new Common_CustomDialogBuilder(context);
        }
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout.moneymanage_dialog_automatic_bidding_confirm_layout);

        TextView tvTenderType = (TextView) dialogBuilder.findViewById(R.id.tvTenderType);
        TextView tvTenderMoney = (TextView) dialogBuilder.findViewById(R.id.tvTenderMoney);
        TextView tvTenderRepaymentType = (TextView) dialogBuilder.findViewById(R.id.tvTenderRepaymentType);
        TextView tvTenderInvestmentPeriod = (TextView) dialogBuilder.findViewById(R.id.tvTenderInvestmentPeriod);
        TextView tvTenderInterestRates = (TextView) dialogBuilder.findViewById(R.id.tvTenderInterestRates);
        TextView tvTenderRanking = (TextView) dialogBuilder.findViewById(R.id.tvTenderRanking);
        TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);
        TextView tvBtnCancel = (TextView) dialogBuilder.findViewById(R.id.tvBtnCancel);

        tvTenderType.setText(Textutils.checkText(productNames));
        tvTenderMoney.setText(Textutils.checkText(bean.getTenderAccount()));

        StringBuilder sb = new StringBuilder();

        // The unlimited text is the default, and it is replaced only when the enable flag is
        // exactly the string "true" and a style is present.
        sb.setLength(0);
        sb.append("无限制");
        if ("true".equals(bean.getBorrowStyleEnable()) && !TextUtils.isEmpty(bean.getBorrowStyle())) {
            sb.setLength(0);

            // For a list such as "1,3", each known key adds its label followed by a tab, keys
            // missing from the map are skipped, and the trailing tab is trimmed when the text is
            // set.
            if (bean.getBorrowStyle().contains(",")) {
                String[] borrowStyle = bean.getBorrowStyle().split(",");
                for (int i = 0; i < borrowStyle.length; i++) {

                    if (borrowStyleMap.containsKey(borrowStyle[i])) {
                        sb.append(borrowStyleMap.get(borrowStyle[i])).append("\t");
                    }

                }
            } else {
                sb.append(borrowStyleMap.get(bean.getBorrowStyle()));
            }
        }

        tvTenderRepaymentType.setText(Textutils.checkText(sb.toString().trim()));
        sb.setLength(0);

        String monthPeriod;
        // A range appears only when its flag is "true". For example, a month range with down 1 and
        // up 12 renders as 1-12 inside the month label; otherwise the unlimited wording is used.
        if ("true".equals(bean.getTimelimitMonthEnable())) {
            monthPeriod = "月标（" + bean.getTimelimitMonthDown() + "-" + bean.getTimelimitMonthUp() + "个月）";
        } else {
            monthPeriod = "月标（无限制）";
        }

        String dayPeriod;
        if ("true".equals(bean.getTimelimitDayEnable())) {
            dayPeriod = "天标（" + bean.getTimelimitDayDown() + "-" + bean.getTimelimitDayUp() + "天）";
        } else {
            dayPeriod = "天标（无限制）";
        }

        // The month text and day text share one line, separated by a tab.
        sb.append(monthPeriod).append("\t").append(dayPeriod);
        tvTenderInvestmentPeriod.setText(Textutils.checkText(sb.toString().trim()));

        sb.setLength(0);
        // For example, aprDown 8 and aprUp 12 render as "8%-12%".
        if ("true".equals(bean.getAprEnable())) {
            sb.append(bean.getAprDown() + "%-" + bean.getAprUp() + "%");
        } else {
            sb.append("无限制");
        }

        tvTenderInterestRates.setText(Textutils.checkText(sb.toString().trim()));
        tvTenderRanking.setText(Textutils.checkText(bean.getValidRank()));


        // The two buttons get the same rounded background and vertical padding and differ only in
        // colour.
        Drawable confirmdrawableBg = ViewUtils.getGradientDrawable(3, 1, Color.parseColor("#12adff"), Color.parseColor("#12adff"));
        tvBtnConfirm.setBackgroundDrawable(confirmdrawableBg);
        tvBtnConfirm.setPadding(0, (int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20));

        Drawable canceldrawableBg = ViewUtils.getGradientDrawable(3, 1, Color.parseColor("#83d4ff"), Color.parseColor("#83d4ff"));
        tvBtnCancel.setBackgroundDrawable(canceldrawableBg);
        tvBtnCancel.setPadding(0, (int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20));

        // The save request is sent with the bean as shown, and the dialog closes at once without
        // waiting for the result.
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAutomaticBiddingSave(bean);
                dialogBuilder.dismiss();
            }
        });
        tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

    }

    /**
     * Copies every editable setting from the bean into the request parameters; status is always
     * "11" for a save, whatever the bean holds.
     */
    private Map<String, Object> getAutomaticBiddingSaveParams(MoneyManage_Bean_AutomaticBidding_SettingInfo info) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", info.getId());
        params.put("status", "11");
        params.put("tenderAccount", info.getTenderAccount());
        params.put("borrowStyleEnable", info.getBorrowStyleEnable());
        params.put("borrowStyle", info.getBorrowStyle());
        params.put("timelimitMonthEnable", info.getTimelimitMonthEnable());
        params.put("timelimitDayEnable", info.getTimelimitDayEnable());
        params.put("timelimitMonthDown", info.getTimelimitMonthDown());
        params.put("timelimitMonthUp", info.getTimelimitMonthUp());
        params.put("timelimitDayDown", info.getTimelimitDayDown());
        params.put("timelimitDayUp", info.getTimelimitDayUp());
        params.put("aprEnable", info.getAprEnable());
        params.put("aprDown", info.getAprDown());
        params.put("aprUp", info.getAprUp());
        params.put("borrowTypes", info.getBorrowTypes());
        return params;
    }

    /**
     * The view receives the parsed save result only on success with a non-null body.
     */
    @Override
    public void requestAutomaticBiddingSave(MoneyManage_Bean_AutomaticBidding_SettingInfo bean) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_AUTOMATIC_BIDDING_SETTING_SAVE,
                getAutomaticBiddingSaveParams(bean), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                MoneyManage_Bean_AutomaticBidding_SaveResult resultBean =
                                        JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_AutomaticBidding_SaveResult.class);
                                mView.saveAutomaticBiddingSettingResult(resultBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * A status update sends only the status value and none of the bean's settings.
     */
    private Map<String, Object> getAutomaticBiddingUpadtaParams(String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        return params;
    }

    @Override
    public void requestAutomaticBiddingUpadta(String status) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_AUTOMATIC_BIDDING_SETTING_UPDATA,
                getAutomaticBiddingUpadtaParams(status), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                MoneyManage_Bean_AutomaticBidding_SaveResult resultBean =
                                        JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_AutomaticBidding_SaveResult.class);
                                mView.updataAutomaticBiddingSettingResult(resultBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * Shared between the confirm click and the dismiss listener so the listener can tell a
     * confirmed close from a cancelled one; it is reset each time the dialog opens so a previous
     * confirm does not carry over.
     */
    boolean borrowStyleDialogIsClickBtnConfirm = false;

    @Override
    public void showBorrowStyleDialog(final MoneyManage_Bean_AutomaticBidding_SettingInfo bean,
                                      final RadioButton rbRepaymentTypeLimited) {
        if (common_customDialogBuilder == null) {
            common_customDialogBuilder = new Common_CustomDialogBuilder(context);
        }
        borrowStyleDialogIsClickBtnConfirm = false;
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout.moneymanage_dialog_automatic_bidding_borrowstyle_layout);

        ImageView imgBtnClose = (ImageView) dialogBuilder.findViewById(R.id.imgBtnClose);
        CheckBox rbBorrowStyleOne = (CheckBox) dialogBuilder.findViewById(R.id.rbBorrowStyleOne);
        CheckBox rbBorrowStyleTwo = (CheckBox) dialogBuilder.findViewById(R.id.rbBorrowStyleTwo);
        CheckBox rbBorrowStyleThree = (CheckBox) dialogBuilder.findViewById(R.id.rbBorrowStyleThree);
        TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);

        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), R.drawable.drawable_svg_icon_cancle, context.getTheme());
        vectorDrawableCompat.setTint(Color.parseColor("#797979"));
        imgBtnClose.setImageDrawable(vectorDrawableCompat);
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        // The current selection is read from the bean: "1,3" gives ["1","3"], "2" gives ["2"], and
        // an empty value gives an empty list, leaving every box unchecked.
        List<String> borrowStyleSelectList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getBorrowStyle())) {
            if (bean.getBorrowStyle().contains(",")) {
                borrowStyleSelectList = Arrays.asList(bean.getBorrowStyle().split(","));
            } else {
                borrowStyleSelectList.add(bean.getBorrowStyle());
            }
        }

        // Each check box's id is set to its repayment style key so the selection can be read back.
        final ArrayList<CheckBox> cbList = new ArrayList<>();
        cbList.add(rbBorrowStyleOne);
        cbList.add(rbBorrowStyleTwo);
        cbList.add(rbBorrowStyleThree);
        // Box i-1 is paired with map key i, which relies on the keys being "1" to "3" and on there
        // being three boxes. Each box's view id is overwritten with its key so that the confirm
        // handler can read the key back with getId.
        for (int i = 1; i <= borrowStyleMap.size(); i++) {
            CheckBox cb = cbList.get(i - 1);
            cb.setText(borrowStyleMap.get(String.valueOf(i)));
            cb.setId(i);
            if (borrowStyleSelectList != null) {
                cb.setChecked(borrowStyleSelectList.contains(String.valueOf(i)));
            } else {
                cb.setChecked(false);
            }
        }

        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();

                // Keys and labels are collected in box order. For example, with the first and
                // third boxes checked, sb holds "1,3," and sb1 holds the two labels, each followed
                // by a comma; the trailing comma is removed before use.
                for (int i = 0; i < cbList.size(); i++) {
                    if (cbList.get(i).isChecked()) {
                        int id = cbList.get(i).getId();
                        sb.append(id).append(",");
                        sb1.append(borrowStyleMap.get(String.valueOf(id))).append(",");
                    }
                }

                // If nothing is checked, a warning is shown and the dialog stays open with the
                // bean unchanged.
                if (TextUtils.isEmpty(sb.toString())) {
                    ToastUtils.WarnImageToast(context, "请至少选择一种还款方式！");
                } else {
                    // This flag is set before dismiss is called so that the dismiss listener sees
                    // the close as confirmed.
                    borrowStyleDialogIsClickBtnConfirm = true;
                    bean.setBorrowStyle(sb.substring(0, sb.length() - 1).toString());
                    rbRepaymentTypeLimited.setText(sb1.substring(0, sb1.length() - 1).toString());

                    dialogBuilder.dismiss();
                }
            }
        });

        // Runs on every dismissal, including the close icon. If the user closed without confirming
        // and the bean still has no style, the screen goes back to the unlimited option and the
        // limited button's label is reset; a style already saved in the bean is left as it is.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!borrowStyleDialogIsClickBtnConfirm) {
                    if (TextUtils.isEmpty(bean.getBorrowStyle())) {
                        mView.getRepaymentTypeUnlimited().setChecked(true);
                        mView.getRepaymentTypeLimited().setText("有限制");
                    }
                }
            }
        });
    }

    /**
     * Only the "maxBorrowApr" value is used, and it is passed on as a string only when that key is
     * present in the response.
     */
    @Override
    public void requestSysBorrowConfigData() {

        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_SYS_BORROW_CONFIG_DATA,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                if (jsonObject.containsKey("maxBorrowApr")) {
                                    String maxBorrowApr = jsonObject.getString("maxBorrowApr");
                                    mView.setMaxLimitApr(maxBorrowApr);
                                }
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
}
