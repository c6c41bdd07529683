/*
 * Shows the details of one creditor-rights transfer listing and lets the user move on to buying
 * shares of it. init puts a web-page fragment in the content frame and requests the listing by
 * tenderId. A successful response is parsed and written into the labels by setViewData; a failed
 * or empty request closes the screen. Each onResume recomputes nextButStatus from the stored user
 * state, and the bottom button uses that status either to open the purchase screen or to send the
 * user to login or trade-password setup. An EventBus refresh event, or any successful activity
 * result, reloads the data.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SetTradePwdActivity;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_Fragment_TenderDetailWebview;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_CreditDetail_CreditListRefreshEventBus;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseActivity;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_CreditorRights_Bean;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_CreditorRights_Beans;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Fragment.JinShangDai_4_TenderDetails_4_Fragment;
import com.rd.zdbao.jsdfour.R;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_BasicDialog;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_L;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_SharePer_UserInfo;
import com.utlis.lib.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 债权详情
 */

@Route({"JinShangDaiRoute://jsdFour/InvestmentCreditDetailActivity"})
public class JinShangDai_4_CreditorRightsDetails_Activity extends JinShangDai_4_Module_BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private TextView nameTxt;//项目名称
    private TextView creditPriceTxt;//转让总价值
    private TextView transferPriceTxt;//转让单价
    private TextView transferRatioTxt;//折让率
    private TextView residuePeriodsTxt;//剩余期数
    private TextView interestWayTxt;//计息方式
    private TextView transferDateTxt;//转出日期
    private TextView creditCopiesTxt;//转让总份数
    private TextView APRTxt;//年收益
    private TextView dueinInterestTxt;//待收本息
    private TextView residueCopiesTxt;//剩余份数
    private TextView modeOfRepaymentTxt;//还款方式
    private TextView nextRepaymentDateTxt;//下一还款日

    //立即抢购
    private TextView nextBut;

    // The listing's assignment record, filled by setViewData. It stays null until the first
    // successful load, which is why the purchase click, the debenture tab and onActivityResult all
    // check it.
    JinShangDai_4_CreditorRights_Bean bean;

    // Copied from the launch bundle and appended to every detail page URL.
    private String borrowType;

    //0 满足条件，1是未开启第三方，2是未设置交易密码,3未登陆,4实名审核中,5未实名或者资料被退回,需要更新图片
    private int nextButStatus = -1;
    // Set from shared preferences in upThirdPartyOpen: 1 when third-party setup is open, otherwise
    // 0.
    private int thirdPartyOpen; // 是否开启第三方账号 0:未开通，1：已开通


    // Defaults to "1" when the bundle lacks the key; it is sent as the "type" parameter of the
    // product page URL.
    private String isNomalTender;
    // Used both as the page parameter and as the id for requestData, so an empty value closes the
    // activity on load.
    String tenderId;


    @Override
    protected void initMyView() {
        nameTxt = findViewById(R.id.activityCreditorRightsDetails_name);
        creditPriceTxt = findViewById(R.id.activityCreditorRightsDetails_creditPrice);
        transferPriceTxt = findViewById(R.id.activityCreditorRightsDetails_transferPrice);
        transferRatioTxt =  findViewById(R.id.activityCreditorRightsDetails_transferRatio);
        residuePeriodsTxt = findViewById(R.id.activityCreditorRightsDetails_residuePeriods);
        interestWayTxt = findViewById(R.id.activityCreditorRightsDetails_interestWay);
        transferDateTxt = findViewById(R.id.activityCreditorRightsDetails_transferDate);
        creditCopiesTxt = findViewById(R.id.activityCreditorRightsDetails_creditCopies);
        APRTxt = findViewById(R.id.activityCreditorRightsDetails_APR);
        dueinInterestTxt = findViewById(R.id.activityCreditorRightsDetails_dueinInterest);
        residueCopiesTxt = findViewById(R.id.activityCreditorRightsDetails_residueCopies);
        modeOfRepaymentTxt = findViewById(R.id.activityCreditorRightsDetails_modeOfRepayment);
        nextRepaymentDateTxt = findViewById(R.id.activityCreditorRightsDetails_nextRepaymentDate);

        // Tapping the unit price opens an explanation of how the price is computed.
        transferPriceTxt.setOnClickListener(this);
        RadioButton productPresentation= findViewById(R.id.activityCreditorRightsDetails_productPresentation);
        // Both tabs share one listener, onCheckedChanged, which swaps the fragment shown in the
        // frame layout.
        productPresentation.setOnCheckedChangeListener(this);
        RadioButton debentureInformation= findViewById(R.id.activityCreditorRightsDetails_debentureInformation);
        debentureInformation.setOnCheckedChangeListener(this);

        findViewById(R.id.activityCreditorRightsDetails_bottom_calc).setOnClickListener(this);
        nextBut = findViewById(R.id.activityCreditorRightsDetails_bottom_nextBut);
        nextBut.setOnClickListener(this);



    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Keys missing from the bundle fall back to defaults, so the three fields are only null
        // when no bundle arrives at all.
        super.getBundleValues(mBundle);
        if (null != mBundle) {
            tenderId = mBundle.getString("tenderId", "");
            isNomalTender = mBundle.getString("isNomalTender", "1");
            borrowType = mBundle.getString("borrowType", "");
            JinShangDai_4_L.e("tenderId+债券标",tenderId);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_4_activity_creditorrights_details);
    }

    @Override
    protected void init() {
        // Kept in a field because onCheckedChanged starts its own transactions on the same
        // manager.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // init reads tenderId, isNomalTender and borrowType, so getBundleValues must have filled
        // them first; a null tenderId is concatenated as the text "null".
        String url = Common_WeiXinHttpPath.JSD_4_DETAILS_PRO + "&tenderId=" + tenderId + "&type=" + isNomalTender + "&borrowType=" + borrowType;
        // Kept in a field so that selecting the product tab again rebuilds the web fragment from
        // the same arguments.
        markProductBundle = new Bundle();
        markProductBundle.putString("url", url);
        markProductBundle.putString("tenderId", tenderId);
        markProductBundle.putString("type", isNomalTender);
        markProductBundle.putString("borrowType", borrowType);
        JsdChild_Fragment_TenderDetailWebview tenderDetailsFragment1 = JsdChild_Fragment_TenderDetailWebview.newInstance(markProductBundle);
        fragmentTransaction.replace(R.id.activityCreditorRightsDetails_frameLayout, tenderDetailsFragment1);
        fragmentTransaction.commit();

        // The detail request runs after the fragment commit; with a null or empty tenderId it
        // finishes the activity at once.
        requestData(tenderId);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        // The title starts empty and is replaced by the borrow name once setViewData runs.
        setActionbarBar("", com.rd.zdbao.child.R.color.white, com.rd.zdbao.child.R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the registration check prevents
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(JinShangDai_4_CreditorRightsDetails_Activity.this);
        }

        // Recomputed on every resume so the button reflects a login or trade-password change made
        // on another screen.
        upThirdPartyOpen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // A null result ends the screen; otherwise each label gets a grey caption with the value in
    // blue through Html.fromHtml.
    private void setViewData(JinShangDai_4_CreditorRights_Beans beans) {
        if (beans == null) {
            this.finish();
        } else {
            bean = beans.getAssignment();
            tvMainTitle.setText(bean.getBorrowName());
            // "#.00" with RoundingMode.DOWN truncates to two places instead of rounding: 12.349
            // shows as "12.34", and 0.5 shows as ".50" because "#" prints no leading zero.
            DecimalFormat df=new DecimalFormat("#.00");
            df.setRoundingMode(RoundingMode.DOWN);
            transferPriceTxt.setText(Html.fromHtml("转让单价：<font color=#12ADFF>" + df.format(bean.getPrice()) + "元/份</font>"));
            // The discount arrives as a fraction string. It is scaled to a percent and intValue
            // drops the fraction, so "0.025" shows as "2%", not "2.5%".
            String  CreditDis = new BigDecimal(bean.getCreditDis()).movePointRight(2).intValue()+"";
            transferRatioTxt.setText(Html.fromHtml("折让率：<font color=#12ADFF>" + CreditDis + "%</font>"));
            // Remaining periods are counted as end minus start plus one, shown over the end
            // period: start 3 and end 12 give "10/12". Integer.parseInt throws
            // NumberFormatException if either value is not a plain integer.
            residuePeriodsTxt.setText(Html.fromHtml("剩余期数：<font color=#12ADFF>" + ((Integer.parseInt(bean.getCreditEndPeriod()))- Integer.parseInt((bean.getCreditStartPeriod()))+1)+"/"+bean.getCreditEndPeriod() + "</font>"));
            interestWayTxt.setText(Html.fromHtml("计息方式：<font color=#12ADFF>" + bean.getInterestStyleStr() + "</font>"));
            transferDateTxt.setText(Html.fromHtml("转出日期：<font color=#12ADFF>" + bean.getSellTimeStr() + "</font>"));
            APRTxt.setText(Html.fromHtml("参考年回报率：<font color=#12ADFF>" + bean.getBorrowApr() + "%</font>"));
            dueinInterestTxt.setText(Html.fromHtml("待收本息：<font color=#12ADFF>" + bean.getCollectionTotal() + "元/份</font>"));
            residueCopiesTxt.setText(Html.fromHtml("剩余份数：<font color=#12ADFF>" + bean.getCaScales() + "份</font>"));
            modeOfRepaymentTxt.setText(Html.fromHtml("还款方式：<font color=#12ADFF>" + bean.getBorrowStyleStr() + "</font>"));
            creditPriceTxt.setText(Html.fromHtml("转让总价值：<font color=#12ADFF>" + bean.getCreditPrice() + "</font>"));
            creditCopiesTxt.setText(Html.fromHtml("转让总份数：<font color=#12ADFF>" + bean.getCreditCopies() + "</font>"));

            // "0" and empty both mean no next repayment and show "--"; any other value is cut to
            // its first ten characters, so it must be at least ten long.
            String nextRepaymentTime = beans.getCreditDetail().getNextRepaymentTime();
            if(!"0".equals(nextRepaymentTime)&&!TextUtils.isEmpty(nextRepaymentTime)) {
                nextRepaymentDateTxt.setText(Html.fromHtml("下一还款日：<font color=#12ADFF>" + nextRepaymentTime.substring(0,10) + "</font>"));
            }else{
                nextRepaymentTime = "--";
                nextRepaymentDateTxt.setText(Html.fromHtml("下一还款日：<font color=#12ADFF>" + nextRepaymentTime + "</font>"));
            }



        }
    }

    private void requestData(String id) {
        // A null or empty id finishes the activity without sending a request.
        if (null == id || id.equals("")) {
            this.finish();
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CREDIT_INDEX_DETAILS_4,
                    params, new Common_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                            if (isSucc) {
                                // The response's data object is parsed into the wrapper bean,
                                // which holds both the assignment and the credit detail that
                                // setViewData reads.
                                JinShangDai_4_CreditorRights_Beans crBean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_4_CreditorRights_Beans.class);
                                setViewData(crBean);
                            } else {
                                // On failure the server message is shown and the screen closes, so
                                // it is never left with empty labels.
                                ToastUtils.WarnImageToast(context, request_bean.getMsg().toString() + "");
                                finish();
                            }
                        }
                    }, true, Common_HttpRequestMethod.GET);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activityCreditorRightsDetails_bottom_calc) {

        } else if (v.getId() == R.id.activityCreditorRightsDetails_bottom_nextBut) {
            // Any status other than 0, including -1 before the first resume, goes to action()
            // instead of the purchase screen.
            if(nextButStatus!=0){
                action();
            }else if(bean!=null){
                // The purchase screen gets the assignment id, not tenderId, as a string extra
                // "creditorId"; if the data hasn't loaded yet, the tap does nothing.
                Intent intent = new Intent(this, JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity.class);
                intent.putExtra("creditorId",""+bean.getId());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.activityCreditorRightsDetails_transferPrice) {
            showTransferPriceDialog();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // Checking one radio button also unchecks the other, which fires this listener with false;
        // only the checked call builds a transaction.
        if (paramBoolean) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            String url;
            if (paramCompoundButton.getId() == R.id.activityCreditorRightsDetails_productPresentation) {
                if ("1".equals(isNomalTender)) {
                    url = Common_WeiXinHttpPath.JSD_4_DETAILS_PRO + "&id=" + tenderId + "&type=" + isNomalTender + "&borrowType=" + borrowType;
                } else {
                    url = Common_WeiXinHttpPath.JSD_4_DETAILS_PRO + "&id=" + tenderId + "&borrowType=" + borrowType;
                }
                // The fragment is rebuilt from markProductBundle, the arguments prepared in init.
                JsdChild_Fragment_TenderDetailWebview tenderDetailsFragment1 = JsdChild_Fragment_TenderDetailWebview.newInstance(markProductBundle);
                fragmentTransaction.replace(R.id.activityCreditorRightsDetails_frameLayout, tenderDetailsFragment1);
            } else if (paramCompoundButton.getId() == R.id.activityCreditorRightsDetails_debentureInformation && bean != null) {
                // The debenture fragment needs the assignment id, so before the detail loads this
                // branch is skipped and an empty transaction is committed.
                fragmentTransaction.replace(R.id.activityCreditorRightsDetails_frameLayout, JinShangDai_4_TenderDetails_4_Fragment.newInstance("" + bean.getId()));
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any request code counts; after a successful result the detail is reloaded with the
        // loaded assignment's id rather than tenderId.
        if(resultCode==RESULT_OK&&bean!=null){
            requestData(""+bean.getId());
        }
    }

    //立即加入 0满足条件，1是未开启第三方、2是未设置交易密码、3未登陆
    private void action() {
        // not logged in: no user info, so no user id
        String uid = mBusinessApplicationInterface.getUseInfoVo() != null ? mBusinessApplicationInterface.getUseInfoVo().getUserId() : null;
        // -1 means upThirdPartyOpen has not run yet, so the tap is ignored.
        if(nextButStatus!=-1){
            if(uid==null||uid.equals("")){
                // Launches the login route with request code 10011; status 3 always ends here,
                // because it is set only when there is no user info.
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
            }else{
                // Statuses 1, 4 and 5 all come from third-party setup not being open. Only
                // status 4 shows a toast.
                if(nextButStatus==1||nextButStatus==5||nextButStatus==4){
                    // Statuses 1 and 5 fall through here without any visible response.
                    if(nextButStatus==4){
                        ToastUtils.WarnImageToast(context, "实名信息认证审核中，请通过后再进行此操作");
                    }
                }else if(nextButStatus==2){
                    // Status 2 means setup is open but no trade password is stored.
                    Intent intent = new Intent(this,JsdChild_SetTradePwdActivity.class);
                    startActivity(intent);
                }

            }
        }

    }


    // Derives nextButStatus and the button label from the logged-in user and two stored flags. No
    // user info gives 3, "请登录". Setup not open gives 4 for "checkInfo", 5 for "uploadPictures",
    // and 1 otherwise, all labelled "请先实名认证". Setup open without a trade password gives 2, and
    // with one gives 0, "立即加入".
    private void upThirdPartyOpen() {
        thirdPartyOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen() ? 1 : 0;//是否开启了存管
        int payPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd() ? 1 : 0;
        if(mBusinessApplicationInterface.getUseInfoVo() != null){
            if(thirdPartyOpen!=1){
                String toOpen =  JinShangDai_4_SharePer_UserInfo.getInstance().getThirdPartyToOpen();
                // A null or empty stored step is treated like any unrecognised step and gives
                // status 1.
                if(toOpen!=null&&!toOpen.equals("")){
                    if(toOpen.equals("checkInfo")){
                        nextButStatus  = 4;
                    }else if(toOpen.equals("uploadPictures")){
                        nextButStatus  = 5;
                    }else{
                        nextButStatus = 1;
                    }
                    nextBut.setText("请先实名认证");
                }else{
                    nextButStatus = 1;
                    nextBut.setText("请先实名认证");
                }
            }else{
                if(payPwd!=1){
                    nextButStatus = 2;
                    nextBut.setText("设置交易密码");
                }else{
                    nextButStatus = 0;
                    nextBut.setText("立即加入");
                }
            }
        }else{
            nextButStatus = 3;
            nextBut.setText("请登录");
        }
    }

    private void showTransferPriceDialog() {
        // The dialog shows fixed text explaining the unit price: total value divided by total
        // shares, truncated to two decimals, to match the truncation in setViewData.
        JinShangDai_4_BasicDialog.Builder builder = new JinShangDai_4_BasicDialog.Builder(this);
        builder.setTitle("转让单价");
        TextView textView = new TextView(this);
        StringBuilder sb = new StringBuilder();
        sb.append("\n").append("转让单价=转让总价值/总份数").
                append("\n").append("展示时截取两位小数展示;").
                append("\n").append("实际购买价格=(转让总价值/总份数)* 购买份数").
                append("\n").append("以上实际计算值截取两位为准");
        textView.setText(sb.toString());
        textView.setLineSpacing(3, 1.5f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#333333"));
        builder.setContentView(textView);
        // The cancel button only dismisses; touching outside is disabled below, so this button is
        // the only way to close the dialog.
        builder.setCancelButton("", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        JinShangDai_4_BasicDialog mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    // Delivered on the main thread because requestData ends up updating views; the subscription
    // lasts from the first onResume until onDestroy, so events also arrive while the screen is
    // paused.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshOnEvent(Common_CreditDetail_CreditListRefreshEventBus eventBus) {
        // Only events whose receive flag is true trigger a reload, and that reload uses tenderId.
        if (eventBus.isReceive()) {
            requestData(tenderId);
        }
    }
    // Assigned in init; onCheckedChanged depends on it being set before either tab changes.
    FragmentManager fragmentManager;
    // Holds the url, tenderId, type and borrowType arguments for the product web fragment.
    Bundle markProductBundle;
    Bundle markRiskBundle;
}
