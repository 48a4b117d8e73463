/*
 * Turns a bundled asset into an object in two steps. getJson reads the asset's bytes and decodes
 * them as UTF-8, and JsonToObject hands that text to Gson for the given class.
 */
package com.garsavik.shuangse.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled JSON assets and parses them with Gson.
 */
public class LocalJsonUtils {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buf = new byte[4096];
            int n;
            // Reads 4096-byte chunks until read returns -1, copying only the n bytes filled on
            // each pass.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset returns "" instead of throwing.
            return "";
        }
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
