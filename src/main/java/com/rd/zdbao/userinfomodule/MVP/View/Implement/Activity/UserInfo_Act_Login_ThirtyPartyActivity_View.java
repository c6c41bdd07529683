/*
 * Shown after a third-party sign-in: it lets the user choose between logging in and registering.
 * It reads openId, openType and openInfo from the incoming bundle, and closes at once when
 * openInfo is empty. Either button passes the three values on to the chosen route and then closes
 * this screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(value = {"JinShangDaiRoute://userInfo/thiryActivity"})
public class UserInfo_Act_Login_ThirtyPartyActivity_View extends UserInfo_BaseActivity {
    private TextView tvLogin;
    private TextView tvRegister;
    String openInfo;
    String openType;
    String openId;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The same bundle is built for every click; only the login and register buttons use it.
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("openType", openType);
        bundle.putString("openInfo", openInfo);

        if(v.getId()==R.id.tvLogin){
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", bundle);
            FinishA();
        }else if(v.getId()==R.id.tvRegister){
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/userRegister", bundle);
            FinishA();
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);

        if(mBundle!=null){
            // Missing keys become "", so the check below also catches an absent openInfo.
            openInfo = mBundle.getString("openInfo", "");
            openType = mBundle.getString("openType", "");
            openId = mBundle.getString("openId", "");
            if(TextUtils.isEmpty( openInfo )){
                FinishA();
            }
        }

    }

    @Override
    protected void initMyView() {
        tvLogin=findViewById(R.id.tvLogin);
        tvRegister=findViewById(R.id.tvRegister);
        // The register button gets its drawn background from ViewUtils.getGradientDrawable, using
        // the x50 dimension and colorAccent2 for both colour arguments.
        tvRegister.setBackgroundDrawable(ViewUtils.getGradientDrawable(  getResources().getDimension(R.dimen.x50),1,
                getResources().getColor(R.color.colorAccent2), getResources().getColor(R.color.colorAccent2)));

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_login_thiryparty_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
        systemBarTintManagerColor = R.color.app_color;
    }

    @Override
    protected void getData() {

    }
}
