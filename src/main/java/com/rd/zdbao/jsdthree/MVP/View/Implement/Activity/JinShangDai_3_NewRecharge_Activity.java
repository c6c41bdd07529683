/*
 * Drives a recharge screen. On start it reads optional card extras and loads three things from the
 * server: the usable balance with the bound card, a hint text, and the list of payment modes. The
 * button validates the typed amount, asks for phone-state permission and dispatches by the
 * selected mode. Modes "xs_pay" and "ucfpay" create an order and hand its fields to an external
 * pay screen or plugin, while "xs_pay_order" asks for an SMS code in a dialog and confirms it. On
 * their success signal these paths call getRechargeResult, which polls the order through mHandler
 * one second apart, sharing the requestTimes budget. The fields payMode, rechargeMap and
 * rechargeOrderString_xs_pay carry state between server callbacks, the radio group and onResume.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.newpay.mobilenewpay.NewPayActivity;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseActivity;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_NewRecharge_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_NewRecharge_Bean_ucf;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_RechargeModeBean;
import com.rd.zdbao.jsdthree.R;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_BasicDialog;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_SharePer_UserInfo;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_Tools;
import com.ucfpay.plugin.certification.utils.UcfpayInterface;
import com.utlis.lib.DensityUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * @类名 JinShangDai_3_NewRecharge_Activity
 * @描述 充值
 */
@Route(value = "JinShangDaiRoute://jsdThree/newRechargeActivity")
public class JinShangDai_3_NewRecharge_Activity extends JinShangDai_3_Module_BaseActivity {
    /**
     * Holds the builder of the latest SMS-code dialog; each call to showPWDialog replaces it.
     */
    JinShangDai_3_BasicDialog.Builder builder;
    /**
     * Created lazily on the first valid button tap and reused for later taps.
     */
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface ;
    private RadioButton recharge_mode_xs_pay,recharge_mode_ucfpay;
    private RadioGroup recharge_mode;
    private TextView recharge_hint;
    private ImageView select_card;
    private TextView edit_card;
    private RelativeLayout recharge_input_card_lay;
    private TextView recharge_input_card;
    private EditText recharge_input_money;
    private TextView recharge_but;
    private TextView available_account;

    /**
     * bankId, hideBankNo and bankName start as intent extras; when all three are missing,
     * requestWithDrawAccount fills them from the server.
     */
    private String bankId;
    private String hideBankNo;
    private String bankName;
    private String realName;
    /**
     * Usable balance string from the server, shown with the "元" suffix.
     */
    private String accountUsable;
    private static final boolean mIsPublishUrl = true;

    /**
     * Field map handed to NewPayActivity as the serializable "AuthInfo" extra; setRechargeBean
     * writes the same keys for every order, so each key holds the value from the latest order.
     */
    private HashMap<String, String> authInfo = new HashMap<>();
    /**
     * Interface value of the selected mode. It stays empty until requestRechargeMode succeeds, and
     * requestData ignores taps while it is empty.
     */
    private String payMode = "";
    /**
     * Maps each mode's display name to its interface value; the radio listener looks values up by
     * button text, so two modes with the same name share the entry written last.
     */
    private Map<String, String> rechargeMap = new HashMap<String, String>();
    /**
     * Handler for the one-second retry posts; onDestroy clears its queue.
     */
    private Handler mHandler  = new Handler();
    /**
     * Remaining poll budget shared by all getRechargeResult chains, reset to 3 before a new chain
     * in onResume and the ucfpay callback. Each failure decrements before testing, so a chain
     * makes at most three requests: 3→2 posts a retry, 2→1 posts another, and the third failure
     * reaches 0 and stops.
     */
    private int requestTimes = 3;
    /**
     * Order number of the latest order handed to NewPayActivity; onResume polls it when payMode is
     * "xs_pay".
     */
    private String rechargeOrderString_xs_pay;
    /**
     * True when the intent carried no card extras at all, so the card shown must come from the
     * server.
     */
    private boolean isFromFundPage;

    @Override
    public void onClick(View paramView) {
        super.onClick(paramView);
    }

