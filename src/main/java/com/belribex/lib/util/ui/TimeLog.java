/*
 * Static debug stopwatch: start() zeroes the running total, and each dump() logs the time since
 * the previous start or dump along with the accumulated sum.
 */
package com.belribex.lib.util.ui;

import com.belribex.lib.util.L;

/**
 * 时间调试计时器
 */
public final class TimeLog {
    public static long curTime;
    public static long sum;

    public static void start()  {
        curTime = System.currentTimeMillis();
        sum = 0;
    }

    public static void dump()   {
        L.e("TimeLog", "use : " + getCha() + "  all : " + sum);
    }

    public static void dump(String tag) {
        L.e("TimeLog", tag + "  use : " + getCha() + "  all : " + sum);
    }

    /**
     * Moves curTime forward as a side effect. For example, with start at 1000 ms, a dump at 1250
     * logs use 250 and all 250, and a dump at 1400 logs use 150 and all 400.
     */
    private static long getCha()    {
        long cha = System.currentTimeMillis() - curTime;
        curTime = System.currentTimeMillis();

        sum += cha;

        return  cha;
    }


}
