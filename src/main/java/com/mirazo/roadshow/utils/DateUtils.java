/*
 * Converts between strings and epoch milliseconds using the app's date patterns, in the device's
 * default locale and time zone. Each call builds its own SimpleDateFormat, which is not
 * thread-safe, so the helpers can be called from any thread.
 */
package com.mirazo.roadshow.utils;

import android.text.TextUtils;

import com.belribex.lib.util.L;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The pattern names show the separator: DASH means hyphens and POINT means dots.
     */
    public static final String YYYY = "yyyy";
    public static final String YMD_DASH = "yyyy-MM-dd";
    public static final String YMD_HM_DASH = "yyyy-MM-dd HH:mm";
    public static final String YMD_HMS_DASH = "yyyy-MM-dd HH:mm:ss";
    public static final String YMD_POINT = "yyyy.MM.dd";
    public static final String MD_POINT = "MM.dd";
    public static final String YMD_HM_POINT = "yyyy.MM.dd HH:mm";
    public static final String YMD_HMS_POINT = "yyyy.MM.dd HH:mm:ss";
    public static final String HM = "HH:mm";

    /**
     * Returns epoch milliseconds, or 0 when str does not match fmt.
     */
    public static long getTime(String fmt, String str) {
        SimpleDateFormat in = new SimpleDateFormat(fmt, Locale.getDefault());
        Date date = null;
        try {
            date = in.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * The current year in digits, such as a four-digit string.
     */
    public static String getYYYY() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getYmdDashHmsTime() {
        return new SimpleDateFormat(YMD_HMS_DASH, Locale.getDefault()).format(new Date());
    }

    /**
     * Reparses str from pattern in into pattern out; a yyyy-MM-dd HH:mm:ss value formatted with
     * YMD_POINT keeps only the dotted date. Null or empty input, and input that cannot be parsed,
     * come back unchanged.
     */
    public static String formatTime(String in, String out, String str) {
        SimpleDateFormat inFormat = new SimpleDateFormat(in, Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat(out, Locale.getDefault());
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            return outFormat.format(inFormat.parse(str));
        } catch (ParseException e) {
            L.e("formatTime str error : " + e.toString());
        }
        return str;
    }
}
