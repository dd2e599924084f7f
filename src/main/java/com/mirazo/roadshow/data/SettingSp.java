/*
 * A single wrapper, created when the class loads, over the private "setting" SharedPreferences
 * file for app-wide string values read and written by key. Two private helpers store and compare
 * day numbers: whole days since the Unix epoch, found by integer division of the current
 * milliseconds.
 */
package com.mirazo.roadshow.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirazo.roadshow.base.BaseApp;

import java.util.Date;

public class SettingSp {
    public static final String KEY_AD = "adData";
    public static final String PRIVACY_AGREE = "privacyAgree";
    public static final String PRIVACY_SHOW = "privacyShow";
    public static final String KEY_AD_LAST_POSITION = "adLastPosition";
    private static SettingSp instance = new SettingSp();
    private SharedPreferences sp;

    private SettingSp() {
        sp = BaseApp.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static SettingSp getInstance() {
        return instance;
    }

    public String getValue(String key) {
        return sp.getString(key, "");
    }

    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private void nextDay(String key, int nextD) {
        // Stores today's day number plus nextD as text; at 259,200,000 ms the day is 3, so nextD 1
        // stores "4".
        long nd = (new Date().getTime() / 1000 / 60 / 60 / 24 + nextD);
        setValue(key, nd + "");
    }

    private boolean isSameDay(String key) {
        String nd = getValue(key);
        // A key with no stored day counts as due and returns true.
        if (TextUtils.isEmpty(nd))
            return true;
        long today = new Date().getTime() / 1000 / 60 / 60 / 24;
        // True once today reaches the stored day: with "4" stored, day 3 gives false and day 4
        // gives true. A non-numeric stored value makes parseLong throw NumberFormatException.
        return today >= Long.parseLong(nd);
    }

}
