/*
 * Presenter behind the one-key tender screen: it builds two dialogs and sends three GET requests,
 * using the inherited context and mView. requestInvestDetail sends a risk level and hands the
 * parsed detail bean to the view. requestInvestMulti sends the full filter, amount and count. On
 * success it routes to the finish screen with the success and fail counts, and 300 ms later it
 * posts a tender status event. requestbankNoPwdSet fetches a link and opens it through the project
 * helper. The dialog builder and the project helper are created on first use and kept in fields.
 * The HTTP interface is created in the constructor.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManagement_Act_OneKeyTender_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OnKeyInvestDetail;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OnKeyInvestResult;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoneyManagement_Act_OneKeyTender_Presenter extends MoneyManagement_Act_OneKeyTender_Contract.Presenter {
    /**
     * Stays null until requestbankNoPwdSet gets a non-empty link. It is created at that point and
     * reused by later calls.
     */
    Common_ProjectUtil_Implement mCommonProjectUtilInterface;
    /**
     * Set in the constructor and never reassigned, so all three request methods call it without a
     * null check.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * Shared by showOnKeyDesDialog and showToRechargeDialog. It is built with the inherited
     * context on the first dialog call, so that context must already be set.
     */
    Common_CustomDialogBuilder common_customDialogBuilder;

    public MoneyManagement_Act_OneKeyTender_Presenter() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void showOnKeyDesDialog() {
        if (common_customDialogBuilder == null)
            common_customDialogBuilder = new Common_CustomDialogBuilder(context);
        // showDialog inflates the shared custom layout. Every view below is looked up on the
        // returned builder, so those ids must exist in common_dialog_custom_layout or the setters
        // below throw NullPointerException.
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder
                .showDialog(R.layout.common_dialog_custom_layout);

        RelativeLayout lyTitle = dialogBuilder
                .findViewById(R.id.lyTitle);
        TextView tvTitle = dialogBuilder
                .findViewById(R.id.tvTitle);
        ImageView imgBtnClose = dialogBuilder
                .findViewById(R.id.imgBtnClose);
        TextView tvMsg = dialogBuilder.findViewById(
                R.id.tvMsg);
        TextView tvBtnConfirm = dialogBuilder
                .findViewById(R.id.tvBtnConfirm);


        lyTitle.setBackgroundColor(Color.parseColor("#f3f3f3"));
        // Padding and sizes come from dimension resources, read as pixel values. Left is x30 and
        // right is x14, so the close icon sits closer to the right edge than the title does to the
        // left.
        lyTitle.setPadding(
                (int) context.getResources().getDimension(R.dimen.x30),
                (int) context.getResources().getDimension(R.dimen.x26),
                (int) context.getResources().getDimension(R.dimen.x14),
                (int) context.getResources().getDimension(R.dimen.x26));
        tvTitle.setText("一键投标说明");
        tvTitle.setTextColor(Color.parseColor("#333333"));
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX. Using SP here would
        // scale the value a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x26));
        imgBtnClose.setImageResource(R.drawable.drawable_svg_icon_cancle);
        tvMsg.setText("提交一键投标后，系统将根据您当前的筛选条件，按照您希望投资的金额与数量，进行逐笔投资，同一标至多投一次。");
        tvMsg.setTextColor(Color.parseColor("#333333"));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x25));
        // The first argument adds x24 pixels of extra spacing between lines. The multiplier of 1.0
        // leaves the normal line height unscaled.
        tvMsg.setLineSpacing(context.getResources().getDimension(R.dimen.x24), 1.0f);
        tvMsg.setPadding(
                (int) context.getResources().getDimension(R.dimen.x30),
                (int) context.getResources().getDimension(R.dimen.x40),
                (int) context.getResources().getDimension(R.dimen.x30),
                (int) context.getResources().getDimension(R.dimen.x20));
        // Three minimum lines keep the dialog body the same height even when the message wraps to
        // fewer lines.
        tvMsg.setMinLines(3);
        tvMsg.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        tvBtnConfirm.setText("知道了");
        tvBtnConfirm.setPadding(0, (int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20));
        // This dialog has only one action button, so its confirm button stays in the app colour.
        // No background is set for it, unlike in the recharge dialog.
        tvBtnConfirm.setTextColor(context.getResources().getColor(R.color.app_color));
        // The close icon and "知道了" both close the dialog.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        };
        imgBtnClose.setOnClickListener(dismissListener);
        tvBtnConfirm.setOnClickListener(dismissListener);
    }

    @Override
    public void requestInvestDetail(String riskLevel) {
        Map<String, Object> params = new HashMap<>();
        params.put("riskLevel", riskLevel);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_ONKEY_INVEST_DETAIL, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // On failure, or when data is null, the callback does nothing and the view keeps
                // whatever it showed before.
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        // The data object is turned back into JSON text with toString and then
                        // parsed into the bean by fastjson.
                        MoneyManage_Bean_OnKeyInvestDetail beanOnKeyInvestDetail = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_OnKeyInvestDetail.class);
                        mView.setOnKeyinvestDetailsData(beanOnKeyInvestDetail);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * 余额不足-提示去充值
     */
    @Override
    public void showToRechargeDialog() {
        // Reuses the same builder as the description dialog, so both dialogs share one
        // Common_CustomDialogBuilder instance.
        if (common_customDialogBuilder == null)
            common_customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder
                .showDialog(R.layout.common_dialog_custom_layout);

        RelativeLayout layout1 = dialogBuilder
                .findViewById(R.id.lyTitle);
        TextView tvTitle = dialogBuilder
                .findViewById(R.id.tvTitle);
        ImageView imgBtnClose = dialogBuilder
                .findViewById(R.id.imgBtnClose);
        ImageView imgMsg = dialogBuilder.findViewById(
                R.id.imgMsg);
        TextView tvMsg = dialogBuilder.findViewById(
                R.id.tvMsg);
        TextView tvBtnConfirm = dialogBuilder
                .findViewById(R.id.tvBtnConfirm);
        TextView tvBtnCancel = dialogBuilder
                .findViewById(R.id.tvBtnCancel);
        View viewLineTop = dialogBuilder
                .findViewById(R.id.viewLineTop);
        View viewLineBottom = dialogBuilder
                .findViewById(R.id.viewLineBottom);

        // The title row text is hidden. The message carries its own heading on the line before the
        // newline, under the fail icon.
        tvTitle.setVisibility(View.GONE);
        imgBtnClose.setImageResource(R.drawable.drawable_svg_icon_cancle);
        imgMsg.setImageResource(R.drawable.icon_fail);
        // Both divider lines are hidden, so nothing separates the message from the buttons.
        viewLineTop.setVisibility(View.GONE);

        tvMsg.setText("提示\n余额不足请充值");
        tvMsg.setTextColor(Color.parseColor("#333333"));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x25));
        tvMsg.setLineSpacing(context.getResources().getDimension(R.dimen.x24), 1.0f);
        tvMsg.setPadding(
                (int) context.getResources().getDimension(R.dimen.x30),
                (int) context.getResources().getDimension(R.dimen.x40),
                (int) context.getResources().getDimension(R.dimen.x30),
                0);
        tvMsg.setGravity(Gravity.CENTER);

        viewLineBottom.setVisibility(View.GONE);

        // The cancel button is made visible explicitly. The description dialog never touches it
        // and shows only the confirm button.
        tvBtnCancel.setVisibility(View.VISIBLE);
        tvBtnCancel.setText("暂不需要");
        Drawable canceldrawableBg = ViewUtils.getGradientDrawable(3, 1, Color.parseColor("#83d4ff"), Color.parseColor("#83d4ff"));
        tvBtnCancel.setBackgroundDrawable(canceldrawableBg);
        tvBtnCancel.setPadding(0, (int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20));
        // The cast requires the button's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. Cancel gets a left margin of x44 and no right margin, and confirm
        // gets x44 on both sides. So the gap between the buttons is x44, and each outer edge is
        // also x44.
        LinearLayout.LayoutParams cancleLayoutParams = (LinearLayout.LayoutParams) tvBtnCancel.getLayoutParams();
        cancleLayoutParams.setMargins(
                (int) context.getResources().getDimension(R.dimen.x44),
                (int) context.getResources().getDimension(R.dimen.x50),
                0,
                (int) context.getResources().getDimension(R.dimen.x50)
        );
        // Setting the params again makes the view request a new layout with the changed margins.
        tvBtnCancel.setLayoutParams(cancleLayoutParams);
        tvBtnCancel.setTextColor(context.getResources().getColor(R.color.white));

        tvBtnConfirm.setText("去充值");
        Drawable confirmdrawableBg = ViewUtils.getGradientDrawable(3, 1, Color.parseColor("#12adff"), Color.parseColor("#12adff"));
        tvBtnConfirm.setBackgroundDrawable(confirmdrawableBg);
        tvBtnConfirm.setPadding(0, (int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20));
        LinearLayout.LayoutParams confirmLayoutParams = (LinearLayout.LayoutParams) tvBtnConfirm.getLayoutParams();
        confirmLayoutParams.setMargins(
                (int) context.getResources().getDimension(R.dimen.x44),
                (int) context.getResources().getDimension(R.dimen.x50),
                (int) context.getResources().getDimension(R.dimen.x44),
                (int) context.getResources().getDimension(R.dimen.x50)
        );
        tvBtnConfirm.setLayoutParams(confirmLayoutParams);
        tvBtnConfirm.setTextColor(context.getResources().getColor(R.color.white));

        // The close icon and "暂不需要" close the dialog; the confirm button routes to the
        // recharge screen.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        };
        imgBtnClose.setOnClickListener(dismissListener);
        tvBtnCancel.setOnClickListener(dismissListener);
        // The dialog is dismissed before routing, so it is not left open behind the recharge
        // screen.
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                new IntentUtil().intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity");
            }
        });
    }

    @Override
    public void requestInvestMulti(String type, String style, String time, String yearApr, String creditLevel,
                                   String riskLevel, String money, String number) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("style", style);
        params.put("time", time);
        params.put("yearApr", yearApr);
        params.put("creditLevel", creditLevel);
        params.put("riskLevel", riskLevel);
        params.put("money", money);
        params.put("number", number);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_ONKEY_INVEST_MULTI, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        // Both counts are read as strings and forwarded as they are, without
                        // parsing them into numbers.
                        MoneyManage_Bean_OnKeyInvestResult beanOnKeyInvestResult = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_OnKeyInvestResult.class);
                        String successCount = beanOnKeyInvestResult.getSuccessCount();
                        String failCount = beanOnKeyInvestResult.getFailCount();

                        // new Handler() binds to the looper of the thread running this callback,
                        // so the callback must run on a thread with a looper. The event is
                        // scheduled 300 ms out while the route call below runs at once, so it is
                        // posted after navigation to the finish screen has been started.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The event carries the TENDER constant and true. Any registered
                                // EventBus subscriber for that event type receives it.
                                EventBus.getDefault().post(new Common_JCBankStatus_EventBus(WebViewJCBAct.TENDER, true));
                            }
                        }, 300);

                        Bundle bundle = new Bundle();
                        bundle.putString("successCount", successCount);
                        bundle.putString("failCount", failCount);
                        // The finish screen receives the two counts under the keys successCount
                        // and failCount. Each value is null if the response did not include it.
                        new IntentUtil().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/oneClickBiddingFinishActivity", bundle);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestbankNoPwdSet() {
        // Takes no parameters, so an empty raw HashMap is sent.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_BANK_NO_PWD_SET, new HashMap(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        MoneyManage_Bean_RealNameLink beanRealNameLink = JSONObject.parseObject(request_bean.getData().toString(), MoneyManage_Bean_RealNameLink.class);
                        // A null or empty link ends the flow silently, and no screen opens.
                        if (beanRealNameLink.getLink() != null && !beanRealNameLink.getLink().equals("")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "一键投标");
                            bundle.putString("url", beanRealNameLink.getLink());

                            // Created on the first non-empty link and reused afterwards.
                            if (mCommonProjectUtilInterface == null) {
                                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
                            }
                            // The bundle gives the opened page the title 一键投标 and the returned
                            // link as url.
                            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
                        }
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
