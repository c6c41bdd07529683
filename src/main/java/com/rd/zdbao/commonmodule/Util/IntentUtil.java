/*
 * Opens pages by router URL through the Router library. Each variant calls go(context) and plays a
 * transition only when that call reports success: fade in and fade out for most variants, and none
 * for intent_no_animation_RouterTo. Transitions apply only when the context is an Activity.
 */
package com.rd.zdbao.commonmodule.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.rd.zdbao.commonmodule.R;

/**
 * 类的用途：页面跳转工具，按路由URL（JinShangDaiRoute://模块/页面?参数）打开页面
 */
public class IntentUtil {

    public void intent_RouterTo(Context context, String routerUrl) {
        intent_RouterTo(context, routerUrl, (Bundle) null);
    }

    public void intent_RouterTo(Context context, String routerUrl, Bundle bundle) {
        if (Router.build(routerUrl).with(bundle).go(context)) {
            startAnimation(context);
        }
    }

    /**
     * 打开页面并等待返回结果
     */
    public void intent_RouterTo(Context context, String routerUrl, int requestCode) {
        // The opened page's result comes back to the calling Activity's onActivityResult under
        // this requestCode.
        if (Router.build(routerUrl).requestCode(requestCode).go(context)) {
            startAnimation(context);
        }
    }

    /**
     * 无切换动画
     */
    public void intent_no_animation_RouterTo(Context context, String routerUrl, Bundle bundle) {
        if (Router.build(routerUrl).with(bundle).go(context) && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 打开页面并关闭其他所有页面
     */
    public void intent_destruction_other_activity_RouterTo(Context context, String routerUrl) {
        // NEW_TASK together with CLEAR_TASK empties the existing task, so the target page becomes
        // the only page left.
        if (Router.build(routerUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).go(context)) {
            startAnimation(context);
        }
    }

    /**
     * overridePendingTransition exists only on Activity, so any other context opens the page
     * without this animation.
     */
    private void startAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
