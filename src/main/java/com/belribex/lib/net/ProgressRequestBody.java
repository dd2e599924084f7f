/*
 * Wraps a MultipartBody as a RequestBody that reports upload progress. Its type and length come
 * from the wrapped body, and writeTo streams it through a counting sink that calls the
 * ProgressListener with the total and the bytes counted so far on each write.
 */
package com.belribex.lib.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private MultipartBody mMultipartBody;
    // 上传进度监听
    private ProgressListener mProgressListener;
    // 当前已经上传的字节长度
    private long mCurrentLength;

    /**
     * With no listener, bytes are still counted but nothing is reported.
     */
    public ProgressRequestBody(MultipartBody multiBody) {
        this.mMultipartBody = multiBody;
    }

    public ProgressRequestBody(MultipartBody multiBody, ProgressListener listener) {
        this.mMultipartBody = multiBody;
        this.mProgressListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mMultipartBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mMultipartBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        mCurrentLength = 0;
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            // The length is read once when the sink is made, so every callback during one write
            // reports the same total.
            final long totalLength = contentLength();

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The counter is a field, reset at the start of each writeTo, so a body written
                // again counts from zero.
                mCurrentLength += byteCount;
                if(mProgressListener != null){
                    mProgressListener.onProgress(totalLength, mCurrentLength);
                }
                super.write(source, byteCount);
            }
        });

        mMultipartBody.writeTo(bufferedSink);

        // Flushing pushes the bytes still held in the Okio buffer into the real sink; without it
        // the tail of the body could stay unsent.
        bufferedSink.flush();
    }
}
