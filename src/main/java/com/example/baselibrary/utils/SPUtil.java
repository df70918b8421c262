/*
 * Keeps one SharedPreferences wrapper per application context and reads or writes values by their
 * boxed type. Callers pass an Integer, Boolean, String, Long or Float and cast the Object they get
 * back.
 */
package com.example.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装：按默认值的类型读取，按值的类型写入。
 */
public class SPUtil {

    private static final String SP_NAME = "sp_shudu";

    /**
     * Shared by all callers, and replaced whenever a different application context asks for it.
     */
    private static SPUtil instance;

    private final Context appContext;
    private final SharedPreferences sp;

    private SPUtil(Context appContext) {
        this.appContext = appContext;
        this.sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot build separate instances at the same time.
     */
    public static synchronized SPUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            // Application.onCreate 里调用时可能还拿不到，直接用传入的
            appContext = context;
        }
        // 应用换了（如每个测试一个新的 Application）就重新取
        if (instance == null || instance.appContext != appContext) {
            instance = new SPUtil(appContext);
        }
        return instance;
    }

    /**
     * 返回的类型与默认值相同：Integer、Boolean、String、Long、Float。
     */
    public Object getData(String key, Object defaultValue) {
        // The runtime type of the default picks the getter. For example, getData("k", 1) uses
        // getInt and returns an Integer. SharedPreferences throws ClassCastException if the key
        // was stored under another type.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default, or another type such as Double, reads nothing and is returned unchanged.
        return defaultValue;
    }

    public void setData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Likewise, a null or unsupported value puts nothing, and apply then commits an empty
        // edit.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getData call that follows already sees the new value.
        editor.apply();
    }
}
