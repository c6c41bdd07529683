/*
 * Package-private callback that receives a float progress value and an int total.
 */
package com.rd.zdbao.commonmodule.CustomView;

interface OnProgressBarListener {
    void onProgressChange(float current, int total);
}
