/*
 * Shows the network-error page and reports back to the page that opened it. Tapping the retry text
 * closes the page with RESULT_OK, which tells the opener to request its data again.
 */
package com.rd.zdbao.commonmodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Base.Common_View_BaseActivity;
import com.rd.zdbao.commonmodule.R;

/**
 * 类的用途：网络异常页面。点击"重新加载"后关闭本页面（结果为 RESULT_OK），由打开它的页面重新请求；
 * 返回键关闭时结果为 RESULT_CANCELED。
 */
@Route("JinShangDaiRoute://jinShangDai/networkError")
public class Common_Act_NetworkError_Implement extends Common_View_BaseActivity {

    private TextView tvNetworkRetry;

    @Override
    protected void setContentView() {
        setContentView(R.layout.common_act_network_error_layout);
    }

    @Override
    protected void initMyView() {
        tvNetworkRetry = (TextView) findViewById(R.id.tvNetworkRetry);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("网络异常", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListeners() {
        // The activity itself is the click listener, and onClick below picks the action by view
        // id.
        tvNetworkRetry.setOnClickListener(this);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs first, and only the retry view's id is acted on here.
        super.onClick(v);
        if (v.getId() == R.id.tvNetworkRetry) {
            // The result is set before FinishA() closes the page so that the opener receives
            // RESULT_OK.
            setResult(RESULT_OK);
            FinishA();
        }
    }
}
