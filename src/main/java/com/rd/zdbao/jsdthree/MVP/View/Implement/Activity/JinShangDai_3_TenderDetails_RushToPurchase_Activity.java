/*
 * Drives the purchase step for one loan listing. It loads the listing and the user's account in
 * requestData and fills the amount, balance, red-packet and voucher rows in setViewData. After
 * each change to the amount or a checkbox, pay asks the server for the actual payment, usable
 * discounts and expected return, and keeps the reply in moneyBean. The next button acts on
 * nextButStatus, which upThirdPartyOpen recomputes on every onResume from stored user info; status
 * 0 opens the trade-password dialog, which leads to startPay. init must run initView before
 * requestData, because the request callbacks write to the views found there.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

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
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SetTradePwdActivity;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseActivity;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Account;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Borrow;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_PetCardMoney_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_RushToPurchase_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.EventBus.JinShangDai_3_TenderList_TenderDetails_EventBus;
import com.rd.zdbao.jsdthree.R;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_BasicDialog;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_Tools;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 投标详情-立即抢购
 */
public class JinShangDai_3_TenderDetails_RushToPurchase_Activity extends JinShangDai_3_Module_BaseActivity implements CompoundButton.OnCheckedChangeListener{
    TextView surplusTxt;// 剩余金额
    TextView riseTxt;//起投金额
    EditText editTxt;// 购买金额
    TextView yieldToMaturityTxt;// 到期回报
    TextView availableBalanceTxt;//可用余额全投
    CheckBox availableBalanceCheck;//可用余额
    TextView cashRedpacketTxt;// 现金红包
    CheckBox cashRedpacketCheck;//现金红包
    TextView investArchTxt;//投资券
    CheckBox investArchCheck;//投资券
    TextView actualPaymentTxt;// 实际支付
    Button nextBut;//下一步

    /**
     * Amount still open to investors: total minus claimed, floored at 0 in setViewData. It caps
     * the add button, the all-balance checkbox and the amount check run when the keyboard closes.
     */
    private int residue = 0; // 剩余多少可投资
    /**
     * Parsed from the account's usable-balance string; if parsing fails it keeps its previous
     * value, 0 on first load.
     */
    private double availableBalance = 0; // 可用余额
    /**
     * Minimum investment taken from the listing; it is the default amount and the floor for the
     * decrease button and for keyboard normalization.
     */
    private int lowestAccount = 0; //起投金额
    /**
     * Set by upThirdPartyOpen: 0 ready to buy, 1 needs real-name verification, 2 needs a trade
     * password, 3 not logged in, 4 verification under review, 5 verification needs uploaded
     * pictures. Only 0 lets the next button open the password dialog.
     */
    private int nextButStatus = -1;// 判断用户是否进行了实名认证、是否设置了交易密码,-1异常

