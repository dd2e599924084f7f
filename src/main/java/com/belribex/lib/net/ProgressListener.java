package com.belribex.lib.net;

/**
 * Both values are cumulative byte counts, not the size of the latest chunk.
 */
public interface ProgressListener {

    /**
     *
     * @param total 总字节数
     * @param cur 当前上传字节数
     */
    void onProgress(long total, long cur);
}
