/*
 * Shows toasts through one shared Toast object, so a new message replaces the one on screen
 * instead of queuing behind it. It uses the Application and gravity given to init, which must run
 * first; until then, calls only log.
 */
package com.belribex.lib.util;

import android.app.Application;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 重复点击之后，新出toast，而不是累加或自身叠加显示
 */
public class ToastManager {

    private static Toast toast;
    private static Application application;
    /**
     * Stays CENTER until init supplies another gravity, and is applied with zero offsets on every
     * show.
     */
    private static int gravity = Gravity.CENTER;

    public static void init(Application application, int gravity) {
        ToastManager.application = application;
        ToastManager.gravity = gravity;
    }

    /**
     * 通过系统获取的设置对象，调用各种方法弹出Toast
     */
    public static void showShort(String msg) {
        if (application == null) {
            L.e("ToastManager:application is null");
            return;
        }
        // 9.0 上每次重新创建Toast
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            toast = Toast.makeText(application, msg, Toast.LENGTH_SHORT);
        } else {
            if (toast != null) {
                toast.setText(msg);
            } else {
                toast = Toast.makeText(application, msg, Toast.LENGTH_SHORT);
            }
        }
        // 重力方向
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * 通过系统获取的设置对象，调用各种方法弹出Toast
     */
    public static void showLong(String msg) {
        if (application == null) {
            L.e("ToastManager:application is null");
            return;
        }
        // 9.0 上每次重新创建Toast
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            toast = Toast.makeText(application, msg, Toast.LENGTH_LONG);
        } else {
            // A reused toast keeps the duration it was first made with, so if showShort created
            // it, this message also shows for the short duration.
            if (toast != null) {
                toast.setText(msg);
            } else {
                toast = Toast.makeText(application, msg, Toast.LENGTH_LONG);
            }
        }

        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
