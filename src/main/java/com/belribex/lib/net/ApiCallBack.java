/*
 * Turns each OkHttp callback into calls on an ApiResult, run through the given Handler. A
 * transport failure or a non-2xx status goes to the ReduceDataListener when one is set, and
 * otherwise to disposeError. A successful body is read as one string and passed to reduceResponse,
 * where the listener's checkSuccess decides between success and failure. On success the ApiResult
 * either gets the raw string or a bean parsed by PGson into its generic type. On failure the
 * message may be toasted before onFailed.
 */
package com.belribex.lib.net;

import android.os.Handler;
import android.text.TextUtils;

import com.belribex.lib.gson.PGson;
import com.belribex.lib.util.L;
import com.belribex.lib.util.ToastManager;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ApiCallBack implements Callback {

    /**
     * disposeError toasts the message before onFailed only for CODE_TOAST_ERROR;
     * CODE_NO_TOAST_ERROR skips the toast but still calls onFailed.
     */
    final int CODE_TOAST_ERROR = -1;
    final int CODE_NO_TOAST_ERROR = 0;
    private ReduceDataListener reduceDataListener;
    private Handler handler;
    private ApiResult apiResult;

    public ApiCallBack(ReduceDataListener reduceDataListener, Handler handler, ApiResult apiResult) {
        this.reduceDataListener = reduceDataListener;
        this.handler = handler;
        this.apiResult = apiResult;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        L.net("onFailure:" + call.request().url().toString() + " : " + e.getMessage());
        if (reduceDataListener != null)
            handler.post(() -> {
                if (reduceDataListener == null) return;
                reduceDataListener.reduceNet(e);
            });
        else disposeError(CODE_TOAST_ERROR, call.request().url().toString(), e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String url = call.request().url().toString();
        if (!response.isSuccessful()) {
            // Only the body is released by close; the status code read just below is still
            // available.
            response.close();
            if (reduceDataListener != null){
                int code = response.code();
                handler.post(() -> {
                    if (reduceDataListener == null) return;
                    reduceDataListener.reduceResponseFail(code);
                });
            }
            else
                disposeError(CODE_TOAST_ERROR, url, response.message());
            return;
        }

        // A successful response with no body throws NullPointerException here, out of onResponse.
        Objects.requireNonNull(response.body());
        // string() reads the whole body into memory and closes it, so the body cannot be read
        // again.
        String json = response.body().string();
        reduceResponse(url, json);
    }

    /**
     * Without a listener the whole json counts as success. With one, checkSuccess returns the text
     * to use, and an empty result routes to reduceFail. An empty reply from reduceFail suppresses
     * the toast: for example, reduceFail returning "" gives CODE_NO_TOAST_ERROR and onFailed("").
     */
    public void reduceResponse(String url, String json){
        if(reduceDataListener == null){
            if (listenerIsNull()) return;
            disposeSuccess(url, json);
            return;
        }
        //检测
        String dispose = reduceDataListener.checkSuccess(json);
        L.netResult(url, "reduceDataListener onResponse:  " + dispose);

        if (!TextUtils.isEmpty(dispose)) {
            if (listenerIsNull()) return;
            disposeSuccess(url, dispose);
        } else {
            String fail = reduceDataListener.reduceFail(json);
            disposeError(TextUtils.isEmpty(fail) ? CODE_NO_TOAST_ERROR : CODE_TOAST_ERROR, url, fail);
        }
    }

    private void disposeSuccess(String url, String json) {
        if (listenerIsNull()) return;
        // For String, Object or untyped results, reduceData gets the raw string and its return is
        // cast to String, so an override there must return a String.
        if (apiResult.returnOriginStr()) {
            postSuccess((String) apiResult.reduceData(json));
            return;
        }
        Object bean = null;
        try {
            // Parse errors are only logged; bean stays null and is reported as a toasted parse
            // failure below.
            bean = PGson.getInstance().getBean(json, apiResult.getType());
        } catch (Exception e) {
            L.net("json to Bean : " + e.getMessage());
        }

        if (bean == null) {
            disposeError(CODE_TOAST_ERROR, url, "数据解析失败");
            return;
        }

        postSuccess(apiResult.reduceData(bean));
    }

    private void postSuccess(Object data){
        handler.post(() -> {
            if (listenerIsNull()) return;
            apiResult.onSuccess(data);
        });
    }

    private void disposeError(int code, String url, String message) {
        L.net("disposeError:  " + url + "  :  " + message);
        // With no handler or no apiResult the error is only logged and nothing is posted.
        if (handler == null || apiResult == null) return;
        handler.post(() -> {
            if (code == CODE_TOAST_ERROR) ToastManager.showShort(message);
            if (listenerIsNull()) return;
            apiResult.onFailed(message);
        });
    }

    private boolean listenerIsNull(){
        if(apiResult == null){
            L.net("listenerIsNull:  apiResult is null");
        }
        return apiResult == null;
    }
}
