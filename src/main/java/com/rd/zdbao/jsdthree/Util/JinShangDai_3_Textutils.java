/*
 * Static text helpers: read a view's trimmed text, replace missing text with a placeholder, and
 * cut a double to two decimals.
 */
package com.rd.zdbao.jsdthree.Util;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

public class JinShangDai_3_Textutils {

    /**
     * 获取输入框内容
     */
    public static String getEditText(View ed){
        return ((TextView)ed).getText().toString().trim();
    }

    public static String checkText(String getString){
        // A null value, the literal "null" and an empty string all give "暂无". A string of only
        // spaces passes the checks and trims to "".
        return  getString!=null&& !getString.equals("null")&&!getString.equals("")&&getString.length()>0? getString.trim():"暂无";
    }

    public static String format(Double value){
        BigDecimal bd = new BigDecimal(value);
        // ROUND_DOWN truncates instead of rounding, so 2.678 gives "2.67" and 5 gives "5.00".
        bd = bd.setScale(2,BigDecimal.ROUND_DOWN);
        String newValues =bd.toString().trim();
        return newValues;
    }
}
