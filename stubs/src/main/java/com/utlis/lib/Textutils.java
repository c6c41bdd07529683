/*
 * Stand-in for com.utlis.lib's Textutils (the maker's library is not served): reads the text of
 * views, checks for empty strings, replaces missing texts for display, checks Chinese names and
 * masks mobile numbers.
 */
package com.utlis.lib;

import android.widget.TextView;

import java.util.regex.Pattern;

public class Textutils {

    /** Chinese characters, optionally in parts joined by a middle dot (e.g. 阿依古丽·买买提). */
    private static final Pattern CHINESE_NAME =
            Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");

    /** The text of the view without leading and trailing blanks; "" when it has none. */
    public static String getEditText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString().trim();
    }

    /** true when str is null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** true when str is not null and holds something other than blanks. */
    public static boolean checkStringNoNull(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** The text itself, or "" for null, so it can go straight into setText. */
    public static String checkText(String str) {
        return str == null ? "" : str;
    }

    /** The text itself, or "--" when it is null or blank. */
    public static String checkText2(String str) {
        return checkStringNoNull(str) ? str : "--";
    }

    /** A name written in Chinese characters. */
    public static boolean checkNameChese(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    /** An 11-digit mobile number with its middle four digits masked: 138****1234. Other text is returned as is. */
    public static String mobileStyle(String mobile) {
        if (mobile != null && mobile.matches("^\\d{11}$")) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }
}
