package com.belribex.lib.net;

import com.belribex.lib.util.L;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The data type comes from the generic superclass, so new ApiResult<Foo>(){} yields Foo.
 */
public abstract class ApiResult<D> {

    private Type type;

    public ApiResult() {
        // A raw or non-parameterized subclass leaves type null, and returnOriginStr then treats
        // the body as a plain string.
        if(getClass().getGenericSuperclass() == null) return;

        Type superClass = getClass().getGenericSuperclass();
        if(!(superClass instanceof ParameterizedType)) return;
        Type[] tTypes  =((ParameterizedType)superClass).getActualTypeArguments();
        if(tTypes == null || tTypes.length == 0) return;
        type = tTypes[0];
    }

    public Type getType() {
        return type;
    }

    /*
    * @return true 最终传入 string String  object 类型，而不是反解析为Bean
    * */
    public final boolean returnOriginStr() {
        // Case-insensitive simple-name match. List<Foo> is a ParameterizedType, not a Class, so it
        // is parsed.
        return (type == null ||
                (type instanceof Class && (((Class<?>) type).getSimpleName().toLowerCase().equals("string") || ((Class<?>) type).getSimpleName().toLowerCase().equals("object"))));
    }

    /**
     * 重写此方法前处理数据
     * <pre>
     * 示例：
     * new ApiResult<String>() {
     *   {@literal @}Override
     *    public String reduceData(String result) {
     *               //处理result
     *                return super.reduceData(result);
     *            }
     *
     *   {@literal @}Override
     *    public void onSuccess(String result) {
     *
     *               }
     *
     *   {@literal @}Override
     *    public void onFailed(String errMsg) {
     *
     *             }
     *       }
     * </pre>
     *
     * */
    public D reduceData(D data){ return data; }

    public abstract void onSuccess(D data);

    /**
     * Units depend on the caller: 0 to 1 for uploads, 0 to 100 for downloads.
     */
    public void onProgress(float progress){
        L.net("onProgress : " + progress);
    }

    public void onFailed(String errMsg){ }
}
