/*
 * Stand-in for com.example.permission_library's Permission_ProjectUtil_Implement (the permission
 * library is not served): checks each permission with ContextCompat.checkSelfPermission. When
 * some are missing and the context is a FragmentActivity, a headless support fragment asks for
 * them (through ActivityCompat, so the answer comes back to the fragment) and the listener gets
 * the outcome after the answer. From another Activity they are asked for with
 * ActivityCompat.requestPermissions and reported missing at once; without an Activity they are
 * only reported.
 */
package com.example.permission_library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Permission_ProjectUtil_Implement implements Permission_ProjectUtil_Interface {

    public interface PermissionsResultListener {
        void onResult(boolean isHave, List<String> listNotGrantPermission);
    }

    private static final int REQUEST_CODE = 0x51;
    private static final String FRAGMENT_TAG = "Permission_ProjectUtil_Request";

    @Override
    public void onePermissions(final Context context, String[] permissions, final String[] permissionNames,
                               final PermissionsResultListener listener, final boolean showDeniedHint) {
        final List<String> all = Arrays.asList(permissions);
        List<String> missing = missing(context, all);
        if (!missing.isEmpty() && context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[missing.size()]);
            fragment.callback = new Runnable() {
                @Override
                public void run() {
                    report(context, all, permissionNames, missing(context, all), listener, showDeniedHint);
                }
            };
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            return;
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[missing.size()]), REQUEST_CODE);
        }
        report(context, all, permissionNames, missing, listener, showDeniedHint);
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void report(Context context, List<String> all, String[] names, List<String> missing,
                               PermissionsResultListener listener, boolean showDeniedHint) {
        if (showDeniedHint && !missing.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (String permission : missing) {
                int index = all.indexOf(permission);
                String name = names != null && index >= 0 && index < names.length ? names[index] : permission;
                if (text.length() > 0) {
                    text.append("、");
                }
                text.append(name);
            }
            Toast.makeText(context, "缺少权限：" + text, Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onResult(missing.isEmpty(), missing);
        }
    }

    /** Headless fragment that asks once and removes itself when answered. */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        Runnable callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.run();
                callback = null;
            }
        }
    }
}
