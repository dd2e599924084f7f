/*
 * Keeps one process-wide debug flag behind an eagerly created singleton: setIsDebug writes the
 * static flag, and the static isIsDebug reads it, so the flag starts as false.
 */
package com.belribex.lib;

public final class LibSDK {


    private static LibSDK libSDK = new LibSDK();

    private static boolean IS_DEBUG;

    private LibSDK() {
    }


    public static LibSDK getInstance() {
        return libSDK;

    }

    /**
     * 设置是否是debug，如果是的话，原样输出日志，否则的话，关闭日志输出
     *
     * @param isDebug true = 是Debug模式，false = 关闭日志，默认false
     */
    public void setIsDebug(boolean isDebug) {
        IS_DEBUG = isDebug;
    }

    public static boolean isIsDebug() {
        return IS_DEBUG;
    }
}