    private View activityRootView;
    /**
     * Last visible window height seen by the layout listener; starting at 0 makes the first layout
     * pass count as a change.
     */
    private int usableHeightPrevious;//activity可用总高度
    JinShangDai_3_BasicDialog.Builder builder;
    /**
     * Last successful reply from pay; null until one arrives. The next button shows its account
     * balance as the dialog amount.
     */
    JinShangDai_3_PetCardMoney_Bean moneyBean;
    JinShangDai_3_Borrow borrow; // 借款详情
    JinShangDai_3_RushToPurchase_Bean rushToPurchase;
    private String tenderId;
    /**
     * Copied from the listing's pwd status; 1 makes the password dialog also ask for the
     * directed-listing password.
     */
    private int isOrient;// 标的是否为定向标密码
    /**
     * 1 or 0 from the stored third-party-open flag; upThirdPartyOpen checks it before the payment
     * password.
     */
    private int thirdPartyOpen;// 是否实名认证

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Parsed before the view id is checked, so this runs for every click routed here,
        // including the recharge button, and the field must hold a plain integer.
        int value = Integer.valueOf(editTxt.getText().toString());
        int id = v.getId();
        // Decrease steps down by 100 but never below the minimum. With a minimum of 1000, 1250
        // becomes 1150, and 1050 becomes 950, which is clamped to 1000.
        if (id == R.id.activityRushToPurchase_editReduce) {// 编辑框减
            if (value == lowestAccount) {
                ToastUtils.RightImageToast(context, "当前以为最低投标额度");
            } else {
                // Unchecking fires onCheckedChanged, which may reset the text to the minimum and
                // call pay; the local value computed below then overwrites that text.
                if (availableBalanceCheck.isChecked()) {
                    availableBalanceCheck.setChecked(false);
                }
                value -= 100;
                if (value < lowestAccount || lowestAccount <= 0) {
                    value = lowestAccount;
                }
                editTxt.setText("" + value);
                pay(editTxt.getText().toString(), false);
            }
        } else if (id == R.id.activityRushToPurchase_editAdd) {// 编辑框加
            if (value > availableBalance) {
                ToastUtils.RightImageToast(context, "您的可用余额不足");
            } else {
                // Already at or above what is left, so the amount snaps to residue instead of
                // stepping.
                if (residue <= value) {
                    // 投资总额小于当前购买金额
                    value = residue;
                    editTxt.setText("" + value);
                } else {
                    value += 100;
                    if (value > availableBalance) {
                        ToastUtils.RightImageToast(context, "您的可用余额不足");
                        return;
                    } else if (value > residue) {
                        value = residue;
                    }
                    editTxt.setText("" + value);
                }
                pay(editTxt.getText().toString(), false);
            }
        } else if (id == R.id.tvRightTitleRight) {// 充值
            if (mBusinessApplicationInterface.getUseInfoVo().getUserId() == null || mBusinessApplicationInterface.getUseInfoVo().getUserId().equals("")) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else {
                Intent intent = new Intent(this, JinShangDai_3_NewRecharge_Activity.class);
                startActivityForResult(intent, 10022);
            }
        }
    }

    @Override
    protected void initMyView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_3_activity_tenderdetails_rushtopurchase);
    }

    @Override
    protected void init() {
        // Without a listing id the screen closes before any view setup or request.
        tenderId = getIntent().getStringExtra("tenderId");
        if (tenderId == null || tenderId.equals("")) {
            finish();
        } else {
            // The keyboard listener installed by setViewData measures this root view, so it must
            // be found before data arrives.
            activityRootView = findViewById(R.id.layout);
            initView();
            requestData(tenderId);
        }
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资金额", R.color.white, R.color.app_text_normal_color, true, true);
        settvTitleStr(tvRightTitleRight,"充值", R.color.app_text_normal_color);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from recharge reloads, so the new balance and a reset amount
        // are shown.
        if (requestCode == 10022 && resultCode == RESULT_OK) {
            requestData(tenderId);
        }
    }

    //加载视图
    private void initView() {
        surplusTxt = (TextView) findViewById(R.id.activityRushToPurchase_surplus);
        riseTxt = (TextView) findViewById(R.id.activityRushToPurchase_rise);
        editTxt = (EditText) findViewById(R.id.activityRushToPurchase_edit);
        yieldToMaturityTxt = (TextView) findViewById(R.id.activityRushToPurchase_yieldToMaturity);

        // 可用余额
        availableBalanceTxt = (TextView) findViewById(R.id.activityRushToPurchase_availableBalance);
        availableBalanceCheck = (CheckBox) findViewById(R.id.activityRushToPurchase_availableBalanceCheck);
        // Each label also toggles its checkbox, so tapping the text or the box both reach
        // onCheckedChanged.
        availableBalanceCheck.setOnCheckedChangeListener(this);
        availableBalanceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                availableBalanceCheck.setChecked(!availableBalanceCheck.isChecked());
            }
        });
        // 现金红包
        cashRedpacketTxt = (TextView) findViewById(R.id.activityRushToPurchase_cashRedpacket);
        cashRedpacketCheck = (CheckBox) findViewById(R.id.activityRushToPurchase_cashRedpacketCheck);
        cashRedpacketCheck.setOnCheckedChangeListener(this);
        cashRedpacketTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashRedpacketCheck.setChecked(!cashRedpacketCheck.isChecked());
            }
        });
        // 投资券
        investArchTxt = (TextView) findViewById(R.id.activityRushToPurchase_investArch);
        investArchCheck = (CheckBox) findViewById(R.id.activityRushToPurchase_investArchCheck);
        investArchCheck.setOnCheckedChangeListener(this);
        investArchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                investArchCheck.setChecked(!investArchCheck.isChecked());
            }
        });

        actualPaymentTxt = (TextView) findViewById(R.id.activityRushToPurchase_actualPayment);

        //减
        findViewById(R.id.activityRushToPurchase_editReduce).setOnClickListener(this);
        //加
        findViewById(R.id.activityRushToPurchase_editAdd).setOnClickListener(this);
        //下一步
        nextBut = (Button) findViewById(R.id.activityRushToPurchase_nextBut);
        // Logged-out users only get a toast. Any status other than 0 goes to action. At status 0
        // the password dialog opens, except for listing type 114. The dialog amount is for display
        // only, because startPay sends the edit text.
        nextBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = mBusinessApplicationInterface.getUseInfoVo().getUserId();
                if (uid == null || uid.equals("")) {
                    ToastUtils.RightImageToast(context, "尚未登录，请先进行登录");
                } else {
                    if (nextButStatus != 0) {
                        // 进行实名认证流程判断
                        action();
                    } else {
                        if (borrow != null && borrow.getType() == 114) {
                            // 配标不做处理
                        } else {//非配标
                            // Once pay has answered, the dialog shows the server's actual payment.
                            // Before that it shows the minimum, and only when the balance covers
                            // it.
                            if (moneyBean != null) {
                                if (isOrient == 1) {
                                    showPWDialog(true, moneyBean.getAccountBalance() + "");
                                } else {
                                    showPWDialog(false, moneyBean.getAccountBalance() + "");
                                }
                            } else {
                                if (availableBalance >= lowestAccount) {
                                    if (isOrient == 1) {
                                        showPWDialog(true, lowestAccount + "");
                                    } else {
                                        showPWDialog(false, lowestAccount + "");
                                    }
                                } else {
                                    ToastUtils.RightImageToast(context, "您的可用余额不足，请充值");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    //设置数据
    private void setViewData(JinShangDai_3_RushToPurchase_Bean data) {
        //获取数据异常，关闭当前界面
        if (data == null) {
            // A missing or unparsable reply closes the screen rather than leaving empty fields.
            finish();
        } else {
            rushToPurchase = data;

            //设置账户信息

            JinShangDai_3_Account account = data.getAccount();
            // The account and listing are read without null checks, so the reply must contain
            // both.
            String availableBalanceStr = account.getAccountUsableStr();
            try {
                availableBalance = Double.parseDouble(availableBalanceStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // 设置标的信息，借款详情
            borrow = data.getBorrow();
            isOrient = borrow.getPwdStatus();
            lowestAccount = borrow.getLowestAccount();// 起投金额

            //可投金额=募集金额-已认领的金额
            if (borrow.getAccount() >= borrow.getAccountYes()) {
                residue = borrow.getAccount() - borrow.getAccountYes();
            } else {
                residue = 0;
            }
            surplusTxt.setText("剩余金额：" + residue + "元");
            riseTxt.setText("起投金额：" + lowestAccount + "元");
            // Every load, including reloads after recharge or a failed tender, resets the amount
            // to the minimum.
            editTxt.setText("" + lowestAccount);

            //可用余额
            availableBalanceTxt.setText(Html.fromHtml("可用余额全投<font color=#FF7512>(" + availableBalanceStr + "元)</font>"));
            //现金红包
            cashRedpacketTxt.setText(Html.fromHtml("现金红包<font color=#FF7512>"
                    + "(本次可用现金红包" + data.getRpStaticTotal() + "元)"
                    + "</font>"));
            //投资券
            investArchTxt.setText(Html.fromHtml("投资券<font color=#FF7512>"
                    + "(本次可用投资券" + data.getRpDynamicTotal() + "元)"
                    + "</font>"));
            //实付款
            actualPaymentTxt.setText(Html.fromHtml("实际支付:<font color=#0084FF>"
                    + lowestAccount + "</font>元"));

            //到期回报
            System.out.println(borrow.getStyle());
            // For style 1 only the server's figure is used. Otherwise a local estimate is shown
            // first, with the percentage rate turned into a fraction (12 becomes 0.12), and a
            // successful pay reply later overwrites it. Passing true hides the failure toast for
            // this automatic request.
            if (borrow.getStyle() == 1) {
                pay(editTxt.getText().toString(), true);
            } else {
                pay(lowestAccount + "", true);
                String yieldToMaturity = JinShangDai_3_Tools.APR(
                        borrow.getBorrowTimeType(),
                        borrow.getApr() * 0.01, lowestAccount,
                        borrow.getTimeLimit());
                yieldToMaturityTxt.setText("到期回报：" + yieldToMaturity + "元");
            }

            //判断是否已售罄
            if (borrow != null && borrow.getAccount() == borrow.getAccountYes()) {
                nextBut.setText("已售罄");
                nextBut.setBackgroundResource(R.drawable.jinshangdai_3_shape_circle_back_gray);
                nextBut.setOnClickListener(null);
                ToastUtils.RightImageToast(context, "很遗憾，该产品已售罄！");
            }
            //监听软键盘
            listeningSoftKeyboard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the button state whenever the screen returns, for example after setting a
        // trade password or finishing verification elsewhere.
        upThirdPartyOpen();
    }

    private void requestData(String tenderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("borrowId", tenderId);
        // On success with data, the JSON is parsed into the purchase bean and handed to
        // setViewData. Success without data changes nothing, and failure shows the server message.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_BORROW_DETAIL, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean result, String resultMsg, Common_RequestBean request_bean) {
                if (result) {
                    if (request_bean.getData() != null) {
                        JinShangDai_3_RushToPurchase_Bean data = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_3_RushToPurchase_Bean.class);
                        setViewData(data);
                    }
                } else {
                    ToastUtils.RightImageToast(context, resultMsg + "");
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Sends the amount and Y/N flags read from the voucher and red-packet boxes at call time. The
     * reply replaces moneyBean and rewrites the payment, discount and return texts.
     */
    private void pay(String money, final boolean isPassivity) {
        String isUseRpDynamic = investArchCheck.isChecked() ? "Y" : "N";
        String isUseRpStatic = cashRedpacketCheck.isChecked() ? "Y" : "N";

        Map<String, Object> params = new HashMap<>();
        params.put("money", money);//所购买的金额
        params.put("borrowId", tenderId);//标的Id
        params.put("isUseRpDynamic", isUseRpDynamic);//是否使用投资券(Y/N)
        params.put("isUseRpStatic", isUseRpStatic);//是否使用现金红包(Y/N)
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_RP_PET_CARD_MONEY, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean result, String resultMsg, Common_RequestBean request_bean) {
                if (result) {
                    if (request_bean.getData() != null) {
                        moneyBean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_3_PetCardMoney_Bean.class);
                        // 实际支付 显示
                        actualPaymentTxt.setText(Html.fromHtml("实际支付:<font color=#0084FF>"
                                + moneyBean.getAccountBalance()
                                + "</font>元"));
                        //现金红包
                        cashRedpacketTxt.setText(Html.fromHtml("现金红包<font color=#FF7512>"
                                + "(本次可用现金红包" + moneyBean.getSrAccount() + "元)"
                                + "</font>"));
                        //投资券
                        investArchTxt.setText(Html.fromHtml("投资券<font color=#FF7512>" +
                                "(本次可用投资券" + moneyBean.getMdAccount() + "元)"
                                + "</font>"));
                        //到期回报
                        yieldToMaturityTxt.setText("到期回报：" + moneyBean.getInterest() + "元");
                    }
                } else {
                    // Automatic calls pass true so a failure stays silent. A failed reply keeps
                    // the previous moneyBean and texts either way.
                    if (!isPassivity) {
                        ToastUtils.RightImageToast(context, resultMsg);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    //密码输入框
    private void showPWDialog(final boolean isOrient, String money) {
        View view = LayoutInflater.from(this).inflate(R.layout.jinshangdai_3_dialog_pw_pay, null);
        // The directed-listing password row is shown only for directed listings, and only then is
        // it required on confirm.
        if (isOrient) {
            view.findViewById(R.id.DialogPayPW_signLayout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.DialogPayPW_signLayout).setVisibility(View.GONE);
        }

        TextView moneyText = (TextView) view.findViewById(R.id.DialogPayPW_money);
        moneyText.setText(money + "元");

        final EditText payPw = (EditText) view.findViewById(R.id.DialogPayPW_peyPw);
        final EditText signPw = (EditText) view.findViewById(R.id.DialogPayPW_sign);
        // 忘记交易密码
        view.findViewById(R.id.DialogPayPW_forgetThePW).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the find-trade-password page with the stored mobile number; with no number
                // stored, the tap does nothing.
                if (mBusinessApplicationInterface.getUseInfoVo().getMobilePhone() == null || mBusinessApplicationInterface.getUseInfoVo().getMobilePhone().equals("")) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("systemLevel", 3);
                    bundle.putString("mobile", mBusinessApplicationInterface.getUseInfoVo().getMobilePhone());
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FindTradePwdActivity", bundle);
                }
            }
        });
        builder = new JinShangDai_3_BasicDialog.Builder(this).setTitle("请输入交易密码").setContentView(view);
        builder.setCancelButton("", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String payPwd = payPw.getText().toString();
                String orientationPwd = signPw.getText().toString();
                // dismiss and startPay run only after the trade password is non-blank, and for
                // directed listings the second password too.
                if (payPwd.trim().equals("")) {
                    // 有没输入密码
                    ToastUtils.RightImageToast(context, "请输入交易密码");
                } else {
                    if (isOrient && (orientationPwd == null || orientationPwd.trim().equals(""))) {
                        ToastUtils.RightImageToast(context, "请输入定向标的密码");
                    } else {
                        dialog.dismiss();
                        startPay(payPwd, orientationPwd);
                    }
                }
            }
        });
        builder.create().show();
    }

    private void startPay(String payPwd, String orientationPwd) {
        // Flags and amount are read again at confirm time, so a change made while the dialog was
        // open is what gets sent.
        String mdAccountUse = investArchCheck.isChecked() ? "Y" : "N";//是否使用投资券
        String srAccountUse = cashRedpacketCheck.isChecked() ? "Y" : "N";//是否使用现金红包
        String money = editTxt.getText().toString();
        if (money == null || money.equals("")) {

        } else {
            // The server receives the uppercase hex MD5 digest of the password, never the typed
            // text. The directed password is sent as typed, possibly empty.
            payPwd = MD5.getMessageDigest(payPwd.getBytes()).toUpperCase();
            Map<String, Object> params = new HashMap<>();
            params.put("id", tenderId);
            params.put("mdAccountUse", mdAccountUse);
            params.put("srAccountUse", srAccountUse);
            params.put("money", money);
            params.put("paypwd", payPwd);
            params.put("orientationPwd", orientationPwd);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_TENDER, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean result, String resultMsg, Common_RequestBean request_bean) {
                    if (result) {
                        // Code 1 means the tender succeeded: the app opens investment management,
                        // posts an event so the tender list refreshes, and closes this screen.
                        if (Integer.parseInt(request_bean.getCode()) == 1) {
                            ToastUtils.RightImageToast(context, "投标成功");

                            // 跳转到 INVEST_MANAGE 投资管理 关闭当前界面
                            Bundle bundle = new Bundle();
                            bundle.putInt("systemLevel", 3);
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestManageActivity", bundle);
                            EventBus.getDefault().post(new JinShangDai_3_TenderList_TenderDetails_EventBus(true));// 更新投标列表
                            finish();
                        } else {
                            // Code 99 reloads listing and balance data before the message shows;
                            // that reload also resets the amount to the minimum.
                            if (Integer.parseInt(request_bean.getCode()) == 99) {
                                refreshUiData();
                            }
                            ToastUtils.RightImageToast(context, request_bean.getMsg() + "");
                        }
                    } else {
                        ToastUtils.RightImageToast(context, resultMsg + "");
                    }
                }
            }, true, Common_HttpRequestMethod.POST);
        }
    }

    //投标失败刷新账户余额等数据
    protected void refreshUiData() {
        // Reuses the full listing request, so all fields and the typed amount go back to their
        // loaded state.
        requestData(tenderId);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int id = buttonView.getId();
            // With the all-balance box checked, a balance that covers what is left sets the amount
            // to residue. Otherwise the balance is rounded down to a multiple of 100: 2345.67
            // gives remainder 45, 2345.67 − 45 = 2300.67, and the int cast gives 2300.
            if (id == R.id.activityRushToPurchase_availableBalanceCheck) {//可用余额
                if (availableBalance > 0) {
                    if (availableBalance >= residue) {
                        editTxt.setText("" + residue);
                    } else if (availableBalance >= lowestAccount && availableBalance >= 100) {
                        // 取整到100
                        int remainder = (int) (availableBalance % 100);
                        int availableBalanceInt = (int) (availableBalance - remainder);
                        editTxt.setText("" + availableBalanceInt);
                    } else {
                        // Unchecking here re-enters this method with false before the pay call
                        // below runs.
                        ToastUtils.RightImageToast(context, "您的剩余余额不足以购买最低额度");
                        buttonView.setChecked(false);
                    }
                } else {
                    ToastUtils.RightImageToast(context, "无可用余额");
                    buttonView.setChecked(false);
                }
                // Runs whether or not the amount changed, so the server figures match the current
                // boxes.
                pay(editTxt.getText().toString(), false);
            } else if (id == R.id.activityRushToPurchase_cashRedpacketCheck) {//现金红包
                pay(editTxt.getText().toString(), false);
            } else if (id == R.id.activityRushToPurchase_investArchCheck) {// 投资券
                pay(editTxt.getText().toString(), false);
            }
        } else {
            int id = buttonView.getId();
            if (id == R.id.activityRushToPurchase_availableBalanceCheck) {//可用余额
                // Unchecking all-balance resets the amount to the minimum only when the balance is
                // above 100 and covers the minimum; otherwise the amount stays.
                if (availableBalance > 100) {
                    if (availableBalance >= lowestAccount) {
                        editTxt.setText("" + lowestAccount);
                        pay(editTxt.getText().toString(), false);
                    }
                }
            } else if (id == R.id.activityRushToPurchase_cashRedpacketCheck) {//现金红包
                // Recalculates after a discount box is unchecked only when there is something to
                // remove, judged from the last pay reply or the totals loaded with the listing.
                if ((moneyBean != null && moneyBean.getAccountBalance() > 0) || rushToPurchase.getRpStaticTotal() > 0) {
                    pay(editTxt.getText().toString(), false);
                }
            } else if (id == R.id.activityRushToPurchase_investArchCheck) {//投资券
                if ((moneyBean != null && moneyBean.getMdAccount() > 0) || rushToPurchase.getRpDynamicTotal() > 0) {
                    pay(editTxt.getText().toString(), false);
                }
            }
        }
    }

    // 下一步按钮，判断用户是否进行了实名认证、是否设置了交易密码
    private void action() {
        String uid = mBusinessApplicationInterface.getUseInfoVo().getUserId();
        // Does nothing while the status is still -1. For statuses 1 and 5 nothing is started here;
        // only status 4 shows a toast.
        if (nextButStatus != -1) {
            if (uid == null || uid.equals("")) {
                // 进行登录操作
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10011);
            } else {
                if (nextButStatus == 1 || nextButStatus == 5 || nextButStatus == 4) {// 进行用户实名认证
                    if (nextButStatus == 4) {
                        ToastUtils.RightImageToast(context, "实名信息认证审核中，请通过后再进行此操作");
                    }

                } else if (nextButStatus == 2) {
                    // 进行设置交易密码操作
                    Intent intent = new Intent(this, JsdChild_SetTradePwdActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    private void upThirdPartyOpen() {
        // Checks run in order: login, then real-name verification, then trade password, then sold
        // out. The first check that fails sets the status and button text.
        thirdPartyOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen() ? 1 : 0;
        int payPwdStatus = JsdChild_SharePer_UserInfo.getInstance().getpayPwd() ? 1 : 0;
        if (mBusinessApplicationInterface.getUseInfoVo().getUserId() == null || mBusinessApplicationInterface.getUseInfoVo().getUserId().equals("")) {
            nextButStatus = 3;
            nextBut.setText("请登录");
        } else {
            if (thirdPartyOpen != 1) {
                String toOpen = JsdChild_SharePer_UserInfo.getInstance().getThirdPartyToOpen();
                if (toOpen == null || toOpen.equals("")) {
                    nextButStatus = 1;
                    nextBut.setText("请先实名认证");
                } else {
                    // "checkInfo" means under review (4), "uploadPictures" means pictures are
                    // required (5), and any other non-empty value is treated like not verified
                    // (1).
                    if (toOpen.equals("checkInfo")) {
                        // 审核中
                        nextButStatus = 4;
                    } else if (toOpen.equals("uploadPictures")) {// 上传影印件申请重新开户
                        nextButStatus = 5;
                    } else {
                        nextButStatus = 1;
                    }
                    nextBut.setText("请先实名认证");
                }
            } else {
                if (payPwdStatus != 1) {
                    nextButStatus = 2;
                    nextBut.setText("设置交易密码");
                } else {
                    // borrow is null until the first load finishes, so the sold-out check is
                    // skipped on the first resume. When sold out, nextButStatus keeps its previous
                    // value.
                    if (borrow != null && borrow.getAccount() == borrow.getAccountYes()) {
                        nextBut.setText("已售罄");
                        nextBut.setBackgroundResource(R.drawable.jinshangdai_3_shape_circle_back_gray);
                        nextBut.setOnClickListener(null);
                        ToastUtils.RightImageToast(context, "很遗憾，该产品已售罄！");
                    } else {
                        nextButStatus = 0;
                        nextBut.setText("立即加入");
                    }
                }
            }
        }
    }

    /*
     * 监听软盘的open/hide动作
     */
    public void listeningSoftKeyboard() {
        // 当界面有变化时执行OnGlobalLayoutListener()的内部方法
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 判断逻辑
                Rect visible_Frame = new Rect();
                // The visible frame shrinks while the soft keyboard is shown, so comparing its
                // height with the root view height detects the keyboard.
                activityRootView.getWindowVisibleDisplayFrame(visible_Frame);
                int usableHeightNow = visible_Frame.bottom - visible_Frame.top;
                if (usableHeightNow != usableHeightPrevious) {// 布局有被改变
                    int usableHeightSansKeyboard = activityRootView.getRootView().getHeight();// 总高度
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    // If no more than a quarter of the root height is hidden, the keyboard is
                    // treated as closed. With a root of 2000, a visible height of 1900 hides 100
                    // and counts as closed, while 1200 hides 800 and counts as open, so only the
                    // height is recorded.
                    if (heightDifference <= (usableHeightSansKeyboard / 4)) {
                        // An empty field gets the minimum. Values at or below the minimum or at or
                        // above residue are clamped. Other values off the 100 step round down if
                        // above the balance and up otherwise: 1250 with balance 5000 becomes 1300,
                        // and with balance 1000 it becomes 1200.
                        if (editTxt.getText().toString().equals("")) {
                            editTxt.setText("" + lowestAccount);
                        } else {
                            int temp = Integer.valueOf(editTxt.getText().toString());
                            if (temp <= lowestAccount) {
                                temp = lowestAccount;
                            } else if (temp >= residue) {
                                temp = residue;
                            } else {
                                int temp1 = temp % 100;
                                if (temp1 != 0) {
                                    if (temp > availableBalance) {
                                        temp = temp - temp1;
                                    } else {
                                        temp = temp + (100 - temp1);
                                    }
                                }
                            }
                            editTxt.setText("" + temp);
                        }
                        pay(editTxt.getText().toString(), false);
                        // EditText失去焦点
                        activityRootView.setFocusable(true);
                        activityRootView.setFocusableInTouchMode(true);
                        activityRootView.requestFocus();
                        activityRootView.requestFocusFromTouch();
                    }

                    // Recording the height here stops the same layout state from being handled
                    // twice.
                    usableHeightPrevious = usableHeightNow;// 重新记录可用区域高度。
                }
            }
        });
    }

    /**
     * Recomputes the expected return locally from the typed amount instead of asking the server.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field is refilled with the minimum; setText inside onTextChanged calls this
            // watcher again with the new text.
            if (editTxt.getText().toString().equals("")) {
                editTxt.setText("" + lowestAccount);
            }

            int reality = Integer.valueOf(editTxt.getText().toString());// 实际支付金额
            // Needs borrow to be loaded; the rate is converted from a percentage, so 12 becomes
            // 0.12.
            String yieldToMaturity = JinShangDai_3_Tools.APR(borrow.getBorrowTimeType(), borrow.getApr() * 0.01, reality, borrow.getTimeLimit());
            yieldToMaturityTxt.setText("到期回报：" + yieldToMaturity + "元");
            if (lowestAccount == reality) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
