/*
 * Stand-in for com.utlis.lib's CheckUtils (the maker's library is not served): input checks used
 * by the forms - non-empty text, mainland mobile numbers, e-mail addresses, resident ID card
 * numbers, Chinese names, password lengths, characters unsafe to send, and whether an app is
 * installed.
 */
package com.utlis.lib;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class CheckUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /** Characters used in script or SQL injection: < > ' " ; % & ( ) + \ */
    private static final Pattern ATTACK_CHARS = Pattern.compile("[<>'\";%&()+\\\\]");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** true when str is not null and holds something other than blanks. */
    public static boolean checkStringNoNull(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** Mobile number: 11 digits starting with 1. */
    public static boolean chekPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** Only Chinese characters (CJK unified ideographs \u4e00-\u9fa5), at least one. */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /** Length of 8 to 20 characters, any characters. */
    public static boolean checkNameOnlyLength8_20(String str) {
        return str != null && str.length() >= 8 && str.length() <= 20;
    }

    /**
     * Trade password of the level 2 and 3 systems: 8 to 16 characters, letters and digits only,
     * with at least one letter and one digit.
     */
    public static boolean checkTradePwe2Or3(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 16) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else {
                return false;
            }
        }
        return hasLetter && hasDigit;
    }

    /** true when str holds none of the characters used for script or SQL injection. */
    public static boolean isAttack2(String str) {
        return str == null || !ATTACK_CHARS.matcher(str).find();
    }

    /**
     * Resident ID card number: 15 digits (old form, yyMMdd birth date) or 17 digits plus a check
     * character (digit or X) that matches the ISO 7064 MOD 11-2 sum, with a real birth date.
     */
    public static boolean isCard(String card) {
        if (card == null) {
            return false;
        }
        if (card.matches("^\\d{15}$")) {
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        if (!isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(card.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** true when the app with this package name is installed. */
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
