/*
 * Video authentication screen with a single apply button. A click asks the presenter to submit the
 * request, and the presenter calls setApplySuccess to close the screen. systemLevel is read from
 * the bundle, and a missing value closes the screen at once.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_MediaAuthenticationActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_MediaAuthenticationActivity_Presenter;
import com.rd.zdbao.child.R;

/**
 * 视频认证
 *
 */
@Route(value = {"JinShangDaiRoute://jsdChild/MediaAuthenticationActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_MediaAuthenticationActivity extends JsdChild_BaseActivity<JsdChild_MediaAuthenticationActivity_Contract.Presenter, JsdChild_MediaAuthenticationActivity_Presenter>
        implements JsdChild_MediaAuthenticationActivity_Contract.View {


    private Button applyBtn;

    // Defaults to -1; a missing bundle value makes getBundleValues close the screen.
    private int systemLevel = -1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_media_authentication);
    }

    @Override
    protected void initMyView() {
        applyBtn = (Button) findViewById(R.id.applyBtn);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        // The activity itself is the listener; onClick first forwards to the base class and then
        // handles the apply button.
        applyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.applyBtn == v.getId()) {
            mPresenter.requestMediaAuthen();
        }
    }


    @Override
    protected void setTitleBar() {
        setActionbarBar("视频认证", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    // Closes the screen once the presenter reports that the request succeeded.
    @Override
    public void setApplySuccess() {
        FinishA();
    }
}
