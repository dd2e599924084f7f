/*
 * Builds one Gson when the class loads and registers the lenient adapters from
 * PowerfulTypeAdapters for String and for the primitive and boxed number and boolean types. A
 * field holding the wrong JSON kind, or null, therefore reads as a default instead of failing.
 * serializeNulls makes null fields appear in the output. Every method, including the static
 * jsonToMap, uses that single shared Gson.
 */
package com.belribex.lib.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.Map;

public class PGson {
    private static Gson gson = null;
    /**
     * The constructor assigns gson, so this line must stay after gson's own initializer, or gson
     * would be reset to null.
     */
    private static PGson instance = new PGson();

    private PGson() {
        GsonBuilder builder = new GsonBuilder();
        try {
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, PowerfulTypeAdapters.STRING));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, PowerfulTypeAdapters.SHORT));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, PowerfulTypeAdapters.INTEGER));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, PowerfulTypeAdapters.LONG));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, PowerfulTypeAdapters.FLOAT));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, PowerfulTypeAdapters.DOUBLE));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, PowerfulTypeAdapters.BOOLEAN));
        } catch (Exception e) {
            // A registration failure is only printed, and Gson is still created with the adapters
            // registered so far.
            e.printStackTrace();
        }
        gson = builder.serializeNulls().create();
    }

    public static PGson getInstance() {
        return instance;
    }

    public <T> T getBean(String json, Type classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T getBean(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> String beanToString(T src) {
        return gson.toJson(src);
    }

    //json转Map
    public static Map<String, Object> jsonToMap(String json) {
        // With a raw Map, Gson builds nested objects as maps and arrays as lists.
        return gson.fromJson(json, Map.class);
    }
}
