package com.belribex.lib.util.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.belribex.lib.util.L;

/**
 * Watchdog for UICheckLag: startMonitor arms a task on a background thread that logs the main
 * thread's stack unless removeMonitor (called on the next frame) disarms it first.
 */
public class LogMonitor {
    private static final String TAG = "LogMonitor";
    /**
     * A frame taking longer than this counts as blocked.
     */
    private static final long TIME_BLOCK = 1000L;
    private static final LogMonitor instance = new LogMonitor();

    private final Handler handler;
    private volatile boolean monitor = false;

    private final Runnable logRunnable = () -> {
        monitor = false;
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append(element.toString()).append("\n");
        }
        L.e(TAG, sb.toString());
    };

    private LogMonitor() {
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static LogMonitor getInstance() {
        return instance;
    }

    public boolean isMonitor() {
        return monitor;
    }

    public void startMonitor() {
        monitor = true;
        handler.postDelayed(logRunnable, TIME_BLOCK);
    }

    public void removeMonitor() {
        handler.removeCallbacks(logRunnable);
        monitor = false;
    }
}
