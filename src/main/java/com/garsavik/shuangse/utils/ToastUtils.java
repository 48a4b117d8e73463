/*
 * Keeps at most one toast on screen: showMyToast cancels the previous toast before it shows a new
 * short one.
 */
package com.garsavik.shuangse.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared toast, replaced by each new message.
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showMyToast(Context context, String text) {
        cancelMyToast();
        // The toast is built on the application context, so the static field never holds an
        // activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancelMyToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
