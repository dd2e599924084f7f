/*
 * Reports download progress to a ProgressListener. contentType and contentLength pass straight
 * through to the wrapped body. source() builds one buffered source on its first call, over a
 * forwarding source that counts the bytes passing through it. Later calls return that same source,
 * so the count carries on across them.
 */
package com.belribex.lib.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download body and reports (total, read so far) to the listener as its bytes are read.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    /**
     * Null until source() first runs, then reused. A new wrapper would start counting again from
     * zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 means the body is exhausted. It is neither added nor reported, so the
                    // final report is the true total.
                    if (read != -1) {
                        totalRead += read;
                        if (progressListener != null) {
                            // For example, reads of 8192, 8192 and 3616 bytes from a 20000-byte
                            // body report 8192, 16384 and 20000. contentLength() is -1 when the
                            // length is unknown.
                            progressListener.onProgress(contentLength(), totalRead);
                        }
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
