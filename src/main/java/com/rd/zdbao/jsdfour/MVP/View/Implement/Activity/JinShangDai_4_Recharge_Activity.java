/*
 * Recharge screen: the user types an amount, which a text watcher keeps to a plain decimal with at
 * most two digits after the dot. Tapping the button checks login, the third-party account flag and
 * whether a trade password is set, then asks the server for recharge parameters and opens
 * JinShangDai_4_Recharge_WebView_Activity with them. Login runs under request code 10010 and the
 * web page under 10012, and onActivityResult maps their outcomes to staying, closing, or closing
 * with RESULT_OK. On start, init fetches a hint text from the server and shows the first entry.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_SetTradePwdActivity;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_Application_Utils;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseActivity;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_Hint_Bean;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_Recharge_Bean;
import com.rd.zdbao.jsdfour.R;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 充值页面
 */
@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://jsdFour/RechargeActivity")
public class JinShangDai_4_Recharge_Activity extends JinShangDai_4_Module_BaseActivity {

    private EditText recharge_input_money;
    private TextView recharge_but;
    /**
     * Filled by reqestHint with the content of the first hint entry the server returns.
     */
    private TextView hintText;

    @Override
    protected void initMyView() {
        hintText = (TextView) findViewById(R.id.recharge_hint);
        recharge_input_money = (EditText) findViewById(R.id.recharge_input_money);
        // Every change is normalised here; each setText below re-enters this watcher with the
        // shortened text, so the rules run again on the result.
        recharge_input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A second dot is removed by dropping the last character, which assumes it was
                // just typed at the end: "1.2." becomes "1.2".
                if (recharge_input_money.getText().toString().indexOf(".") >= 0) {
                    if (recharge_input_money.getText().toString().indexOf(".", recharge_input_money.getText().toString().indexOf(".") + 1) > 0) {
                        recharge_input_money.setText(recharge_input_money.getText().toString().substring(0, recharge_input_money.getText().toString().length() - 1));
                        recharge_input_money.setSelection(recharge_input_money.getText().toString().length());
                    }
                }
                // Keeps at most two digits after the dot: for "3.456" the dot is at index 1 and
                // 5-1-1=3 > 2, so the text is cut to index 1+3, giving "3.45", with the cursor at
                // its end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        recharge_input_money.setText(s);
                        recharge_input_money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    recharge_input_money.setText(s);
                    recharge_input_money.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" passes unchanged.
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
            public void onClick(View v) {
                // A blank or whitespace-only amount only shows a toast; otherwise the raw,
                // untrimmed text goes on to requestData.
                String rechargeMoney = recharge_input_money.getText().toString();
                if (rechargeMoney == null || "".equals(rechargeMoney.trim())) {
                    Toast.makeText(JinShangDai_4_Recharge_Activity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    requestData(rechargeMoney);
                }
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_4_activity_recharge);
    }

    @Override
    protected void init() {
        //获取 提示 语句内容
        reqestHint();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("晋商贷", com.rd.zdbao.child.R.color.white, com.rd.zdbao.child.R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * 10010 is the login request from requestData or requestRechargeMoney: success keeps this page
     * open and cancel closes it. 10012 is the recharge web page; when it reports RESULT_OK, this
     * screen passes RESULT_OK to its own caller and closes. Other codes and results do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            // 登录成功后留在当前页面
        } else if (requestCode == 10010 && resultCode == RESULT_CANCELED) {
            finish();
        } else if (requestCode == 10012 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 充值前逻辑判断
     */
    private void requestData(String rechargeMoney) {

        // Gate order: logged in (non-empty user id), then third-party account open, then trade
        // password set; the amount is sent only when all three hold. A missing trade password
        // opens JsdChild_SetTradePwdActivity without expecting a result, so the user must tap
        // again afterwards.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {// 已经登录
            int thirdPartIsOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen() ? 1 : 0;
            int isSetPayPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd() ? 1 : 0;
            if (thirdPartIsOpen == 1) {
                if (isSetPayPwd == 1) {
                    //充值逻辑判断
                    requestRechargeMoney(rechargeMoney);
                } else {
                    startActivity(new Intent(this, JsdChild_SetTradePwdActivity.class));
                }
            } else {
                ToastUtils.WarnImageToast(context, "实名信息认证审核中，请通过后再进行此操作");
            }

        } else {// 未登录
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10010);
        }

    }

    /**
     * 充值逻辑判断
     */
    private void requestRechargeMoney(String rechargeAmount) {

        // Login is checked again so this method can be called on its own; the amount travels as
        // the typed string in a GET request.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {// 已经登录
            Map<String, Object> params = new HashMap<>();
            params.put("rechargeAmount", rechargeAmount);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.DO_RECHARGE_4, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String str, Common_RequestBean request_bean) {
                    if (isSucc) {
                        // fastjson maps the response data into the bean whose URL fields feed the
                        // web page.
                        JinShangDai_4_Recharge_Bean recharge_Bean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_4_Recharge_Bean.class);
                        requestRechargeWeb(recharge_Bean);
                    } else {
                        // On failure the server's message is shown and nothing is opened.
                        ToastUtils.ErrorImageToast(context, request_bean.getMsg().toString());
                    }
                }

            }, true, Common_HttpRequestMethod.GET);
        } else {// 未登录
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", 10010);
        }
    }

    /**
     * @param bean 充值界面实体对象
     */
    private void requestRechargeWeb(JinShangDai_4_Recharge_Bean bean) {
        try {
            Intent intent = new Intent(this, JinShangDai_4_Recharge_WebView_Activity.class);
            intent.putExtra("isRecharge", true);
            // The redirect parameter is appended to urlPara: for urlPara "a=1" and urlStr S the
            // extra is "a=1&android_redirect=S". The url, urlPara, return_url and out_trade_no
            // keys are the ones the web activity reads back in getBundleValues.
            intent.putExtra("urlPara", bean.getUrlPara() + "&android_redirect=" + bean.getUrlStr());
            intent.putExtra("url", bean.getUrlStr_android());
            intent.putExtra("return_url", bean.getReturn_url());
            intent.putExtra("out_trade_no", bean.getOut_trade_no());
            // The trade number is also kept in a static field of
            // JinShangDai_4_Module_Application_Utils, where other code in the same process can
            // read it.
            JinShangDai_4_Module_Application_Utils.out_trade_no = bean.getOut_trade_no();
            // 10012 routes the web page's result back to onActivityResult.
            startActivityForResult(intent, 10012);
        } catch (Exception e) {
            // A failure while building the intent is only printed, and the user stays on this
            // screen.
            e.printStackTrace();
        }

    }

    /**
     * 获取提示语句
     */
    private void reqestHint() {
        // Asks for page 1 with size 10, but only the first entry's content is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "10");
        params.put("nid", "chongzhi");
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.RED_USE_RULE_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String str, Common_RequestBean request_bean) {
                // The data object's dataList array is mapped to hint beans; an empty list or a
                // JSONException leaves the hint text as it was.
                List<JinShangDai_4_Hint_Bean> result2 = null;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(request_bean.getData().toString());
                    result2 = JSONArray.parseArray(jsonObject.getString("dataList").toString(), JinShangDai_4_Hint_Bean.class);
                    if (result2 != null && !result2.isEmpty()) {
                        hintText.setText(result2.get(0).getContent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

}
