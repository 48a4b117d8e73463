/*
 * Wraps one private SharedPreferences file named config, reopened through sp on every call. Puts
 * use apply, so the disk write happens asynchronously. Gets return false or "" when the key is
 * missing.
 */
package com.garsavik.shuangse.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the "config" preferences file.
 */
public class RxSPTool {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
