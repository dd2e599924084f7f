package com.belribex.lib.mvp;

import android.util.AndroidRuntimeException;

import com.belribex.lib.LibSDK;
import com.belribex.lib.util.L;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ================================================
 *  管理类 ， 连接v 和 p 的纽带 ； V p 都只是一个接口或者抽象类
 *  activity基类 {@filed v}
 *  presenter基类 {@filed p}
 * ================================================
 */
public class MvpManager<P extends IBaseContract.IBaseP> implements InvocationHandler {

    WeakReference<IBaseContract.IBaseV> v;
    P p;

    public final String TAG = "MvpManager";

    /**
     * The presenter class needs an accessible no-argument constructor. On any failure the error is
     * only logged and p stays null.
     */
    public MvpManager(String pName, IBaseContract.IBaseV v) {
        try {
            init((P) Class.forName(pName).newInstance(), v);
        } catch (Exception e) {
            L.e(TAG, "pName init fail ："+"pName = "+ pName +"  error: " + e.getMessage());
            if (LibSDK.isIsDebug()) {
                e.printStackTrace();
            }
        }
    }

    public MvpManager(P p, IBaseContract.IBaseV v) {
        init(p, v);
    }

    /**
     * Uses the first type argument of a parameterized type as the presenter class. Returns null if
     * the type is not parameterized or that argument is not a plain Class.
     */
    public static MvpManager getInstance(Type type, IBaseContract.IBaseV v) {
        L.e("type = " + type + "    MvpManager getInstance = " + (type instanceof ParameterizedType));
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            L.e("parameterizedType = " + parameterizedType);

            Type[] types = parameterizedType.getActualTypeArguments();
            if (types.length > 0) {
                if (types[0] instanceof Class) {
                    Class pClass = (Class) types[0];
                    L.e("pClass = " + pClass + "    types.length = " + types.length);
                    return new MvpManager(pClass.getName(), v);
                }
            }
        }
        return null;
    }

    private void init(P p, IBaseContract.IBaseV v) {
        this.p = p;
        this.v = new WeakReference<>(v);

        if (this.p == null) {
            throw new AndroidRuntimeException("MvpManager 给定的p 为 null");
        }
        // The view must still be reachable here. It is held only weakly afterwards.
        if (this.v == null || this.v.get() == null) {
            throw new AndroidRuntimeException("MvpManager 给定的v 为 null");
        }

        // the proxy takes the view's own interfaces and the view contracts its superclasses implement
        Set<Class<?>> interfaces = new LinkedHashSet<>(Arrays.asList(this.v.get().getClass().getInterfaces()));
        for (Class<?> c = this.v.get().getClass().getSuperclass(); c != null; c = c.getSuperclass())
            for (Class<?> i : c.getInterfaces()) if (IBaseContract.IBaseV.class.isAssignableFrom(i)) interfaces.add(i);
        // the presenter gets a proxy, so its calls go through invoke() and the view is held only weakly
        this.p.setV((IBaseContract.IBaseV) Proxy.newProxyInstance(this.v.get().getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]), this));
    }

    public P getP() {
        return p;
    }

    /**
     * After this, every call the presenter makes on its view proxy is ignored and returns null, or
     * 0/false for a primitive result.
     */
    public void release() {
        if (p != null) {
            p.release();
        }
        if (v != null) {
            v.clear();
        }
        v = null;
        p = null;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Once released or once the view has been collected, calls are dropped and return null,
        // or the primitive default (0, false), which null can't stand for.
        Class<?> type = method.getReturnType();
        Object none = type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        if (v == null || v.get() == null) {
            L.e(TAG, "v is already release");
            return none;
        }
        try {
            return method.invoke(v.get(), args);
        } catch (Exception e) {
            if (LibSDK.isIsDebug()) {
                e.printStackTrace();
            }
            L.e(TAG, "invoke : " + e.getMessage());
        }
        return none;
    }
}
