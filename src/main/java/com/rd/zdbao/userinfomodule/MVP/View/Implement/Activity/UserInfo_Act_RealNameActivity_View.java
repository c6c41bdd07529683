/*
 * Starts real-name verification from a single button. A tap asks the presenter for a verification
 * URL. setSkipUrl receives the URL, opens it through the shared project utility with the title
 * "实名认证" (real-name verification), and closes this screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_RealNameActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_RealNameActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;

/**
 * 实名认证
 */

@Route(value = "JinShangDaiRoute://userInfo/RealNameActivity",interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_RealNameActivity_View extends UserInfo_BaseActivity<UserInfo_Act_RealNameActivity_Contract.Presenter,UserInfo_Act_RealNameActivity_Presenter> implements UserInfo_Act_RealNameActivity_Contract.View, View.OnClickListener {

    TextView realname_yinhang_open;

    @Override
    protected void initMyView() {
        realname_yinhang_open = (TextView) findViewById(R.id.realname_yinhang_open);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_realname_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        realname_yinhang_open.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("实名认证",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.realname_yinhang_open) {
            // No parameters are passed; the presenter is expected to answer through setSkipUrl.
            mPresenter.requestRealNameUrl();
        }
    }

    /**
     * Created lazily on the first non-empty URL and reused afterwards.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    @Override
    public void setSkipUrl(String url) {
        // A null or empty URL is ignored, so the user stays on this page and can tap again.
        if (url != null && !url.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "实名认证");
            bundle.putString("url", url);
            if (mCommonProjectUtilInterface == null) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            }
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
            // This screen is finished right after the hand-off, so going back does not return
            // here.
            FinishA();
        }
    }
}
