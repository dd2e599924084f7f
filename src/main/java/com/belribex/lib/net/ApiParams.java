/*
 * Process-wide store of the headers that ApiManager's interceptor puts on every request, seeded
 * with a User-Agent built from device model, maker and SDK level. An optional OnInitListener
 * supplies extra headers when init is called, and default body parameters each time a Builder is
 * created. Builder starts from those defaults, adds caller parameters and returns the map for
 * ApiManager's post or upload methods.
 */
package com.belribex.lib.net;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

/**
 *
 * 在okhttp拦截器中  自动添加参数
 * 使用 {@link OnInitListener} 在初始化时自动添加参数
 * <pre>
 * {@link #addHeader(String, Object)} 添加Header
 * {@link #removeHeader} 移除Header
 *
 * 工具类  {@link Builder}
 * 用法 {@link Builder#addParams(String, Object)} 添加参数，
 *      {@link Builder#build()}  进行构造
 * 用法  new {@link Builder}().addParams("method", "productInfo")
 *                         .addParams("product_id", 2)
 *                         .addParams("customer_id", 3)
 *                         .build()
 *  </pre>
 */

public class ApiParams {

    public static ApiParams instance = new ApiParams();

    private final String USER_AGENT;
    private HashMap<String, Object> headerParams;
    OnInitListener onInitListener;

    public ApiParams setOnInitListener(OnInitListener onInitListener) {
        this.onInitListener = onInitListener;
        return this;
    }

    private ApiParams() {
        // The trailing dash lets addUserAgent append directly: addUserAgent("x") yields
        // "android-MODEL-MAKER-SDK-x".
        USER_AGENT = "android-" + Build.MODEL + "-" + Build.MANUFACTURER + "-" + Build.VERSION.SDK_INT + "-";
        headerParams = new HashMap<>();
        headerParams.put("User-Agent", USER_AGENT);
    }

    public static ApiParams getInstance() {
        return instance;
    }

    /**
     * 重设ua
     */
    public ApiParams resetUserAgent(String userAgent) {
        // Replaces the whole value, dropping the device-based prefix that addUserAgent keeps.
        headerParams.put("User-Agent", userAgent);
        return this;
    }

    public ApiParams addUserAgent(String userAgent) {
        headerParams.put("User-Agent", USER_AGENT + userAgent);
        return this;
    }

    /**
     * Only merges anything if setOnInitListener was called first and the listener returns a
     * non-null map.
     */
    public void init() {
        initHeaders();
    }

    private void initHeaders() {
        if (onInitListener == null)
            return;
        HashMap<String, Object> temp = onInitListener.getAutoHeaders();
        if(temp == null)
            return;
        // mergeMap stores values as strings, and an empty value deletes an existing header of that
        // key.
        ApiUtil.mergeMap(headerParams, temp);
    }

    /**
     * 移除Header参数
     */
    public void removeHeader(String key) {
        ApiUtil.deleteMapKey(headerParams, key);
    }


    public void addHeader(String key, Object value) {
        if(TextUtils.isEmpty(key) || value == null) return;
        headerParams.put(key, value);
    }

    public HashMap<String, Object> getHeaderParams() {
        return headerParams;
    }

    private HashMap<String, Object> initParams(){
        HashMap<String, Object> temp = new HashMap<>();
        if(onInitListener == null){
            return temp;
        }

        // The listener's map is used as the Builder's map itself, so parameters added later go
        // into that same map.
        temp = onInitListener.getAutoParams();

        return temp == null ? new HashMap<>() : temp;
    }

    public static class Builder{
        HashMap<String, Object> params;
        public Builder() {
            params = getInstance().initParams();
        }

        public Builder addParams(String key, Object value){
            if(TextUtils.isEmpty(key) || value == null) return this;
            params.put(key, value);
            return this;
        }

        public HashMap<String, Object> build(){
            return params;
        }
    }

    public interface OnInitListener{
        HashMap<String, Object> getAutoHeaders();
        HashMap<String, Object> getAutoParams();
    }
}
