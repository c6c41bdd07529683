/*
 * Builds a one-second horizontal shake: a translation between 0 and 10 pixels on x, driven by a
 * CycleInterpolator so the offset swings back and forth counts times.
 */
package com.rd.zdbao.commonmodule.Util;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 类的用途：常用动画
 */
public class MyAnimation {

    /**
     * 左右晃动的动画（输入有误时提示用）
     *
     * @param counts 1秒内晃动的次数
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
