/*
 * Shows the detail of one creditor right that can be put up for transfer, lets the user pick a
 * transfer coefficient, and submits the sale. getBundleValues stores the credit id, and init
 * starts two GET requests: one for the coefficient options and one for the detail. A successful
 * detail response goes to setDetailData, which fills the labels and binds the submit button and
 * the coefficient picker to that bean. The fields selectCreditDis and creditDistList are shared by
 * the picker, the price labels and the sell request. A successful sale posts a list-refresh event
 * on EventBus and closes the screen.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_CreditTransferListRefreshEventBus;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdfour.Adapter.JinShangDai_4_DialogCreditDisAdapter;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseActivity;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_CreditKeChuDetail_Bean;
import com.rd.zdbao.jsdfour.R;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_BasicDialog;
import com.utlis.lib.BigDecimalUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 债权转让详情（金上贷四期）
 */
@Route(value = {
        "JinShangDaiRoute://jsdFour/CreditRightsKeChuDetailActivity",
},interceptors = {"JinShangDaiRoute://userInfo"})
public class JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity extends JinShangDai_4_Module_BaseActivity {
    // Text views bound in initMyView. The price, total, fee and income labels are written only by
    // setDetailData and the picker's confirm handler.
    private TextView credit_info_kezhuanchu_xishu_biaoming, credit_info_kezhuanchu_jiazhi, credit_info_kezhuanchu_benjin, credit_info_kezhuanchu_nianlilv, credit_info_kezhuanchu_fenshu,
            credit_info_kezhuanchu_xishu, credit_info_kezhuanchu_jiage, credit_info_kezhuanchu_zongjiage, credit_info_kezhuanchu_feiyong, credit_info_kezhuanchu_shourujine,
            credit_info_kezhuanchu_xieyi, credit_info_zhuanrang_but;
    private CheckBox credit_info_kezhuanchu_xieyi_check;
    private RelativeLayout credit_info_kezhuanchu_xishu_lay;
    private LinearLayout credit_info_kezhuanchu_xishu_biaoming_lay;
    // Coefficient options as strings, filled by requestDisList. Each entry is turned into a double
    // with Double.valueOf when it is tapped in the picker.
    private List<String> creditDistList;
    // Currently chosen coefficient, starting at 1.0, which the label shows as 100%. It lives on
    // the activity, so a detail reload keeps the last confirmed choice.
    private double selectCreditDis = 1.00000;
    // Credit id kept as text because it is sent as the "id" request parameter.
    private String creditId;


