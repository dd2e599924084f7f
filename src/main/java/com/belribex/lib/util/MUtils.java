/*
 * Thin wrappers over system services. Only closeInput and getScreenW use a caller's context; the
 * others go through BaseApplication.getInstance(), so they need the application to exist.
 */
package com.belribex.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belribex.lib.base.BaseApplication;

/**
 * Keyboard, network, screen and clipboard helpers. The ones without a Context work through the
 * application.
 */
public class MUtils {

    public static void closeInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the window holding this view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openInput() {
        InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles: if it is called while the keyboard is already shown, the
        // keyboard is hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean netConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which yields false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getScreenW(Context context) {
        // Width for the current orientation, in pixels.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void copyStr(String str) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text also serves as the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText(str, str));
    }
}
