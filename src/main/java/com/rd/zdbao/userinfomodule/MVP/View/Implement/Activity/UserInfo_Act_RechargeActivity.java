/*
 * Recharge entry screen. init asks the presenter for hint text, which comes back through
 * setHintTip. The recharge button passes the amount field to checkParams, and the presenter can
 * respond with setSkipUrl. A non-empty URL opens a page through the common-module helper, titled
 * "充值", and then this screen finishes. The right title button routes to the recharge record
 * screen. A TextWatcher keeps the amount field in a money format: one decimal point, at most two
 * decimals, and no leading zero before another digit.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_Recharge_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_Recharge_Presenter;
import com.rd.zdbao.userinfomodule.R;

@Route(
        value = "JinShangDaiRoute://userInfo/rechargeActivity",
        interceptors = "JinShangDaiRoute://userInfo"
)
public class UserInfo_Act_RechargeActivity extends UserInfo_BaseActivity<UserInfo_Act_Recharge_Contract.Presenter, UserInfo_Act_Recharge_Presenter> implements UserInfo_Act_Recharge_Contract.View, View.OnClickListener {
    private EditText recharge_input_money;
    private TextView recharge_but, recharge_hint;
    //公共模块的页面跳转工具
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    @Override
    protected void initMyView() {
        recharge_input_money = (EditText) findViewById(R.id.recharge_input_money);
        recharge_but = (TextView) findViewById(R.id.recharge_but);
        recharge_hint = (TextView) findViewById(R.id.recharge_hint);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_recharge);
    }

    @Override
    protected void init() {
        //获取提示内容
        mPresenter.requestHintTip();
    }

    @Override
    protected void setListeners() {
        recharge_but.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        //限制金额的输入格式
        recharge_input_money.addTextChangedListener(textWatcher);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("充值", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("充值记录");
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setTextColor(getResources().getColor(R.color.app_text_normal_color));

    }

    @Override
    protected void getData() {
    }

    @Override
    public void setHintTip(String content) {
        recharge_hint.setText(content);
    }

    @Override
    public void setSkipUrl(String url) {
        // A null or empty URL does nothing, and the user stays on this screen.
        if (null != url && !url.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "充值");
            bundle.putString("url", url);

            if (null == mCommonProjectUtilInterface) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            }
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
            // Finishing after the launch means going back from the opened page skips this screen.
            FinishA();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.recharge_but == v.getId()) {
            mPresenter.checkParams(recharge_input_money);
        } else if (R.id.tvRightTitleRight == v.getId()) {
            // The bundle this activity holds is forwarded unchanged to the record screen.
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/RechargeRecordActivity", mBundle);

        }
    }

    //保留小数点后两位
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            //只允许输入一个小数点
            if (recharge_input_money.getText().toString().indexOf(".") >= 0
                    && recharge_input_money.getText().toString().indexOf(".", recharge_input_money.getText().toString().indexOf(".") + 1) > 0) {
                // Drops the last character, on the assumption that the extra dot was just typed at
                // the end. Example: "1.2." becomes "1.2". Calling setText re-enters this watcher
                // with the corrected text.
                recharge_input_money.setText(recharge_input_money.getText().toString().substring(0, recharge_input_money.getText().toString().length() - 1));
                recharge_input_money.setSelection(recharge_input_money.getText().toString().length());
            }
            //判断小数点后只能输入两位
            if (s.toString().contains(".")) {
                // Digits after the dot equal length - 1 - dotIndex. Example: "12.345" has its dot
                // at index 2 and length 6, giving 3, so it is cut to "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    recharge_input_money.setText(s);
                    recharge_input_money.setSelection(s.length());
                }
            }
            // substring(0) is the whole trimmed string, so this matches only a lone ".". That
            // becomes "0.", with the cursor placed after the dot at position 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                recharge_input_money.setText(s);
                recharge_input_money.setSelection(2);
            }

            // A leading '0' followed by anything other than '.' is cut back to "0". Example: "05"
            // becomes "0", while "0.5" is kept.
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
    };
}