    @Override
    protected void initMyView() {
        credit_info_kezhuanchu_xishu_biaoming = (TextView) findViewById(R.id.credit_info_kezhuanchu_xishu_biaoming);
        credit_info_kezhuanchu_jiazhi = (TextView) findViewById(R.id.credit_info_kezhuanchu_jiazhi);
        credit_info_kezhuanchu_benjin = (TextView) findViewById(R.id.credit_info_kezhuanchu_benjin);
        credit_info_kezhuanchu_nianlilv = (TextView) findViewById(R.id.credit_info_kezhuanchu_nianlilv);
        credit_info_kezhuanchu_fenshu = (TextView) findViewById(R.id.credit_info_kezhuanchu_fenshu);
        credit_info_kezhuanchu_xishu_lay = (RelativeLayout) findViewById(R.id.credit_info_kezhuanchu_xishu_lay);
        credit_info_kezhuanchu_xishu = (TextView) findViewById(R.id.credit_info_kezhuanchu_xishu);
        credit_info_kezhuanchu_jiage = (TextView) findViewById(R.id.credit_info_kezhuanchu_jiage);
        credit_info_kezhuanchu_zongjiage = (TextView) findViewById(R.id.credit_info_kezhuanchu_zongjiage);
        credit_info_kezhuanchu_feiyong = (TextView) findViewById(R.id.credit_info_kezhuanchu_feiyong);
        credit_info_kezhuanchu_shourujine = (TextView) findViewById(R.id.credit_info_kezhuanchu_shourujine);
        credit_info_kezhuanchu_xieyi_check = (CheckBox) findViewById(R.id.credit_info_kezhuanchu_xieyi_check);
        credit_info_kezhuanchu_xieyi = (TextView) findViewById(R.id.credit_info_kezhuanchu_xieyi);
        // Opens the transfer agreement page, which is the one the checkbox asks the user to accept
        // before selling.
        credit_info_kezhuanchu_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开债权转让协议
                Bundle bundle = new Bundle();
                bundle.putString("barname", "债权转让协议");
                bundle.putString("url", Common_WeiXinHttpPath.JSD_4_PROTOCOL);
                // Routes to the shared web view screen, passing the bar title and the agreement
                // URL in the bundle.
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);

            }
        });
        credit_info_zhuanrang_but = (TextView) findViewById(R.id.credit_info_zhuanrang_but);
        credit_info_kezhuanchu_xishu_biaoming_lay = (LinearLayout) findViewById(R.id.credit_info_kezhuanchu_xishu_biaoming_lay);

    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_4_activity_kezhuanchu_zhaiquan_lay);
    }

    @Override
    protected void init() {
        // Both requests start at once and can finish in either order. Only the picker dialog reads
        // the coefficient list; setDetailData does not.
        requestDisList();
        requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        // The title starts empty; setDetailData later fills it with the transfer ID.
        setActionbarBar("",
                com.rd.zdbao.child.R.color.white,
                com.rd.zdbao.child.R.color.app_text_normal_color,
                true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so creditId becomes "0" rather than
            // staying null.
            creditId = String.valueOf(mBundle.getInt("creditId"));
        }

    }

    private void initView() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10010, RESULT_OK reloads the detail and RESULT_CANCELED closes the
        // screen. Any other result is ignored.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            requestCreditDetail(creditId);
        } else if (requestCode == 10010 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * 请求债权详情
     */
    private void requestCreditDetail(String id) {
        // The request is sent only when the stored user ID is non-empty. Otherwise the screen
        // keeps its empty layout.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.MAY_OUT_CREDIT_4, params,
                    new Common_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                            if (isSucc) {
                                // The response data is re-serialized to a string and parsed into
                                // the detail bean with fastjson.
                                JinShangDai_4_CreditKeChuDetail_Bean keChuDetailBean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_4_CreditKeChuDetail_Bean.class);
                                setDetailData(keChuDetailBean);
                            } else {
                                System.out.println("请求失败" + request_bean.getMsg().toString());
                                // Passing null makes setDetailData return at once, so the labels
                                // keep whatever they showed before.
                                setDetailData(null);

                            }
                        }
                    }, true, Common_HttpRequestMethod.GET);
        }

    }

    private void setDetailData(final JinShangDai_4_CreditKeChuDetail_Bean keChuDetailBean) {
        System.out.println("keChuDetailBean==" + keChuDetailBean);
        if (keChuDetailBean == null || "".equals(keChuDetailBean)) {
            return;
        }
        // Type 1 titles the screen with the tender id and the TID prefix; type 2 uses the bought
        // credit id and the CID prefix. Any other type leaves the title unchanged.
        if (keChuDetailBean.getDetail().getType() == 1) {
            tvMainTitle.setText("转让ID TID" + keChuDetailBean.getDetail().getTenderId());

        } else if (keChuDetailBean.getDetail().getType() == 2) {
            tvMainTitle.setText("转让ID CID" + keChuDetailBean.getDetail().getBuyCreditId());

        }


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The pattern has no decimals and rounds DOWN. A coefficient of 0.985 becomes 98.5 after
        // movePointRight(2) and is shown as "98%".
        final DecimalFormat df2 = new DecimalFormat("######0");//转化为百分比
        df2.setRoundingMode(RoundingMode.DOWN);
        credit_info_kezhuanchu_xishu_biaoming.setText(keChuDetailBean.getBorrow().getName());//标的名称
        credit_info_kezhuanchu_jiazhi.setText("" + BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getCreditValue()));//购买价值
        credit_info_kezhuanchu_benjin.setText("" + BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getCipalInterest()));//购买本息
        credit_info_kezhuanchu_nianlilv.setText("" + BigDecimalUtils.intercept2Decimal(keChuDetailBean.getDetail().getApr()));//年利率
        credit_info_kezhuanchu_fenshu.setText("" + keChuDetailBean.getDetail().getCreditCopies());//份数
        // The listener is rebound on each call, so after a reload it uses the newest bean.
        credit_info_zhuanrang_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sale is sent only with the agreement checkbox ticked; otherwise a toast asks
                // for it.
                if (credit_info_kezhuanchu_xieyi_check.isChecked()) {
                    String tenderId = keChuDetailBean.getDetail().getId();
                    // Sends the detail id and the coefficient as text. With the default 1.0, the
                    // "fee" parameter is "1.0".
                    requestCreditSell(tenderId, selectCreditDis + "");
                } else {
                    Toast.makeText(JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.this, "请勾选债权转让协议", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // With the default 1.0, BigDecimal.valueOf gives 1.0, movePointRight(2) gives 100.0, and
        // the label reads "100%".
        credit_info_kezhuanchu_xishu.setText(df2.format(BigDecimal.valueOf(selectCreditDis).movePointRight(2)) + "%");//系数
        credit_info_kezhuanchu_xishu_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.this);
                // The dialog view is inflated anew on each tap, so each picker starts from a fresh
                // list and adapter.
                View view = inflater.inflate(R.layout.jinshangdai_4_dialog_credit_dis, null);
                ListView dialog_credit_dis_list = (ListView) view.findViewById(R.id.dialog_credit_dis_list);
                dialog_credit_dis_list.setItemsCanFocus(true);
                JinShangDai_4_BasicDialog.Builder builder = new JinShangDai_4_BasicDialog.Builder(JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.this);
                builder.setTitle("转让系数");
                builder.setCancelButton("", true, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setContentView(view);
                // The adapter lists the options that requestDisList stored.
                final JinShangDai_4_DialogCreditDisAdapter adapter = new JinShangDai_4_DialogCreditDisAdapter(JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.this, creditDistList);
                // A one-element array lets the anonymous item listener write the pending value,
                // because captured locals must be effectively final. It starts at the current
                // coefficient, so confirming without a tap changes nothing.
                final double[] pendingDis = {selectCreditDis};
                dialog_credit_dis_list.setAdapter(adapter);
                dialog_credit_dis_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // The choice is held as soon as an item is tapped. It is written to
                        // selectCreditDis and the labels refresh only when 确认 is pressed.
                        pendingDis[0] = Double.valueOf(creditDistList.get(arg2));
                        // Marks the tapped row in the adapter.
                        adapter.setSelectedPosition(arg2);
                        // Invalidating the data set makes the list redraw, so the highlight moves
                        // to the tapped row.
                        adapter.notifyDataSetInvalidated();

                    }
                });
                builder.setConfirmButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pending choice is committed here. The lines below repeat the first
                        // display in setDetailData, using the new coefficient.
                        selectCreditDis = pendingDis[0];
                        credit_info_kezhuanchu_xishu.setText(df2.format(BigDecimal.valueOf(selectCreditDis).movePointRight(2)) + "%");//系数
                        // Per-share price is the coefficient times the credit value: 0.98 × 100
                        // gives 98 before formatting.
                        double zhuanrangJiage = selectCreditDis * keChuDetailBean.getDetail().getCreditValue();
                        credit_info_kezhuanchu_jiage.setText(BigDecimalUtils.intercept2Decimal(zhuanrangJiage) + "元/份");
                        // Total value and fee come from the bean unchanged, whatever coefficient
                        // is chosen.
                        double transAllValue = keChuDetailBean.getDetail().getTransAllValue();
                        credit_info_kezhuanchu_zongjiage.setText(BigDecimalUtils.intercept2Decimal(transAllValue) + "元");

                        double fee = keChuDetailBean.getDetail().getFee();
                        credit_info_kezhuanchu_feiyong.setText(BigDecimalUtils.intercept2Decimal(fee) + "元");

                        // Income is the total scaled by the coefficient minus the fee: 2000 × 0.98
                        // = 1960, minus a fee of 10 gives 1950.
                        double creditAllPrice = transAllValue * selectCreditDis;
                        double yujiShouru = BigDecimalUtils.sub(creditAllPrice, fee);
                        credit_info_kezhuanchu_shourujine.setText(BigDecimalUtils.intercept2Decimal(yujiShouru) + "元");


                        // The dialog is closed only after all labels are updated.
                        dialog.dismiss();
                    }
                });
                // Only the confirm button commits a choice. The cancel button just dismisses, so
                // any pending tap is dropped.
                builder.create().show();

            }
        });
        // First display of the price, using whatever selectCreditDis holds when the detail
        // arrives.
        double zhuanrangJiage = selectCreditDis * keChuDetailBean.getDetail().getCreditValue();
        credit_info_kezhuanchu_jiage.setText(BigDecimalUtils.intercept2Decimal(zhuanrangJiage) + "元/份");//出让价格
        double transAllValue = keChuDetailBean.getDetail().getTransAllValue();
        credit_info_kezhuanchu_zongjiage.setText(BigDecimalUtils.intercept2Decimal(transAllValue) + "元");//转让总价格

        // The fee is shown as sent by the server and is not recomputed on the client.
        double fee = keChuDetailBean.getDetail().getFee();
        credit_info_kezhuanchu_feiyong.setText(BigDecimalUtils.intercept2Decimal(fee) + "元");

        // As in the confirm handler, this income is scaled by the coefficient. For example,
        // 1000 × 1.0 − 5 gives 995.00元.
        double yujiShouru = BigDecimalUtils.sub(transAllValue * selectCreditDis, fee);
        credit_info_kezhuanchu_shourujine.setText(BigDecimalUtils.intercept2Decimal(yujiShouru) + "元");//预计收入



    }

    /**
     * 请求转让系数列表
     */
    private void requestDisList() {
        // The coefficient list request takes no parameters.
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CREDIT_DIS, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // On failure the list is left as it was, and the failure is only
                            // logged.
                            creditDistList = JSONArray.parseArray(request_bean.getData().toString(), String.class);
                        } else {
                            System.out.println("请求失败" + request_bean.getMsg().toString());

                        }
                    }
                }, true, Common_HttpRequestMethod.GET);

    }

    /**
     * 请求转让债权
     */
    private void requestCreditSell(String id, String fee) {
        // As with the detail request, the sale is sent only for a user with a non-empty ID.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("fee", fee);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.SELL_4, params,
                    new Common_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                            if (isSucc) {
                                // Posting true asks subscribed credit-transfer list screens to
                                // reload. The server message is then shown in a toast, and the
                                // screen closes.
                                EventBus.getDefault().post(new JsdChild_Bean_CreditTransferListRefreshEventBus(true));
                                Toast.makeText(JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.this, request_bean.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // On failure the error is only logged, and the screen stays open
                                // so the user can try again.
                                System.out.println("请求失败" + request_bean.getMsg().toString());

                            }
                        }
                    }, true, Common_HttpRequestMethod.GET);
        }

    }

}
