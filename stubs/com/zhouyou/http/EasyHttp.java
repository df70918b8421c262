/*
 * Stand-in for RxEasyHttp's EasyHttp: a small working replacement, only the members this app calls.
 */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.PostRequest;

/**
 * 全局配置: 应用和基础地址. post() 发出的相对路径拼在基础地址后面.
 */
public final class EasyHttp {

    private static Application sContext;
    private static volatile EasyHttp sInstance;

    private volatile String baseUrl = "";

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static EasyHttp getInstance() {
        if (sInstance == null) {
            synchronized (EasyHttp.class) {
                if (sInstance == null) {
                    sInstance = new EasyHttp();
                }
            }
        }
        return sInstance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * A form POST to base address + path.
     */
    public static PostRequest post(String path) {
        return new PostRequest(path);
    }
}
