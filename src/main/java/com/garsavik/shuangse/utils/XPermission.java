/*
 * Runtime permission requests with one pending callback held in static fields. requestPermissions
 * either calls onPermissionGranted at once, when all permissions are already held, or stores the
 * code and listener and asks the system. The host activity passes its onRequestPermissionsResult
 * on to the method of the same name here, which then calls the granted or denied callback.
 * showTipsDialog sends the user to the app's system settings page to turn on a refused permission.
 */
package com.garsavik.shuangse.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission requests with a granted/denied callback.
 */
public class XPermission {

    private static int sRequestCode;
    private static OnPermissionListener sListener;

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        // One missing permission is enough to request the whole array again, including permissions
        // that are already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The code and listener are stored only when a system request is actually made. A
                // later request overwrites the earlier one's code and listener.
                sRequestCode = requestCode;
                sListener = listener;
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        // This is reached only when every permission is already held, so no system dialog is shown
        // and nothing is stored.
        listener.onPermissionGranted();
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // A result with a different code than the last request, or with no stored listener, is
        // ignored.
        if (requestCode != sRequestCode || sListener == null) {
            return;
        }
        // Starting from length > 0 makes an empty result array count as denied. After that every
        // entry must be granted: [GRANTED, DENIED] ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            sListener.onPermissionGranted();
        } else {
            sListener.onPermissionDenied();
        }
    }

    public static void showTipsDialog(final Context context, String permissionName, String consequence) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少" + permissionName + "权限，" + consequence + "。\n请点击“设置”-“权限”打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI opens this app's own details page in system settings,
                        // where its permissions can be changed.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).show();
    }

    /** Result of a permission request. */
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
