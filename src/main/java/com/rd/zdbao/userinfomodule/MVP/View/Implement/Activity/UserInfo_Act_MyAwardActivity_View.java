/*
 * Shows the user's two reward totals and opens a detail list for each one. The amounts come from
 * the application-wide user info object. The two rows are wired to onClick, which routes to the
 * red-cash screen or the voucher screen according to the tapped row.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.userinfomodule.Base.UserInfo_Application_Utils;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyAwardActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_MyAwardActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;

@Route(value = "JinShangDaiRoute://userInfo/MyAwardActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_MyAwardActivity_View extends UserInfo_BaseActivity<UserInfo_Act_MyAwardActivity_Contract.Presenter,UserInfo_Act_MyAwardActivity_Presenter> implements UserInfo_Act_MyAwardActivity_Contract.View{

    private String dRedPack;
    private String sRedPack;
    private TextView red_cash;
    private TextView voucher;
    private RelativeLayout red_cash_parent;
    private RelativeLayout voucher_parent;

    @Override
    protected void initMyView() {
        red_cash = (TextView)findViewById(R.id.red_cash);
        voucher = (TextView)findViewById(R.id.voucher);
        red_cash_parent = (RelativeLayout) findViewById(R.id.red_cash_parent);
        voucher_parent = (RelativeLayout) findViewById(R.id.voucher_parent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_my_award_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle!=null){
            dRedPack = mBundle.getString("dRedPack");
            sRedPack = mBundle.getString("sRedPack");
        }
    }

    @Override
    protected void init() {
        // If the application holds no user info, both labels keep whatever the layout shows.
        // red_cash takes getsRedPack and voucher takes getdRedPack, each with 元 appended; for
        // example, 12.50 becomes 12.50元.
        if (UserInfo_Application_Utils.getApplication().getUseInfoVo() != null) {
            red_cash.setText(UserInfo_Application_Utils.getApplication().getUseInfoVo().getsRedPack()+"元");
            voucher.setText(UserInfo_Application_Utils.getApplication().getUseInfoVo().getdRedPack()+"元");
        }
    }

    @Override
    protected void setListeners() {

        // Both rows pass this, so clicks arrive in this class's onClick, which the base activity
        // type must declare since the class implements no listener itself.
        voucher_parent.setOnClickListener(this);
        red_cash_parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first. Any id other than the two rows falls through with no routing.
        super.onClick(v);
        if(v.getId() == R.id.red_cash_parent){
            // Goes through getIntentTool() rather than a field, and keeps this screen open
            // underneath.
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/MyAwardRedCashActivity");
        }else if(v.getId() == R.id.voucher_parent){
            // Routes to the voucher list; like the red-cash row, it does not finish this screen.
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/MyAwardVoucherActivity");

        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的奖励",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

}
