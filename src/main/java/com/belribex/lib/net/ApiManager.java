/*
 * Holds one OkHttpClient and a main-looper Handler, and sends form posts, multipart uploads and
 * file downloads. The client adds the headers stored in ApiParams to each request and, in debug
 * builds, logs form fields. Asynchronous posts and uploads hand their results to an ApiCallBack
 * that captures the current ReduceDataListener, so setReduceDataListener only affects calls made
 * after it. Downloads bypass ApiCallBack and report straight to the ApiResult: the synchronous one
 * on the caller's thread, and the asynchronous one through the Handler.
 */
package com.belribex.lib.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belribex.lib.LibSDK;
import com.belribex.lib.base.BaseApplication;
import com.belribex.lib.util.L;
import com.belribex.lib.util.ToastManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiManager {

    public static ApiManager instance = new ApiManager();

    private OkHttpClient client;
    private Handler handler;
    private ReduceDataListener reduceDataListener = null;

    private ApiManager() {
        // Using the main looper means every result ApiCallBack posts lands on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        if (client != null) return;
        client = getClient().build();
    }

    public static ApiManager getInstance() {
        return instance;
    }

    private OkHttpClient.Builder getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Each phase may take up to 30 seconds before the call fails with an IOException, which
        // reaches onFailure.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(chain -> {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // getHeaderParams returns the live map, so headers changed through ApiParams
                    // apply to later requests without rebuilding the client.
                    for (Map.Entry<String, Object> entry : ApiParams.getInstance().getHeaderParams().entrySet()) {
                        if (TextUtils.isEmpty(entry.getKey())) continue;
                        // A key whose value is empty text removes any header of that name already
                        // on the request instead of adding one.
                        if (TextUtils.isEmpty(entry.getValue().toString())) {
                            requestBuilder.removeHeader(entry.getKey());
                            continue;
                        }
                        L.net(chain.request().url().toString() + "   header : " +entry.getKey() + ":" + entry.getValue().toString());
                        // addHeader appends, so a header of the same name already on the request
                        // is kept and this value is sent alongside it.
                        requestBuilder.addHeader(entry.getKey(), entry.getValue().toString());
                    }
                    return chain.proceed(requestBuilder.build());
                });
        if (LibSDK.isIsDebug())
            builder.addInterceptor(chain -> {
                // Only form-encoded requests are logged; multipart and bodiless requests pass
                // straight through.
                if (!(chain.request().body() instanceof FormBody))
                    return chain.proceed(chain.request());

                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append("\n");
                    sb.append("-------- ").append(chain.request().url().toString()).append("\n");
                    FormBody formBody = (FormBody) chain.request().body();
                    for (int i = 0; i < formBody.size(); i++) {
                        sb.append(formBody.name(i)).append(":").append(formBody.value(i)).append("\n");
                    }
                    sb.append("-------- end --------");
                    L.net(sb.toString());
                } catch (Exception e) {
                    L.e("addInterceptor: " + e.getMessage());
                }
                return chain.proceed(chain.request());
            });

        return builder;
    }

    public ApiManager setReduceDataListener(ReduceDataListener listener){
        this.reduceDataListener = listener;
        // Returns the singleton so a call such as post can be chained after it.
        return instance;
    }

    private Request.Builder getRequest(String url){
        // Rejects empty urls and any not starting with "http" (which also admits https). The toast
        // is posted on the app's main handler, and callers return on null without calling the
        // ApiResult.
        if(TextUtils.isEmpty(url) || !url.startsWith("http")) {
            BaseApplication.getInstance().mainHandler.post(() -> ToastManager.showShort("链接错误：" + url));
            return null;
        }
        return new Request.Builder().url(url);
    }

    /**
     * 表单 提交
     */
    public void post(String url, HashMap<String, Object> params, final ApiResult callback) {
        Request.Builder builder = getRequest(url);
        if(builder == null) return;
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Keys or values that are empty are left out of the form body.
        ApiUtil.setParams(formBuilder, params);

        Request request = builder.post(formBuilder.build()).build();
        client.newCall(request).enqueue(new ApiCallBack(reduceDataListener, handler, callback));
    }

    /**
     * 文件 上传
     */
    public void uploadImg(String url, String fileKey, HashMap<String, Object> params, final ApiResult callback) {
        Request.Builder builder = getRequest(url);
        if(builder == null) return;

        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // If the file part has no suffix this calls onFailed on the current thread and stops
        // adding parts; the request below is still built with the parts added so far.
        ApiUtil.setUploadImgParams(multiBuilder, params, fileKey, callback);

        RequestBody body = new ProgressRequestBody(multiBuilder.build(), (total, current) -> {
            // Progress is a fraction from 0 to 1: for example, 5120 of 10240 bytes gives 0.5. It
            // is called on the thread writing the body, not posted to the handler.
            callback.onProgress(1.0f * current / total);
        });

        Request request = builder.post(body).build();
        client.newCall(request).enqueue(new ApiCallBack(reduceDataListener, handler, callback));
    }


    /**
     * 文件 上传
     */
    public void uploadFile(String url, String fileKey, HashMap<String, Object> params, String uploadType, final ApiResult callback) {
        Request.Builder builder = getRequest(url);
        if(builder == null) return;
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        ApiUtil.setUploadFileParams(multiBuilder, params, fileKey, uploadType, callback);

        RequestBody body = new ProgressRequestBody(multiBuilder.build(), (total, current) -> {
            // Same flow as uploadImg, except the file part is sent with uploadType as its media
            // type.
            callback.onProgress(1.0f * current / total);
        });

        Request request = builder.post(body).build();
        client.newCall(request).enqueue(new ApiCallBack(reduceDataListener, handler, callback));
    }

    /**
     * 文件下载
     * 同步方式
     * 如果需要获取下载进度可以使用 Interceptor 提供给OkHttpClient，桥接成对应的ResponseBody即可
     *
     * @param success 请求成功回调
     */
    public void downloadFileSync(String url, File file, ApiResult success) {
        Request.Builder builder = getRequest(url);
        if(builder == null) return;

        Request request = builder.build();
        // execute blocks the calling thread, and Android throws on network use from the main
        // thread, so this must be called from a worker.
        Call call = client.newCall(request);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // 同步请求
            Response response = call.execute();

            if (!response.isSuccessful()) {
                response.close();
                // Here onFailed, onProgress and onSuccess all run on the calling thread, not
                // through the handler.
                success.onFailed("code:" + response.code());
                return;
            }
            // Overwrites the file, so a re-download replaces what an earlier one left there.
            fos = new FileOutputStream(file);
            is = response.body().byteStream();
            long total = response.body().contentLength();
            L.net("downloadFileSync : total = " + total);
            long sum = 0;
            byte[] buf = new byte[10240];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is a percentage: for example, 5120 of 20480 bytes gives 25.
                int progress = (int) (sum * 1.0f / total * 100);
                // 下载中
                success.onProgress(progress);
            }
            fos.flush();
            // 下载完成
            success.onSuccess(file);
        } catch (IOException e) {
            if (LibSDK.isIsDebug()) e.printStackTrace();
            L.e("downloadFileSync error : " + e.getMessage());
            success.onFailed(e.getMessage());
        } finally {
            // closeAll skips nulls, so the streams never opened on the early-return path cause no
            // error.
            closeAll(is, fos);
        }
    }

    /**
     * Close errors are printed and ignored so that one failing stream does not stop the rest from
     * closing.
     */
    private void closeAll(Closeable... closeables){
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void downloadFileAsync(String url, File file, ApiResult listener){
        Request request = new Request.Builder().url(url).build();
        // A fresh client is built from getClient on each call, so it keeps the header and debug
        // interceptors and adds a network interceptor that wraps the body for progress.
        OkHttpClient.Builder downloadClient = getClient();
        downloadClient.networkInterceptors().add(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressResponseBody(response.body(),
                    (total, current) -> listener.onProgress(current * 100f / total))).build();
        });
        downloadClient.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        // The response is still closed by the finally block on this path.
                        handler.post(() -> listener.onFailed("code:" + response.code()));
                        return;
                    }
                    is = response.body().byteStream();
                    // Overwrites the file, like downloadFileSync. Progress from the interceptor
                    // is current*100/total and arrives off the main thread.
                    fos = new FileOutputStream(file);
                    byte[] bytes = new byte[2048];
                    int len;
                    while (-1 != (len = is.read(bytes))) {
                        fos.write(bytes, 0, len);
                    }
                    fos.flush();
                    // Closed here before success is posted; closing again in finally has no
                    // further effect on these streams.
                    fos.close();
                    is.close();
                    handler.post(() -> listener.onSuccess(file));
                } catch (Exception e) {
                    L.e("downloadFileAsync fail : " + e.getMessage());
                    handler.post(() -> listener.onFailed(e.getMessage()));
                } finally {
                    closeAll(is, fos, response);
                }
            }
        });
    }

}
