/*
 * Stand-in for com.utlis.lib's AppUtils (the maker's library is not served): the app's version
 * name from the PackageManager.
 */
package com.utlis.lib;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** versionName of this app; "" when the PackageManager does not know it. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Same as getVersionName. */
    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }
}
