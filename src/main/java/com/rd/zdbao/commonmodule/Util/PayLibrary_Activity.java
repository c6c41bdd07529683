/*
 * Passes a recharge order on to the bank payment screen and hands its outcome back. onCreate reads
 * the Basic_Bean extra and launches WebViewJCBAct for a result. onActivityResult shows a toast for
 * the outcome, returns the same result code to the caller and closes this screen.
 */
package com.rd.zdbao.commonmodule.Util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.annotation.Route;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Basic_Bean;
import com.utlis.lib.ToastUtils;

/**
 * 类的用途：支付中转页面。从参数 "basicBean"（Basic_Bean：充值类型、金额、订单信息）取出订单，
 * 交给银行支付页面（WebViewJCBAct），支付页面关闭后提示支付结果，并把结果（RESULT_OK 成功）交回打开本页面的页面。
 */
@Route("JinShangDaiRoute://jinShangDai/payLibrary")
public class PayLibrary_Activity extends Activity {

    private static final int REQUEST_CODE_PAY = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Basic_Bean basicBean = getIntent().getParcelableExtra("basicBean");
        if (basicBean == null) {
            ToastUtils.WarnImageToast(this, "支付信息有误");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Launch only on a fresh start: when the activity is recreated, the payment screen is
        // already above it, and launching again would open a second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, WebViewJCBAct.class);
            intent.putExtra("title", "充值");
            intent.putExtra("basicBean", basicBean);
            startActivityForResult(intent, REQUEST_CODE_PAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY) {
            if (resultCode == RESULT_OK) {
                ToastUtils.RightImageToast(this, "支付成功");
            } else {
                ToastUtils.WarnImageToast(this, "支付未完成");
            }
            // Anything but RESULT_OK, such as the RESULT_CANCELED a back press gives, is passed on
            // unchanged.
            setResult(resultCode);
            finish();
        }
    }
}
