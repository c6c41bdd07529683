/*
 * Routed activity that only sets its layout and a title bar; every other hook from
 * Common_View_BaseActivity is left empty and onClick defers to the base class.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Base.Common_View_BaseActivity;
import com.rd.zdbao.jsdthree.R;

/**
 * The router resolves this URI string to the activity, so callers must use exactly the same value.
 */
@Route(value="JinShangDaiRoute://jsdThree/mainActivity")
public class JinShangDai_3_Act_Main_Implement extends Common_View_BaseActivity {

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected void initMyView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_3_act_main_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("示例平台3.0主Activity", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }
}
