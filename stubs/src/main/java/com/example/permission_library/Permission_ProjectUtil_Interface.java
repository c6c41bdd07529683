/*
 * Stand-in for com.example.permission_library's Permission_ProjectUtil_Interface (the permission
 * library is not served): asks for runtime permissions and reports which are still missing.
 */
package com.example.permission_library;

import android.content.Context;

public interface Permission_ProjectUtil_Interface {

    /**
     * Checks the permissions and asks for the missing ones (context must be an Activity for the
     * asking); the listener then gets whether all are granted and the ones that are not.
     * permissionNames are the readable names of the permissions, in the same order; with
     * showDeniedHint a Toast names the ones still refused.
     */
    void onePermissions(Context context, String[] permissions, String[] permissionNames,
                        Permission_ProjectUtil_Implement.PermissionsResultListener listener,
                        boolean showDeniedHint);
}
