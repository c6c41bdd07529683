/*
 * Shows the signed-in user's nickname and phone and offers three entries that open the same
 * user-center route with systemLevel 2, 3 or 4. init draws the stored user from the module
 * application object, getData asks the presenter's initP for fresh data, and the back key goes to
 * the presenter's exit.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_MainActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_MainActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.CheckUtils;

/**
 * 子模块首页：显示当前用户，并按系统版本（2.0、3.0、4.0）进入对应的个人中心
 */
@Route(value = "JinShangDaiRoute://jsdChild/mainActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_MainActivity extends JsdChild_BaseActivity<JsdChild_MainActivity_Contract.Presenter, JsdChild_MainActivity_Presenter>
        implements JsdChild_MainActivity_Contract.View, View.OnClickListener {

    private TextView mUserNickName, mUserPhoneNum;
    private LinearLayout mSystem2Lay, mSystem3Lay, mSystem4Lay;

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_main_layout);
    }

    @Override
    protected void initMyView() {
        // Each view used later is looked up here once; setListeners and refreshUserInfoSuccess
        // dereference these fields, so this must run before them.
        mUserNickName = (TextView) findViewById(R.id.userNickName);
        mUserPhoneNum = (TextView) findViewById(R.id.userPhoneNum);
        mSystem2Lay = (LinearLayout) findViewById(R.id.system2Lay);
        mSystem3Lay = (LinearLayout) findViewById(R.id.system3Lay);
        mSystem4Lay = (LinearLayout) findViewById(R.id.system4Lay);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的账户", R.color.white, R.color.app_text_normal_color, false, true);
    }

    @Override
    protected void init() {
        // The stored user is shown at once; initP refreshes it from the server.
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        // With no stored user nothing is written and the labels keep their layout text.
        if (userInfoBean != null) {
            refreshUserInfoSuccess(userInfoBean);
        }
    }

    @Override
    protected void setListeners() {
        mSystem2Lay.setOnClickListener(this);
        mSystem3Lay.setOnClickListener(this);
        mSystem4Lay.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        mPresenter.initP();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // -1 stands for a click on any other view, so only the three entries open the user center.
        int systemLevel = -1;
        if (R.id.system2Lay == v.getId()) {
            systemLevel = 2;
        } else if (R.id.system3Lay == v.getId()) {
            systemLevel = 3;
        } else if (R.id.system4Lay == v.getId()) {
            systemLevel = 4;
        }
        if (-1 != systemLevel) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", systemLevel);
            // All three entries share this route and differ only in the systemLevel int in the
            // bundle; tapping system3Lay sends 3.
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/UserCenterActivity", mBundle);
        }
    }

    @Override
    public void refreshUserInfoSuccess(Common_UserInfoBean bean) {
        // A null bean is ignored, so the screen keeps what it showed before.
        if (bean == null) return;
        // The nickname is preferred; the user name stands in when it is empty.
        String nickName = bean.getNickName();
        mUserNickName.setText(CheckUtils.checkStringNoNull(nickName) ? nickName : bean.getUserName());
        String mobilePhone = bean.getMobilePhone();
        // If the phone fails the check, setText is skipped and the label keeps any earlier number,
        // so a refresh without a phone does not clear it.
        if (CheckUtils.checkStringNoNull(mobilePhone)) {
            mUserPhoneNum.setText(mobilePhone);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.exit();
            // Returning true consumes the back key, so super.onKeyDown and its default back
            // handling never run; leaving the page is up to exit().
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
