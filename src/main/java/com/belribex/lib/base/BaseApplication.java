/*
 * Application base that picks its setup hook by process. The main process, whose name equals the
 * package name, publishes the static instance, creates a main-looper Handler and runs a timed
 * onceInit. Every other process runs only moreInit, so there getInstance and mainHandler stay
 * null.
 */
package com.belribex.lib.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belribex.lib.LibSDK;
import com.belribex.lib.util.ui.TimeLog;

import java.util.List;

public abstract class BaseApplication extends Application {

    public final String TAG = "BaseApplication";
    protected static BaseApplication instance;
    public Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        //只有在主进程中才需要加载
        if (isMainProcess()) {
            instance = this;
            //加入一次Application额外初始化
            mainHandler = new Handler(Looper.getMainLooper());
            TimeLog.start();
            onceInit();
            TimeLog.dump("onceInit end,use = ");
        } else {
            //其它进程中，做的初始化工作
            moreInit();
        }
    }

    protected abstract void onceInit();

    protected abstract void moreInit();

    public static BaseApplication getInstance() {
        return instance;
    }


    /**
     * Finds this pid among the running app processes and compares that process's name to the
     * package name, ignoring case. If the pid isn't listed, the name stays null and the result is
     * false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = null;
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == android.os.Process.myPid()) {
                mainProcessName = info.processName;
                if (LibSDK.isIsDebug()) {
                    Log.e(TAG, "isMainProcess : " + mainProcessName);
                }
                break;
            }
        }
        return mainProcessName != null && mainProcessName.equalsIgnoreCase(getPackageName());
    }

}
