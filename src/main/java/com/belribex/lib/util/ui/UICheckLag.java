/*
 * Watches frame timing through the Choreographer. Each constructed instance posts a callback that
 * re-posts itself every frame. It compares the gap between consecutive frame timestamps with maxMs
 * and logs a warning when the gap is larger. On every frame it also restarts the LogMonitor watch,
 * removing a running one first. The static checkLayoutTime works separately: it installs an
 * inflater factory on an activity that times each view creation.
 */
package com.belribex.lib.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.belribex.lib.util.L;

import java.util.concurrent.TimeUnit;

/**
 * 帧率检测类，帧间隔超过阈值时输出警告
 */
public class UICheckLag {
    public static final String TAG = "UICheckLag";
    long lastFrameTimeNanos = 0;
    long currentFrameTimeNanos = 0;
    float maxMs ;

    public UICheckLag() {
        // Default threshold is 50 × 1.66 = 83 ms.
        maxMs = 50*1.66f;
        init();
    }

    /**
     * frameCount counts frames of 16.6 ms each, so 3 gives a threshold of 49.8 ms.
     */
    public UICheckLag(int frameCount) {
        this.maxMs = frameCount * 16.6f;
        init();
    }

    private void init()
    {
        frameCallback = frameTimeNanos -> {
            // On the first frame there is no earlier timestamp, so the gap is zero and nothing is
            // logged.
            if (lastFrameTimeNanos == 0)
            {
                lastFrameTimeNanos = frameTimeNanos;
            }

            currentFrameTimeNanos = frameTimeNanos;


            // 转换成毫秒单位
            long diffMs = TimeUnit.MILLISECONDS.convert(
                    currentFrameTimeNanos - lastFrameTimeNanos,
                    TimeUnit.NANOSECONDS);

            // diffMs is truncated to whole milliseconds. With maxMs 49.8, a 50 ms gap warns and a
            // 49 ms gap does not.
            if (diffMs > maxMs)
            {
                L.w(TAG, "刷新超时:" + diffMs + "ms");
            }

            lastFrameTimeNanos = frameTimeNanos;

            if (LogMonitor.getInstance().isMonitor())
            {
                LogMonitor.getInstance().removeMonitor();
            }
            LogMonitor.getInstance().startMonitor();

            // Frame callbacks fire once, so re-posting keeps the check running on every frame.
            Choreographer.getInstance().postFrameCallback(frameCallback);

        };

        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    Choreographer.FrameCallback frameCallback ;

    /**
     * 获取 Activity每个页面的Layout加载的时间和每个子View加载的时间
     */
    public static void checkLayoutTime(AppCompatActivity activity)
    {
        // An inflater accepts a factory only once, so this must run before any other factory is
        // set on the activity's inflater. The factory passes creation to the AppCompat delegate,
        // so views are still created as AppCompat would create them, with timing added around it.
        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(), new LayoutInflater.Factory2()
        {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
            {
                long start = System.currentTimeMillis();
                View ret = activity.getDelegate().createView(parent, name, context, attrs);
                long use = System.currentTimeMillis() - start;
                L.w(TAG, "create " + name + " use :" + use);
                return ret;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs)
            {
                // This variant creates nothing; returning null leaves view creation to the
                // inflater.
                return null;
            }
        });
    }



}
