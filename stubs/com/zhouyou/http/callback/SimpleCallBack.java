/*
 * Stand-in for RxEasyHttp's SimpleCallBack: a small working replacement, only the members this app calls.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a request, called on the main thread. The data's type is T as written in the
 * subclass, e.g. {@code new SimpleCallBack<VersionInforBean>() {...}}.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    /**
     * T read from the subclass's generic superclass; Object when it cannot be read.
     */
    public Type getType() {
        Class<?> cls = getClass();
        while (cls != null && cls != SimpleCallBack.class) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && ((ParameterizedType) sup).getRawType() == SimpleCallBack.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
                return Object.class;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
