/*
 * Shows the purchase screen for shares of one transferred creditor right and places the purchase.
 * The creditor id comes from the launch bundle. Each change of share count (buttons, checkbox, or
 * typing followed by hiding the keyboard) calls requestData, and setViewData stores the response
 * in bean and refreshes the labels. onResume sets nextButStatus from stored user info. The next
 * button then leads to login, a verification notice, trade-password setup, or, when the status is
 * 0, a password dialog whose confirm calls pey. A successful purchase posts a list-refresh event
 * and routes to the transfer screen.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SetTradePwdActivity;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_CreditDetail_CreditListRefreshEventBus;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseActivity;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_CreditBuy_Bean;
import com.rd.zdbao.jsdfour.R;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_BasicDialog;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_CommonUtils;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_L;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_Public;
import com.utlis.lib.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 债权详情 抢购
 */

@Route(value = {"JinShangDaiRoute://jsdFour/InvestmentTenderBuyActivity"}, interceptors = {"JinShangDaiRoute://userInfo"})
public class JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity extends JinShangDai_4_Module_BaseActivity {
    
    TextView priceTxt;//转让单价
    TextView residueTxt;//剩余量
    TextView maximumTxt;//最大可购买
    // Builder for the most recent trade-password dialog; showPWDialog replaces it on each call.
    JinShangDai_4_BasicDialog.Builder builder;
    TextView maturityYieldTxt;//到期回报
    EditText edit;
    CheckBox checkBox;//全投
    Button nextBut;//加入
    // Last successful purchase-info response. It is null until the first requestData succeeds, and
    // most handlers do nothing while it is null.
    private JinShangDai_4_CreditBuy_Bean bean;
    // Share count parsed and adjusted inside onClick; no other method reads it.
    private int creditorCut = 1;
    private View activityRootView;
    // Visible frame height from the previous layout pass. It starts at 0, so the first pass after
    // registration is always processed.
    private int usableHeightPrevious;
    private String creditorId;
    // Stays -1 until upThirdPartyOpen runs. The sold-out branch there leaves it unchanged, and
    // action also treats 4 and 5 as review pending.
    private int nextButStatus = -1;//-1 未请求;0 加入;1 实名;2 设置交易密码;3 登录
    // Keeps the layout listener from being added again, since setViewData runs after every
    // successful response.
    private boolean keyboardListening;
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            creditorId = mBundle.getString("creditorId");
            if (creditorId == null || creditorId.equals("")) {
                finish();
            }
        }
    }
    
    @Override
    protected void initMyView() {
        activityRootView=findViewById(R.id.layout);
        priceTxt = (TextView) findViewById(R.id.activityCreditorrightsDetailsRtp_price);
        residueTxt = (TextView) findViewById(R.id.activityCreditorrightsDetailsRtp_residue);
        maximumTxt = (TextView) findViewById(R.id.activityCreditorrightsDetailsRtp_maximum);

        // The reduce and add buttons share the activity's onClick.
        findViewById(R.id.activityCreditorrightsDetailsRtp_editReduce).setOnClickListener(this);
        edit = (EditText)findViewById(R.id.activityCreditorrightsDetailsRtp_edit);
        edit.addTextChangedListener(new MyTextWatcher());
        findViewById(R.id.activityCreditorrightsDetailsRtp_editAdd).setOnClickListener(this);
        
         maturityYieldTxt =(TextView)findViewById(R.id.activityCreditorrightsDetailsRtp_maturityYield);
        checkBox =(CheckBox)findViewById(R.id.activityCreditorrightsDetailsRtp_checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignored until data has loaded. Checked fills in the maximum purchasable count
                // and unchecked resets to 1. Neither branch requests new data itself.
                if (bean != null) {
                    if (isChecked) {
                        edit.setText("" + bean.getMaxCanBuyCops());
                    } else {
                        edit.setText("1");
                    }
                }
            }
        });
        nextBut =(Button) findViewById(R.id.activityCreditorrightsDetailsRtp_nextBut);
        nextBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // Text that is non-numeric or too large for a long becomes Long.MAX_VALUE so
                    // the clamp below catches it. For example, "abc" with a maximum of 20 shows
                    // the toast and sets the text to 20.
                    long inputCops;
                    try {
                        inputCops = Long.parseLong(edit.getText().toString());
                    } catch (NumberFormatException e) {
                        inputCops = Long.MAX_VALUE;
                    }
                    // Because the test is >=, entering exactly the maximum also shows the warning
                    // toast.
                    if (inputCops >= bean.getMaxCanBuyCops()) {
                        ToastUtils.WarnImageToast(context, "最大可购买" + bean.getMaxCanBuyCops() + "份");
                        edit.setText("" + bean.getMaxCanBuyCops());
                    }
                    // Debounces rapid taps so one intent cannot open two dialogs or start two
                    // navigations.
                    if (!JinShangDai_4_CommonUtils.isFastDoubleClick()) {
                        // Every status other than 0 (not logged in, not verified, no trade
                        // password, or not yet computed) is handled by action instead of buying.
                        if (nextButStatus != 0) {
                            action();
                        } else {
                            try {
                                // Reads the text again so the count reflects any clamp applied
                                // just above; zero or negative counts do nothing.
                                int cnt = Integer.valueOf(edit.getText().toString());
                                if (cnt > 0) {
                                    // Multiplies the unit price by the count as BigDecimal,
                                    // starting from the double's string form, then truncates to
                                    // two decimals by cutting the string. Example: 100.125 × 3
                                    // gives "300.375", which becomes "300.37".
                                    String price = new BigDecimal(String.valueOf(bean.getPrice())).multiply(BigDecimal.valueOf(cnt)).toPlainString();
                                    JinShangDai_4_L.e("price:", price);
                                    if (price.contains(".")) {
                                        String[] priceStr = price.split("\\.");
                                        if (priceStr[1].length() > 2) {
                                            price = priceStr[0] + "." + priceStr[1].substring(0, 2);
                                        }
                                    }
                                    showPWDialog(edit.getText().toString(), price);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }
    
    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_4_activity_creditorrights_details_rtp);
    }
    
    @Override
    protected void init() {
        // The first request always asks for a single share.
        requestData(creditorId, 1);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the button reflects logins, verification or password setup
        // done in other screens.
        upThirdPartyOpen();
    }
    private int thirdPartyOpen;
    @Override
    protected void setListeners() {
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资金额", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("充值");
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setTextColor(super.getResources().getColor(R.color.app_text_normal_color));
        // Recharge needs a logged-in user; otherwise the button routes to the login screen.
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                if(mBusinessApplicationInterface.getUseInfoVo() != null){
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdFour/RechargeActivity");
                }else{
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
                }
            }
        });
    }

    @Override
    protected void getData() {

    }

    /**
     * 接收返回值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful result for request 10022, reloads using the current count. Empty or
        // non-numeric text falls back to 1 and is written back into the field.
        if (requestCode == 10022) {
            if (resultCode == this.RESULT_OK) {
                if (edit != null && !edit.getText().toString().equals("")) {
                    try {
                        requestData(creditorId, Integer.valueOf(edit.getText().toString()));
                    } catch (NumberFormatException e) {
                        edit.setText("1");
                        requestData(creditorId, 1);
                    }
                } else if (edit != null) {
                    edit.setText("1");
                    requestData(creditorId, 1);
                }
            }
        }
    }
    
    /**
     * 给view展示数据
     *
     * @param bean
     */
    private void setViewData(JinShangDai_4_CreditBuy_Bean bean) {
        // A null parse result closes the screen rather than showing stale or empty fields.
        if (bean == null) {
            finish();
        } else {
            this.bean = bean;
            // Rounds down, so a unit price of 12.349 shows as 12.34, matching the truncation used
            // for the dialog total.
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            priceTxt.setText("转让单价：" + df.format(bean.getPrice()) + "元");
            // Remaining is total minus sold, e.g. 100 copies with 40 sold shows "60/100".
            residueTxt.setText("剩余份数：" + (bean.getCreditCopies() - bean.getSellCopies()) + "/" + bean.getCreditCopies());
            maximumTxt.setText("最大可购买" + bean.getMaxCanBuyCops() + "份");
            maturityYieldTxt.setText( Html.fromHtml("到期回报：<font color=#12ADFF>"+bean.getHaveInsterest()+"元</font>"));
            checkBox.setText("可用余额全投("+bean.getUsableAccount()+"元)");
            // Sold out means every copy is sold and nothing more can be bought. Removing the click
            // listener leaves the button inert for the rest of this screen's life, even if later
            // data changes.
            if (bean.getCreditCopies() == bean.getSellCopies() && bean.getMaxCanBuyCops() == 0) {
                nextBut.setText("已售罄");
                nextBut.setBackgroundResource(R.drawable.jinshangdai_4_shape_circle_back_gray);
                nextBut.setOnClickListener(null);
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            }
            // Registered only after bean is set, which the keyboard listener relies on when it
            // reads bean.
            listeningSoftKeyboard();
        }
    }
    
    /**
     * 请求数据
     *
     * @param id
     * @param cops 要加入的量
     */
    private void requestData(String id, int cops) {
        // The count is sent as a string in a GET request. On success the parsed data goes through
        // setViewData; on failure the server message is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cops", "" + cops);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CREDIT_BUY_JSON_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JinShangDai_4_CreditBuy_Bean creditBean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_4_CreditBuy_Bean.class);
                    setViewData(creditBean);

                } else {
                    ToastUtils.WarnImageToast(context, "" + request_bean.getMsg().toString());
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }
    
    // Sends the count and the trade password as an uppercase MD5 hex digest.
    private void pey(String cops, String pw) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", creditorId);
        params.put("cops", "" + cops);
        params.put("paypwd", MD5.getMessageDigest(pw.getBytes()).toUpperCase());

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CREDIT_BUY_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Set on any successful response, whatever its code.
                    JinShangDai_4_Public.isUpdataUserInfo = true;
                    // Code "1" is a completed purchase. Code "99" reloads the screen with one
                    // share. Other codes do nothing further.
                    if (request_bean.getCode().equals("1")) {
                        ToastUtils.WarnImageToast(context, "购买成功" );
                        Bundle bundle = new Bundle();
                        bundle.putInt("systemLevel",4);
                        getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://jsdChild/CreditRightsTransferActivity",bundle);
                        // Tells screens listening for credit list refresh that the available
                        // copies have changed.
                        EventBus.getDefault().post(new Common_CreditDetail_CreditListRefreshEventBus(true));
                        finish();
                    } else if (request_bean.getCode().equals("99")) {
                        refreshUiData();
                    }
                } else {
                    ToastUtils.WarnImageToast(context, "" + request_bean.getMsg().toString());
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }
    
    /**
     * 刷新数据
     */
    protected void refreshUiData() {
        requestData(creditorId, 1);
    }

    // Parses the current text; invalid text becomes the maximum when data is loaded, else 1.
    // Reduce stops at 1 and add stops at the maximum. Example: text "5" with a maximum of 5 and
    // add shows "已达上限" and keeps 5. Any change is written back and re-requested.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        try {
            creditorCut = Integer.valueOf(edit.getText().toString());
        } catch (NumberFormatException e) {
            creditorCut = bean != null ? bean.getMaxCanBuyCops() : 1;
        }
        if (v.getId() == R.id.activityCreditorrightsDetailsRtp_editReduce) {
            if (creditorCut == 1) {
                return;
            }
            creditorCut--;
        } else if (v.getId() == R.id.activityCreditorrightsDetailsRtp_editAdd) {
            if (bean == null) {//如果未获取到数据，不能进行加减操作
                return;
            }
            if (creditorCut >= bean.getMaxCanBuyCops()) {
                ToastUtils.WarnImageToast(context, "已达上限");
                return;
            }
            creditorCut++;
        }
        edit.setText("" + creditorCut);
        requestData(creditorId, creditorCut);
    }


    // Builds the trade-password dialog showing the truncated total. The sign field's layout is
    // hidden.
    private void showPWDialog(final String cops, final  String money) {

        View view = LayoutInflater.from(this).inflate(R.layout.jinshangdai_4_dialog_pw_pay, null);
        view.findViewById(R.id.DialogPayPW_signLayout).setVisibility(View.GONE);
        TextView moneyText = (TextView) view.findViewById(R.id.DialogPayPW_money);
        moneyText.setText(money+"元");
        final EditText payPw = (EditText) view.findViewById(R.id.DialogPayPW_peyPw);
        final EditText signPw = (EditText) view.findViewById(R.id.DialogPayPW_sign);

        view.findViewById(R.id.DialogPayPW_forgetThePW).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password recovery opens only when the stored user has a non-empty mobile number,
                // which is passed along.
                if(mBusinessApplicationInterface.getUseInfoVo().getMobilePhone() != null && !mBusinessApplicationInterface.getUseInfoVo().getMobilePhone().equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("systemLevel", 4);
                    bundle.putString("mobile",mBusinessApplicationInterface.getUseInfoVo().getMobilePhone());
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FindTradePwdActivity",bundle);
                }
            }
        });
        builder = new JinShangDai_4_BasicDialog.Builder(this).setTitle("请输入交易密码").setContentView(view);
        builder.setCancelButton("", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A blank or whitespace-only password shows a toast without calling dismiss.
                // Otherwise the dialog is dismissed and the entered, untrimmed password goes to
                // pey.
                String payPwd = payPw.getText().toString();
                signPw.getText().toString();
                if(payPwd.trim().equals("")){
                    ToastUtils.WarnImageToast(context, "请输入交易密码");
                }else{
                    dialog.dismiss();
                    pey(cops,payPwd);
                }
            }
        });
        builder.create().show();
    }


    /**
     * 下一步按钮
     */
    private void action() {

        // Status -1 does nothing. Without a user id, login opens with request code 10011. Statuses
        // 1, 4 and 5 show the review notice, and status 2 opens trade-password setup. Status 3
        // with a user id present falls through doing nothing.
        final String uid = mBusinessApplicationInterface.getUseInfoVo() != null ? mBusinessApplicationInterface.getUseInfoVo().getUserId() : null;
        if (nextButStatus != -1) {
            if (uid == null || uid.equals("")) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
                return;
            } else if (nextButStatus == 1 || nextButStatus == 5 || nextButStatus == 4) {
                ToastUtils.WarnImageToast(context, "实名信息认证审核中，请通过后再进行此操作");
                return;
            } else if (nextButStatus == 2) {
                Intent intent = new Intent(this,JsdChild_SetTradePwdActivity.class);
                startActivity(intent);
                return;
            }
        }
    }

    /**
     * 用户信息中是否已经含有开通第三方的信息
     */
    private void upThirdPartyOpen() {
        // Checks run in order: no user info gives status 3. Then third party not open gives 1, no
        // pay password gives 2, sold out disables the button, and otherwise the status is 0. On
        // the first resume bean is usually still null because the request is asynchronous, so the
        // sold-out case is then handled by setViewData.
        thirdPartyOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen() ? 1 : 0;
        int payPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd() ? 1 : 0;

        if(mBusinessApplicationInterface.getUseInfoVo() != null){
            if (thirdPartyOpen != 1) {
                nextButStatus = 1;//实名
                nextBut.setText("请先实名认证");
            } else if(payPwd != 1){
                nextButStatus = 2;//设置
                nextBut.setText("设置交易密码");
            } else if (bean != null && bean.getCreditCopies() == bean.getSellCopies() && bean.getMaxCanBuyCops() == 0) {
                nextBut.setText("已售罄");
                nextBut.setBackgroundResource(R.drawable.jinshangdai_4_shape_circle_back_gray);
                nextBut.setOnClickListener(null);
                ToastUtils.WarnImageToast(context, "很遗憾，该产品已售罄！");
            } else {
                nextButStatus = 0;
                nextBut.setText("立即加入");
            }
        }else {
            nextButStatus = 3;//登录
            nextBut.setText("请登录");
        }
    }
    
    public void listeningSoftKeyboard() {
        // Returns early on repeat calls, so only one global layout listener is ever attached.
        if (keyboardListening) {
            return;
        }
        keyboardListening = true;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(visibleFrame);
                // Compares the visible window height with the root view height. A difference of at
                // most a quarter is taken as keyboard hidden. Example: root 1920 and visible 1800
                // gives 120 ≤ 480, so hidden; visible 1100 gives 820, so shown and nothing is
                // corrected.
                int usableHeightNow = visibleFrame.bottom - visibleFrame.top;
                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = activityRootView.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    //输入法收起时校正份数
                    if (heightDifference <= usableHeightSansKeyboard / 4) {
                        // When the keyboard closes, typed text is corrected and requested. Empty
                        // becomes 1, and other values are clamped to between 1 and the maximum.
                        // For example, 0 becomes 1, and 999 with a maximum of 20 becomes 20.
                        if (edit.getText().toString().equals("")) {
                            edit.setText("1");
                            requestData(creditorId, 1);
                        } else {
                            int temp;
                            try {
                                temp = Integer.valueOf(edit.getText().toString());
                            } catch (NumberFormatException e) {
                                // bean is non-null here because the listener is only added from
                                // setViewData after bean is assigned.
                                temp = bean.getMaxCanBuyCops();
                            }
                            if (temp <= 1) {
                                temp = 1;
                            } else if (temp >= bean.getMaxCanBuyCops()) {
                                temp = bean.getMaxCanBuyCops();
                            }
                            edit.setText("" + temp);
                            requestData(creditorId, temp);
                        }

                        // Moves focus to the root so the edit field loses focus once the keyboard
                        // is gone.
                        activityRootView.setFocusable(true);
                        activityRootView.setFocusableInTouchMode(true);
                        activityRootView.requestFocus();
                        activityRootView.requestFocusFromTouch();
                    }
                    // Stored so later layout passes at the same height are skipped and do not send
                    // repeat requests.
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }
    
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field is reset to "1" and selected, so the next typed digit replaces it.
            // The nested setText re-enters this method with non-empty text, which ends the
            // recursion.
            if (edit.getText().toString().equals("")) {
                edit.setText("1");
                edit.selectAll();
            }
        }
        
        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
