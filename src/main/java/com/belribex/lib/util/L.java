/*
 * Debug logging helpers. Every public method returns at once unless LibSDK reports debug mode, and
 * all of them except w log at error level. netResult splits long network responses into
 * 1000-character pieces, placed between start and end markers.
 */
package com.belribex.lib.util;

import android.util.Log;

import com.belribex.lib.LibSDK;

/**
 * debug调试类,便于管理日志打印
 */
public class L {

    private final static int MAX_COUNT = 1000;
    private final static String TAG = "NET";// 网络请求
    private final static String UI = "UI";// 页面跳转
    private final static String TAG_NORMAL = "fwl";// 通用

    public static void netResult(String url, String str) {
        if (!LibSDK.isIsDebug()) return;
        show(TAG, "\n");
        show(TAG, "-------- " + url + "--- result === start" + '\n');
        // Example: a 2500-character string gives count 2 and the pieces 0–1000, 1000–2000 and
        // 2000–2500. When the length is an exact multiple, such as 2000, or is zero, a final empty
        // piece is printed.
        int count = str.length() / MAX_COUNT;// 循环具数
        int i = 0;// 当前位置
        do {
            i++;
            if (i * MAX_COUNT > str.length()) {
                String value = str.substring((i - 1) * MAX_COUNT);
                show(TAG, value);
            } else {
                String value = str.substring((i - 1) * MAX_COUNT, i * MAX_COUNT);
                // Full-size pieces get a dashed tag so they stand apart from the final remainder.
                show(TAG + "- - - - - - - - ", value);
            }
            show(TAG, "\n");
        } while (i <= count);
        show(TAG, "-------- " + url + " --- result === end");
    }

    public static void net(String msg) {
        if (!LibSDK.isIsDebug()) return;
        show(TAG, msg);
    }

    public static void ui(String msg) {
        if (!LibSDK.isIsDebug()) return;
        show(UI, msg);
    }

    /**
     * 通用的输出
     */
    public static void e(String msg) {
        if (!LibSDK.isIsDebug()) return;
        show(TAG_NORMAL, msg);
    }

    /**
     * 通用的输出
     */
    public static void e(String tag, String msg) {
        if (!LibSDK.isIsDebug()) return;
        show(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!LibSDK.isIsDebug()) return;
        Log.w(tag, msg);
    }

    /**
     * 调试输出的功能
     */
    private static void show(String tag, String msg) {
        Log.e(tag, msg);
    }

}
