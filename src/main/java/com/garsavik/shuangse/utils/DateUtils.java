/*
 * Formats a Date with a pattern given by the caller, in the China locale. A new SimpleDateFormat
 * is built per call, so no formatter instance is shared.
 */
package com.garsavik.shuangse.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    public static String getDateToString2(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