    protected void initMyView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_3_activity_recharge);
    }

    @Override
    protected void init() {
        // The thread policy only logs disk and network access on this thread; the VM policy kills
        // the process when a leaked SQLite object is detected.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

        Intent intent = getIntent();
        bankName = intent.getStringExtra("bankName");
        bankId = intent.getStringExtra("bankId");
        hideBankNo = intent.getStringExtra("hideBankNo");

        // Read once here and passed to the add-card screen by every card click handler.
        realName = JsdChild_SharePer_UserInfo.getInstance().getRealName();
        initView();

        // Only the absence of all three extras counts as the fund-page case; any single non-empty
        // extra keeps the passed card.
        if (TextUtils.isEmpty(bankId)&& TextUtils.isEmpty(hideBankNo) && TextUtils.isEmpty(bankName)){
            isFromFundPage = true;
        }else {
            isFromFundPage = false;
        }

        // Each request fills its own part of the screen: balance and card, hint text, and the mode
        // radio group.
        requestWithDrawAccount(isFromFundPage);
        requestrecharge_hint();
        requestRechargeMode();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("充值", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Polls on resume only in mode "xs_pay" after setRechargeBean stored an order number. That
        // mode opens NewPayActivity with startActivity and gets no result callback here, so coming
        // back to this screen is the point at which its outcome is checked.
        if (mHandler!=null && payMode!=null && !"".equals(payMode) && "xs_pay".equals(payMode) && rechargeOrderString_xs_pay!=null && !"".equals(rechargeOrderString_xs_pay)) {
            // Gives each return from the pay screen a fresh budget of three polls.
            requestTimes = 3;
            getRechargeResult(rechargeOrderString_xs_pay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending retry runnables so no status request is started after the screen is
        // destroyed.
        if (mHandler!=null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10010 is the request code this file passes to the login route; cancelling login
            // closes the screen, since recharge needs a logged-in user.
            case 10010:{
                if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;
            }
            case 10012:{
                // Reports RESULT_OK to this screen's caller, finishes, and opens the success
                // screen with the typed amount.
                if(resultCode == Activity.RESULT_OK){
                    setResult(Activity.RESULT_OK);
                    finish();

                    Intent intent = new Intent();
                    intent.putExtra("rechargeMoney", recharge_input_money.getText().toString());
                    intent.setClass(JinShangDai_3_NewRecharge_Activity.this, JinShangDai_3_Pay_Success_Activity.class);
                    startActivity(intent);
                }
                break;
            }
        }
        // Shows the card number again only when name, id and masked number are all set, whether
        // they came from the intent or from requestWithDrawAccount.
        if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankId) && !TextUtils.isEmpty(hideBankNo)){
            recharge_input_card.setText(hideBankNo);
        }
    }

    private void initView() {
        recharge_hint = (TextView) findViewById(R.id.recharge_hint);
        recharge_mode = (RadioGroup) findViewById(R.id.recharge_mode);
        select_card = (ImageView) findViewById(R.id.select_card);
        edit_card = (TextView) findViewById(R.id.edit_card);
        available_account = (TextView) findViewById(R.id.available_account);
        recharge_input_card_lay = (RelativeLayout) findViewById(R.id.recharge_input_card_lay);
        recharge_input_card = (TextView) findViewById(R.id.recharge_input_card);
        recharge_input_money = (EditText) findViewById(R.id.recharge_input_money);
        // Normalises the amount while it is typed. Each setText call re-enters this watcher with
        // the shortened text, which then passes the checks, so the corrections do not repeat.
        recharge_input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A second "." drops the last character: typing "." after "12.3" gives "12.3." and
                // is cut back to "12.3".
                if (recharge_input_money.getText().toString().indexOf(".") >= 0 && recharge_input_money.getText().toString().indexOf(".", recharge_input_money.getText().toString().indexOf(".") + 1) > 0) {
                    recharge_input_money.setText(recharge_input_money.getText().toString().substring(0, recharge_input_money.getText().toString().length() - 1));
                    recharge_input_money.setSelection(recharge_input_money.getText().toString().length());
                }

                // Keeps at most two digits after the point: for "3.456" the length 5 minus 1 minus
                // index 1 gives 3, which is over 2, so the text is cut at index 1+3 to "3.45".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        recharge_input_money.setText(s);
                        recharge_input_money.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    recharge_input_money.setText(s);
                    recharge_input_money.setSelection(2);
                }

                // A leading zero must be followed by ".": "05" is cut back to "0", while "0.5" is
                // kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        recharge_input_money.setText(s.subSequence(0, 1));
                        recharge_input_money.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recharge_but = (TextView) findViewById(R.id.recharge_but);
        recharge_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                String text = recharge_input_money.getText().toString();
                // A blank amount is rejected before parsing.
                if (text == null || "".equals(text.trim())) {
                    Toast.makeText(JinShangDai_3_NewRecharge_Activity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An unparseable amount leaves t at 0, so it fails the same non-positive check as
                // "0" or "0.00".
                double t = 0;
                try {
                    t = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (t <= 0) {
                    Toast.makeText(JinShangDai_3_NewRecharge_Activity.this, "充值金额不能小于或等于0", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(mPermissionProjectUtilInterface == null){
                    mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
                }
                // Recharge goes on only once READ_PHONE_STATE is granted; on denial each missing
                // permission is logged and the tap does nothing more.
                mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE}, new String[]{"手机状态"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    @Override
                    public void onResult(boolean isHave ,List<String> listNotGrantPermission) {
                        if (!isHave){
                            for (String str : listNotGrantPermission) {
                                L.e("失败权限", str);
                            }
                        }else {
                            // The raw typed string, not the parsed double, is sent on as the
                            // amount.
                            requestData(text);
                        }
                    }
                },false);
            }
        });
    }

    private void requestData(String text) {
        // Without a user id the login route opens with request code 10010; with one, both the
        // third-party-open flag and the pay-password flag from shared preferences must be set and
        // a mode must be loaded, otherwise the tap does nothing.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
            boolean hasThirdOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen();
            boolean hasSetPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
            if (hasThirdOpen && hasSetPwd && payMode != null && !"".equals(payMode)) {
                // "xs_pay_order" takes the SMS-code flow; every other mode value goes through
                // requestRechargeMoney.
                if ("xs_pay_order".equals(payMode)) {
                    setRechargeXSRePay(text);
                }else{
                    requestRechargeMoney(text);
                }
            }
        }else {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10010);
        }
    }

    /**
     * Posts the amount and the mode as "interfaceValue", then parses the response with the bean
     * class that matches payMode. A mode other than "xs_pay" or "ucfpay" gets no bean and only
     * sets the flag.
     */
    private void requestRechargeMoney(String rechargeAmount) {
        L.e("支付方式===================" + payMode);

        if(!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()){
            Map<String, Object> params = new HashMap<>();
            params.put("rechargeAmount",rechargeAmount);
            params.put("interfaceValue", payMode);

            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_DO_RECHARGE, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucess, String listJson, Common_RequestBean request_bean) {
                    if (isSucess && (request_bean.getData()!=null)) {
                        if ("xs_pay".equals(payMode)){
                            JinShangDai_3_NewRecharge_Bean recharge_Bean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_3_NewRecharge_Bean.class);

                            setRechargeBean(recharge_Bean);
                        }else if ("ucfpay".equals(payMode)) {
                            JinShangDai_3_NewRecharge_Bean_ucf recharge_Bean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_3_NewRecharge_Bean_ucf.class);

                            setRechargeBean_ucfpay(recharge_Bean);
                        }
                        // The operate flag in shared preferences is set as soon as the order
                        // request returns data, before any payment is made.
                        JinShangDai_3_SharePer_UserInfo.getInstance().setRechargeOperateSuccess("true");
                    }
                }
            },true, Common_HttpRequestMethod.POST);
        }else {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10010);
        }
    }

    /**
     * Passes the five order fields from the server to UcfpayInterface.gotoPay in a Bundle and maps
     * its result codes. Code 0 starts a fresh three-poll status check for outOrderId, codes -1 to
     * -5 only show a toast, and any other code is ignored. The ResultReceiver's Handler is bound
     * to the calling thread's looper, so results arrive on that thread.
     */
    protected void setRechargeBean_ucfpay(JinShangDai_3_NewRecharge_Bean_ucf bean) {
        Bundle b = new Bundle();
        b.putString("merchantId",bean.getMerchantId());
        b.putString("userId",bean.getUserId());
        b.putString("outOrderId", bean.getOutOrderId());
        b.putString("merchantBankCardNo",bean.getMerchantBankCardNo());
        b.putString("sign",bean.getSign());
        try {
            UcfpayInterface.gotoPay(this,b, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    switch (resultCode) {
                        case 0:
                            requestTimes = 3;
                            getRechargeResult(bean.getOutOrderId());
                            break;
                        case -1:
                            ToastUtils.RightImageToast(context, "退出充值");
                            break;
                        case -2:
                            ToastUtils.RightImageToast(context, "充值错误");
                            break;
                        case -3:
                            ToastUtils.RightImageToast(context, "认证结果处理中");
                            break;
                        case -4:
                            ToastUtils.RightImageToast(context, "认证结果失败");
                            break;
                        case -5:
                            ToastUtils.RightImageToast(context, "充值处理中");
                            break;
                        default:
                            break;
                    }
                }
            },true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every field of the server's order into authInfo unchanged and starts NewPayActivity
     * with it. No result comes back through this call; the order is polled in onResume instead.
     */
    protected void setRechargeBean(JinShangDai_3_NewRecharge_Bean bean) {

        authInfo.put("tranCode", bean.getTranCode());
        authInfo.put("version", bean.getVersion());
        authInfo.put("charset", bean.getCharset());
        authInfo.put("signType",bean.getSignType());
        authInfo.put("merId", bean.getMerId());
        authInfo.put("virCardNoIn", bean.getVirCardNoIn());
        authInfo.put("merOrderNum",bean.getMerOrderNum());
        authInfo.put("tranAmt", bean.getTranAmt());
        authInfo.put("merFeeAmt",bean.getMerFeeAmt());
        authInfo.put("currencyType", bean.getCurrencyType());
        authInfo.put("returnUrl",bean.getReturnUrl());
        authInfo.put("notifyUrl", bean.getNotifyUrl());
        authInfo.put("tranDateTime",bean.getTranDateTime());
        authInfo.put("tranIP", bean.getTranIP());
        authInfo.put("goodsName",bean.getGoodsName());
        authInfo.put("goodsDetail", bean.getGoodsDetail());
        authInfo.put("merUserId",bean.getMerUserId());
        authInfo.put("phone", bean.getPhone());
        authInfo.put("idNumber",bean.getIdNumber());
        authInfo.put("merRemark", bean.getMerRemark());
        authInfo.put("signValue",bean.getSignValue());
        authInfo.put("buyerName", bean.getBuyerName());
        authInfo.put("cardNo",bean.getCardNo());

        // Stored before launching, so onResume can poll this order when the user returns.
        rechargeOrderString_xs_pay = bean.getMerOrderNum();

        try {
            Intent i = new Intent(this, NewPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AuthInfo", authInfo);
            i.putExtras(bundle);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the rule endpoint for the "chongzhi" entry and shows the content of the first dataList
     * element; any further elements are ignored.
     */
    private void requestrecharge_hint() {
        Map<String, Object> params = new HashMap<>();
        params.put("nid","chongzhi");

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_RED_USE_RULE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucess, String listJson, Common_RequestBean request_bean) {
                if (isSucess && (request_bean.getData()!=null)) {
                    String rechargeHint = JSON.parseObject(request_bean.getData().toString()).getJSONArray("dataList").getJSONObject(0).getString("content");
                    recharge_hint.setText(rechargeHint);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    private void requestRechargeMode() {
        Map<String, Object> params = new HashMap<>();
        params.put("client", "5");
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_RECHARGE_MODE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucess, String listJson, Common_RequestBean request_bean) {
                if (isSucess && (request_bean.getData()!=null)) {
                    List<JinShangDai_3_RechargeModeBean> modeList = JSONArray.parseArray(request_bean.getData().toString(), JinShangDai_3_RechargeModeBean.class);

                    // Each mode becomes a radio button whose view id equals its list index; its
                    // name and interface value go into rechargeMap.
                    for (int i = 0; i < modeList.size(); i++) {
                        JinShangDai_3_RechargeModeBean modeBean = modeList.get(i);
                        rechargeMap.put(modeBean.getName(), modeBean.getInterfaceValue());
                        RadioButton rechargeModeChild = initRechargeRadioBtn(i, modeBean.getName());
                        recharge_mode.addView(rechargeModeChild);
                        // The first button is checked before the change listener is attached, so
                        // the listener does not fire for it and payMode is set directly here.
                        if (i==0) {
                            rechargeModeChild.setChecked(true);
                            payMode = modeBean.getInterfaceValue();
                        }
                    }

                    // Resolves the checked id through getChildAt, which works because
                    // initRechargeRadioBtn used each index as the id and the buttons were added in
                    // list order: the third mode has id 2 and is child 2, as long as the group
                    // holds no other children before them.
                    recharge_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // 按钮的ID即其在组中的位置
                            RadioButton childBtn = ((RadioButton) group.getChildAt(checkedId));
                            String rechargeModeName = childBtn.getText().toString();
                            payMode = rechargeMap.get(rechargeModeName);
                        }
                    });
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * Inflates one mode button with no parent and uses the list index as its view id; setPadding
     * takes raw pixels, not dp.
     */
    protected RadioButton initRechargeRadioBtn(int id,String textName) {
        RadioButton rechargeModeChild = (RadioButton) View.inflate(this, R.layout.jinshangdai_3_radiobutton_recharge_mode, null);
        rechargeModeChild.setText(textName);
        rechargeModeChild.setId(id);
        rechargeModeChild.setPadding(0, 5, 0, 5);
        return rechargeModeChild;
    }

    /**
     * Loads the usable balance, then fills the card row in one of three states. Without card
     * extras and with no accountBank, or with neither a bank name nor an id, the row opens the
     * add-card flow. Without card extras and with a name or id, the masked number is shown with an
     * edit link. With card extras, the passed card is shown and only the edit link is active.
     */
    private void requestWithDrawAccount(final boolean isFromFundPage) {
        if(!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()){
            Map<String, Object> params = new HashMap<>();
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_ACCOUNT_WITHDRAW, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucess, String msg, Common_RequestBean request_bean) {
                    if (isSucess) {
                        if (request_bean.getData()!=null){
                            JSONObject json = JSON.parseObject(request_bean.getData().toString());
                            accountUsable = json.getString("accountUsable");
                            available_account.setText(accountUsable+"元");
                            if (isFromFundPage){
                                JSONObject accountBank = json.getJSONObject("accountBank");
                                if (accountBank != null) {
                                    bankName = accountBank.getString("bankName");
                                    bankId = accountBank.getString("bankId");
                                    if(TextUtils.isEmpty(bankName) && TextUtils.isEmpty(bankId)){
                                        select_card.setVisibility(View.VISIBLE);
                                        recharge_input_card.setText(getResources().getString(R.string.JinShangDai_3_recharge_input_card));
                                        // Opens the add-card screen with isAdd "yes" and closes
                                        // this one; the new card is not reported back to this
                                        // instance.
                                        recharge_input_card_lay.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(JinShangDai_3_NewRecharge_Activity.this,JinShangDai_3_Add_BankCard_Activity.class);
                                                intent.putExtra("isChongZhi",true);
                                                intent.putExtra("isAdd","yes");
                                                intent.putExtra("realName",realName);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.jinshangdai_3_slide_in_left, R.anim.jinshangdai_3_slide_out_right);
                                            }
                                        });
                                    }else {
                                        // In the fund-page case the masked number comes only from
                                        // the server, since the intent supplied none.
                                        hideBankNo = accountBank.getString("hideBankNo");
                                        recharge_input_card.setText(hideBankNo);
                                        select_card.setVisibility(View.GONE);
                                        edit_card.setVisibility(View.VISIBLE);
                                        // Editing passes isAdd "no" and also closes this screen.
                                        edit_card.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent2 = new Intent(JinShangDai_3_NewRecharge_Activity.this,JinShangDai_3_Add_BankCard_Activity.class);
                                                intent2.putExtra("isChongZhi",true);
                                                intent2.putExtra("isAdd","no");
                                                intent2.putExtra("realName",realName);
                                                startActivity(intent2);
                                                finish();
                                                overridePendingTransition(R.anim.jinshangdai_3_slide_in_left, R.anim.jinshangdai_3_slide_out_right);
                                            }
                                        });
                                    }
                                }else {
                                    // No bank object at all: the card text is cleared and the row
                                    // opens the add-card flow.
                                    recharge_input_card.setText("");
                                    select_card.setVisibility(View.VISIBLE);
                                    recharge_input_card_lay.setOnClickListener( new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(JinShangDai_3_NewRecharge_Activity.this,JinShangDai_3_Add_BankCard_Activity.class);
                                            intent.putExtra("isChongZhi",true);
                                            intent.putExtra("isAdd","yes");
                                            intent.putExtra("realName",realName);
                                            startActivity(intent);
                                            finish();
                                            overridePendingTransition(R.anim.jinshangdai_3_slide_in_left, R.anim.jinshangdai_3_slide_out_right);
                                        }
                                    });
                                }
                            }else {
                                // The card from the intent is used as given; the server's
                                // accountBank is not read, and the row click is removed so only
                                // the edit link reacts.
                                recharge_input_card.setText(hideBankNo);
                                recharge_input_card_lay.setOnClickListener(null);
                                select_card.setVisibility(View.GONE);
                                edit_card.setVisibility(View.VISIBLE);
                                edit_card.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent2 = new Intent(JinShangDai_3_NewRecharge_Activity.this,JinShangDai_3_Add_BankCard_Activity.class);
                                        intent2.putExtra("isChongZhi",true);
                                        intent2.putExtra("isAdd","no");
                                        intent2.putExtra("realName",realName);
                                        startActivity(intent2);
                                        finish();
                                        overridePendingTransition(R.anim.jinshangdai_3_slide_in_left, R.anim.jinshangdai_3_slide_out_right);
                                    }
                                });
                            }
                        }
                    }else {
                        // On failure the server message is shown and the card text is cleared; the
                        // balance view is left unchanged.
                        ToastUtils.RightImageToast(context, ""+msg);
                        recharge_input_card.setText("");
                    }
                }
            },true, Common_HttpRequestMethod.POST);
        }else {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10010);
        }
    }

    /**
     * Polls one order's status by tradeNo. Status "00" ends in the success screen. Statuses "55"
     * and "99", a JSON error, a failed request or a thrown exception each spend one unit of
     * requestTimes and retry one second later. A missing tradeStatus, any other status, or a
     * successful response without data stops polling without a message.
     */
    public void getRechargeResult(final String rechargeOrderNum) {
        try {
            // The operate flag is set again before every status request, retries included.
            JinShangDai_3_SharePer_UserInfo.getInstance().setRechargeOperateSuccess("true");
            Map<String, Object> params = new HashMap<>();
            params.put("tradeNo",rechargeOrderNum);

            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_GET_RECHARGE_RESULT, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucess, String listJson, Common_RequestBean request_bean) {
                    if (isSucess) {
                        if (request_bean.getData()!=null){
                            // 刷新用户账户余额等信息
                            JinShangDai_3_Tools.requestUserData(JinShangDai_3_NewRecharge_Activity.this, null);

                            try {
                                org.json.JSONObject json = new org.json.JSONObject(request_bean.getData().toString());
                                if (!json.isNull("tradeStatus")) {
                                    String tradeStatus = (String) json.get("tradeStatus");
                                    if (tradeStatus.equals("00")) {
                                        ToastUtils.RightImageToast(context, "充值成功");
                                        JinShangDai_3_SharePer_UserInfo.getInstance().setRechargeSuccess("true");
                                        Intent intent = new Intent();
                                        intent.putExtra("rechargeMoney", recharge_input_money.getText().toString());
                                        intent.setClass(JinShangDai_3_NewRecharge_Activity.this, JinShangDai_3_Pay_Success_Activity.class);
                                        // finish only marks the activity to close once this
                                        // callback returns, so the startActivity call right after
                                        // it still runs from a live context.
                                        finish();
                                        startActivity(intent);
                                    } else if (tradeStatus.equals("55")) {
                                        // "55" and "99" are handled the same way: retry while
                                        // budget remains, otherwise stop without a message.
                                        if (--requestTimes > 0) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getRechargeResult(rechargeOrderNum);
                                                }
                                            }, 1000);
                                        }
                                    } else if (tradeStatus.equals("99")) {
                                        if (--requestTimes > 0) {
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getRechargeResult(rechargeOrderNum);
                                                }
                                            }, 1000);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // An unparseable status body also spends budget and retries.
                                if (--requestTimes > 0) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getRechargeResult(rechargeOrderNum);
                                        }
                                    }, 1000);
                                }
                            }
                        }
                    }else {
                        // A failed request retries on the same budget as a pending status.
                        if (--requestTimes > 0) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getRechargeResult(rechargeOrderNum);
                                }
                            }, 1000);
                        }
                    }
                }
            },true, Common_HttpRequestMethod.POST);
        }catch (Exception e){
            e.printStackTrace();
            // An exception while sending shows a toast on every attempt and retries like the other
            // failures.
            ToastUtils.RightImageToast(context, "交易出错");
            if (--requestTimes > 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRechargeResult(rechargeOrderNum);
                    }
                }, 1000);
            }
        }
    }


    /**
     * Creates an order with the amount and the mode sent as "payType", then opens the SMS-code
     * dialog for the returned merOrderId; this callback does nothing on failure.
     */
    private void setRechargeXSRePay(String payMoney) {
        Map<String, Object> params = new HashMap<>();
        params.put("rechargeAmount", payMoney);

        params.put("payType", payMode);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_RECHARGE_ORDER, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucess, String listJson, Common_RequestBean request_bean) {
                if (isSucess) {
                    String orderId = JSONObject.parseObject(request_bean.getData().toString()).getString("merOrderId");
                    showPWDialog(orderId);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * Reuses the pay-password dialog layout for an SMS code. It hides the sign row, amount row,
     * hint and forgot-password link, stretches the input to full width (-1 is MATCH_PARENT) at
     * 45dp height, and limits it to digits.
     */
    private void showPWDialog(final String orderId) {
        View view = LayoutInflater.from(this).inflate(R.layout.jinshangdai_3_dialog_pw_pay, null);
        view.findViewById(R.id.DialogPayPW_signLayout).setVisibility(View.GONE);
        view.findViewById(R.id.llDialogPayPW_money).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogPayPW_peyPwHint).setVisibility(View.GONE);
        final EditText payPw = (EditText) view.findViewById(R.id.DialogPayPW_peyPw);
        payPw.setHint("请输入短信验证码");
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) payPw.getLayoutParams();
        lp.width = -1;
        lp.height = DensityUtils.dp2px(context,45);
        payPw.setLayoutParams(lp);
        payPw.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText text = (EditText) view.findViewById(R.id.DialogPayPW_sign);
        view.findViewById(R.id.DialogPayPW_forgetThePW).setVisibility(View.GONE);
        builder = new JinShangDai_3_BasicDialog.Builder(this).setTitle("请输入短信验证码").setContentView(view);
        builder.setCancelButton("", true,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // A blank code keeps the dialog open with a toast. Otherwise the code and order id are
        // sent and the dialog closes at once, without waiting for the server.
        builder.setConfirmButton("确定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String pwd = payPw.getText().toString();
                if (pwd.trim().equals("")) {
                    ToastUtils.RightImageToast(context, "请输入短信验证码");
                } else {
                    setRechargeXSPay(pwd, orderId);
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Confirms the order with the SMS code. Status "1" starts polling through getRechargeResult;
     * any other status shows the server's msg as a warning.
     */
    private void setRechargeXSPay(String payPw, final String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("smsCode", payPw);
        params.put("tradeNo", orderId);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_DO_RECHARGE_CONFIRM, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucess, String listJson, Common_RequestBean request_bean) {
                if (isSucess) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    String status = jsonObject.getString("status");
                    if (status != null && status.equals("1")) {
                        getRechargeResult(orderId);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.WarnImageToast(context, msg);
                    }
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

}
