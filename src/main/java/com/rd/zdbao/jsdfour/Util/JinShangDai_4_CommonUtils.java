/*
 * Static UI helpers: a click throttle that shares one timestamp across all callers, and a
 * dp-to-pixel conversion that uses the system display density.
 */
package com.rd.zdbao.jsdfour.Util;

import android.content.res.Resources;

public class JinShangDai_4_CommonUtils {
    private static long lastClickTime;// 800毫秒内不能连续点击
    /**
     * Returns true for a click less than 800 ms after the last accepted click, and leaves the
     * timestamp unchanged. For example, a click accepted at 1000 makes 1500 rejected and 1900
     * accepted.
     */
    public static boolean isFastDoubleClick(){
        long time=System.currentTimeMillis();
        long timeD=time-lastClickTime;
        if(0<timeD&&timeD<800){
            return true;
        }
        lastClickTime=time;
        return false;
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue
     * @return
     */
    public static int px(float dpValue){
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
